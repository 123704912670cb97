/*
 * When clicked, copies the chat item's content to the clipboard and then shows a success toast.
 */
package app.dormitory;

import android.view.View;

import com.solnevik.sleep.beans.resp.DormitoryCircleResult;
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity;

import app.util.ViewUtils;
import com.blankj.utilcode.util.ClipboardUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CopyClickListener implements View.OnClickListener {
	
	public final DormitoryCircleResult.ChatData chatData;
	
	public CopyClickListener(DormitoryCircleResult.ChatData chatData) {
		this.chatData = chatData;
	}
	
	@Override
	public final void onClick(View it) {
		DormitoryCircleResult.ChatData item = chatData;
		ChumCircleActivity.Launcher launcher = ChumCircleActivity.Launcher;
		// A null item throws here, before anything is copied or shown.
		Intrinsics.checkNotNullParameter(item, "$item");
		// The toast text is fixed and does not depend on what was copied.
		ClipboardUtils.copyText(item.getContent());
		// The toast follows the copy whenever that call returns normally.
		ViewUtils.showToast("复制成功");
	}
}
