/*
 * Uploads the activity's image path on the IO dispatcher and passes the returned URL to block;
 * each failure shows a toast and returns.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

/**
 * 上传图片到服务器，上传完成后回调图片地址
 */
suspend fun PostDetailActivity.uploadPostImage(block: (url: String) -> Unit) {
    val response = withContext(Dispatchers.IO) { ApiHelper.uploadFile(imagePath ?: "") }
    if (response.isFailure()) {
        ViewUtils.showToast(response.msg)
        return
    }
    val uploadResult = response.data!!
    if (uploadResult.isNotFound()) {
        uploadResult.toastNotFound()
        return
    }
    // A null URL returns quietly without calling block.
    block(uploadResult.url ?: return)
}
