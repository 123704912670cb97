/*
 * Handles the result of a storage permission request for the local ringtone screen: on grant it
 * makes sure the local sound directory exists and opens the local sound activity, and on denial it
 * only shows a toast.
 */
package app.alarm.ringtone

import android.content.Intent
import app.util.ViewUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.pages.alarm.LocalSoundActivity
import com.solnevik.sleep.pages.alarm.fragments.LocalRingingFragment
import java.io.File

class LocalSoundPermissionCallback(
    private val fragment: LocalRingingFragment
) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        val targetDir = File(FileHelper.localSoundPath)
        if (!targetDir.exists()) {
            // creates the directory; the result only goes into a debug message
            "mkdirs -- ${targetDir.mkdirs()}"
        }
        // requireActivity throws if the fragment is no longer attached when the grant arrives.
        val context = fragment.requireActivity()
        context.startActivity(Intent(context, LocalSoundActivity::class.java))

    }

    override fun onDenied() {
        ViewUtils.showToast("读取本地音频需要授予外部存储访问权限")

    }
}
