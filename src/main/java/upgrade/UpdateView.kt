package upgrade

import java.io.File

/**
 * The app's upgrade dialog as the update check drives it (AppUpgradeDialog); UpdateChecker hands
 * it to the updater's interceptor through UpdateViewAdapter.
 */
interface UpdateView {
    fun showWithTracking()
    fun setDismissible(dismissible: Boolean)
    fun setOnConfirmButtonClick(onClick: () -> Unit)
    fun onApkDownloaded(apkFile: File)
    fun closeDialog()
    fun setOnCancelButtonClick()
    fun setTitle(title: String?)
    fun setDescription(description: String?)
    fun onDownloadStart()
    fun onProgress(downloadedSize: Long, totalSize: Long)
}
