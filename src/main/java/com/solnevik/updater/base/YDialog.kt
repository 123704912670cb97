package com.solnevik.updater.base

import java.io.File

interface YDialog {

    /**
     * 展示弹框
     */
    fun showSelf()

    /**
     * 消失弹框
     */
    fun dismissSelf()

    fun setTitle(title: String)

    fun setMessage(text: String)

    /**
     * Both values are Long, so sizes beyond the Int range fit without overflow.
     */
    fun setProgress(max: Long, progress: Long)

    /**
     * 开始下载
     */
    fun downloadStart()

    /**
     * 下载完成
     */
    fun downloadComplete(apkFile: File)

    fun isForce(isForce: Boolean)

    fun setOnConfirmButtonClick(onClick: () -> Unit)

    fun setOnCancelButtonClick()
}
