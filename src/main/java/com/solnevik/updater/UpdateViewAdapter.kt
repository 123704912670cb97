/*
 * Forwards each YDialog call to one UpdateView method, renaming calls and reordering arguments
 * where the two sides differ, so the interceptor drives the app's own dialog.
 */
package com.solnevik.updater

import com.solnevik.updater.base.YDialog
import java.io.File

/** Drives the app's upgrade dialog ([upgrade.UpdateView]) through the interceptor's dialog calls. */
class UpdateViewAdapter(private val ui: upgrade.UpdateView) : YDialog {
    override fun showDialog() = ui.showWithTracking()
    override fun dismissDialog() = ui.closeDialog()
    override fun setTitleText(title: String?) = ui.setTitle(title)
    override fun setContentText(content: String?) = ui.setDescription(content)
    /**
     * UpdateView takes progress before max, the reverse of YDialog's order.
     */
    override fun updateProgress(max: Long, progress: Long) = ui.onProgress(progress, max)
    override fun showDownloadProgress() = ui.onDownloadStart()
    override fun showInstallButton(apkFile: File) = ui.onApkDownloaded(apkFile)
    override fun setForceUpdate(isForce: Boolean) = ui.setDismissible(isForce)
    /**
     * The wrapper gives UpdateView a handler even when the listener is null; a click then does
     * nothing.
     */
    override fun setOnUpdateClickListener(clickListener: (() -> Unit)?) =
        ui.setOnConfirmButtonClick { clickListener?.invoke() }
    override fun setOnCancelClickListener() = ui.setOnCancelButtonClick()
}
