/*
 * Opens reporting for the current post, flagged as a post; the id may be null.
 */
package com.solnevik.sleep.pages.community

/**
 * MoreMenu的举报点击事件
 */
class MoreMenuReportAction(private val activity: PostDetailActivity) : () -> Unit {
    override fun invoke() {
        val id = activity.detailData?.id //将帖子id传入
        activity.startToReport(id, true)
    }
}
