/*
 * Shows the update prompt as a full-width dialog and switches it from the update button to a
 * progress bar and then an install button as UpdateView calls arrive. Each view is looked up
 * lazily by id and the first lookup is cached, so the dialog must be shown first: that runs
 * onCreate, which sets the layout, and only then should any setter run.
 */
package com.solnevik.updater.impl

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.updater.helpers.FileInstaller
import com.solnevik.updater.views.NumberProgressBar
import ui.UpdateView
import java.io.File

class UpdateDialog(context: Context) : Dialog(context, R.style.UpdateDialog),
    UpdateView {


    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tvTitle)
    }
    private val tvContent by lazy {
        findViewById<TextView>(R.id.tvContent)
    }
    private val btnUpdate by lazy {
        findViewById<View>(R.id.btnUpdate)
    }
    private val tvCancel by lazy {
        findViewById<TextView>(R.id.tvCancel)
    }
    private val pbDownload by lazy {
        findViewById<NumberProgressBar>(R.id.pbDownload)
    }
    private val btnInstall by lazy {
        findViewById<View>(R.id.btnInstall)
    }

    /**
     * Only true changes cancelability; false keeps whatever cancelable setting the dialog already
     * has and just makes the cancel text visible.
     */
    override fun setForceUpdate(isForce: Boolean) {
        if (isForce) {
            setCancelable(false)
        }
        tvCancel.visibility = if (isForce) View.GONE else View.VISIBLE
    }

    override fun setOnUpdateClickListener(clickListener: (() -> Unit)?) {
        btnUpdate?.setOnClickListener{
            clickListener?.invoke()
        }
    }

    override fun showInstallButton(apkFile: File) {
        btnInstall?.visibility = View.VISIBLE
        btnInstall?.setOnClickListener{
            // Each click reopens the installer for the same file, with no cancel callback.
            FileInstaller.installApk(context, apkFile!!)
        }
    }

    override fun setOnCancelClickListener() {
        tvCancel?.setOnClickListener { dismiss() }
    }

    override fun setTitleText(title: String?) {
        tvTitle?.text = title
    }

    override fun setContentText(content: String?) {
        tvContent?.text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yl_dialog_update)
        val wm = window?.attributes
        // Widens the dialog window to the full screen width.
        wm?.width = WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun showDownloadProgress() {
        // Hides the update button, so the dialog offers no way to start a second download while
        // this one runs.
        btnUpdate?.visibility = View.GONE
        pbDownload?.visibility = View.VISIBLE
    }

    override fun updateProgress(max: Long, progress: Long) {
        pbDownload?.max = max.toInt()
        pbDownload?.progress = progress.toInt()
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun showDialog() {
        show()
    }
}
