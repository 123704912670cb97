/*
 * Contract for an update dialog: showing and dismissing it, its title and content, forced mode,
 * download progress, and an install button for the finished APK file.
 */
package com.solnevik.updater.base

import java.io.File

interface YDialog {

    /**
     * 展示弹框
     */
    fun showDialog()

    /**
     * 消失弹框
     */
    fun dismissDialog()

    fun setTitleText(title: String?)

    fun setContentText(content: String?)

    fun updateProgress(max: Long, progress: Long)

    /**
     * 开始下载
     */
    fun showDownloadProgress()

    /**
     * 下载完成
     */
    fun showInstallButton(apkFile: File)

    fun setForceUpdate(isForce: Boolean)

    fun setOnUpdateClickListener(clickListener: (() -> Unit)?)

    fun setOnCancelClickListener()
}
