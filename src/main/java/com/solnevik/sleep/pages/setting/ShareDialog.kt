package com.solnevik.sleep.pages.setting

import android.app.Activity
import android.content.Intent

/** "分享应用": offers the app's name to the apps that can share text. */
object ShareDialog {
    fun show(activity: Activity) {
        val name = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, name)
        activity.startActivity(Intent.createChooser(send, "分享应用"))
    }
}
