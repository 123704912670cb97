/*
 * Implements UpdateView on top of BaseUpgradeDialog to render an upgrade prompt. Each setter casts
 * the binding from createBinding to DialogUpgradeBinding to fill in the title and description or
 * to wire a button. Confirm runs the supplied action and then logs a tracking event. Cancel stores
 * the current time in KVConfig, dismisses and logs. The download start, progress and finished-APK
 * callbacks do nothing here.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import androidx.viewbinding.ViewBinding
import base.BaseUpgradeDialog
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.TrackHelper
import app.binding.DialogUpgradeBinding
import app.alarm.DateUtils
import upgrade.UpdateView
import extensions.setClickListener
import java.io.File
import java.util.Calendar

class AppUpgradeDialog(context: Context) : BaseUpgradeDialog(context), UpdateView {
    override fun showWithTracking() {
        // The show event is logged only after show() has been called.
        show()
        TrackHelper.trackEvent("UP.UpdatePage.Show")
    }
    override fun createBinding(): ViewBinding = DialogUpgradeBinding.inflate(layoutInflater)

    override fun initViews() {
        binding as DialogUpgradeBinding

    }

    override fun setDismissible(dismissible: Boolean) {
        setCancelable(!dismissible)
    }

    override fun setOnConfirmButtonClick(onClick: () -> Unit) {
        // This local binding shadows the field and holds just the confirm button.
        val binding = (binding as DialogUpgradeBinding).btnUpgrade
        binding.setClickListener {
            // The caller's action runs before the click is tracked.
            onClick()
            TrackHelper.trackEvent("UP.Update.Click")
        }
    }

    override fun onApkDownloaded(apkFile: File) {

    }

    override fun closeDialog() {
        dismiss()
    }

    override fun setOnCancelButtonClick() {
        val binding = (binding as DialogUpgradeBinding).btnCancel
        binding.setClickListener {
            // The formatted current time is written under cancel_app_upgrade_time before the
            // dialog closes.
            KVConfig.editor.putString("cancel_app_upgrade_time",DateUtils.formatDateTime(Calendar.getInstance())).apply()
            dismiss()
            TrackHelper.trackEvent("UP.GiveUpUpdate.Click")
        }
    }

    /**
     * A null title sets null text on the TextView, leaving it empty.
     */
    override fun setTitle(title: String?) {
        (binding as DialogUpgradeBinding).tvTitle.text = title
    }

    override fun setDescription(description: String?) {
        (binding as DialogUpgradeBinding).tvDescription.text = description
    }

    override fun onDownloadStart() {

    }

    override fun onProgress(downloadedSize: Long, totalSize: Long) {

    }
}
