/*
 * Submits a report for the given id and chosen reason. The reportPost flag picks the post or
 * comment report endpoint, which is called on the IO dispatcher under a loading indicator.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

/**
 * 选择举报原因后的点击事件，包括帖子、评论
 */
class StartToReportAction(
    private val id: String,
    private val activity: PostDetailActivity,
    private val reportPost: Boolean
) : (Int) -> Unit {
    override fun invoke(reasonId: Int) {
        val body = ReportStringBody(id, reasonId)
        //调用网络接口
        launchWithLoadingActivity(activity) {
            val resp = withContext(Dispatchers.IO) { if (reportPost) ApiHelper.communityApi.reportPost(body) else ApiHelper.communityApi.reportComments(body) }
            // On failure the server message is toasted; otherwise a fixed success toast is shown.
            if (resp.respIsFail()) {
                ViewUtils.showToast(resp.msg)
                return@launchWithLoadingActivity
            }
            ViewUtils.showToast("举报成功")
        }
    }
}
