package app.dormitory;

import android.view.View;

import com.solnevik.sleep.beans.resp.DormitoryCircleResult;
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity;

import app.util.ViewUtils;
import c5.d_2;
import q.e_2;

public final class CopyClickListener implements View.OnClickListener {
	
	public final DormitoryCircleResult.ChatData chatData;
	
	public CopyClickListener(DormitoryCircleResult.ChatData chatData) {
		this.chatData = chatData;
	}
	
	@Override
	public final void onClick(View it) {
		DormitoryCircleResult.ChatData item = chatData;
		ChumCircleActivity.Launcher launcher = ChumCircleActivity.Companion;
		e_2.t0(item, "$item");
		d_2.a(item.getContent());
		// The toast follows d_2.a whenever that call returns normally.
		ViewUtils.showToast("复制成功");
	}
}
