package autostart

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The settings page where the user lets the app start on its own: the app's details page. */
object AutoStartIntents {
    fun create(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
}
