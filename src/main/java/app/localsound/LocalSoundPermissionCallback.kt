/*
 * When the permission request is granted, copies each checked LocalSoundItem from the activity's
 * list into the local sound directory. It then posts a LocalSoundCheckedEvent and closes the
 * activity. On denial, only a short toast is shown and the activity stays open.
 */
package app.localsound

import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.beans.event.LocalSoundCheckedEvent
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.pages.alarm.LocalSoundActivity
import app.util.ViewUtils
import com.blankj.utilcode.util.FileUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class LocalSoundPermissionCallback(val activity: LocalSoundActivity) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        // The cast assumes every entry in activity.items is a LocalSoundItem; an entry of any
        // other type throws ClassCastException before any file is copied.
        val selectedItems = activity.items.map { it as LocalSoundItem }.filter { it.isChecked }
        val fileList = selectedItems.map { item ->
            // 将文件复制到目标目录
            val targetFile = File(FileHelper.getLocalSoundPath(), item.name ?: "")
            val sourceFile = File(item.path)
            FileUtils.copy(sourceFile, targetFile)
            targetFile
        }
        EventBus.getDefault().post(LocalSoundCheckedEvent())
        activity.finish()
    }

    override fun onDenied() {
        ViewUtils.showShortToast("添加音频需要授予权限")
    }

}
