/*
 * Delete action for the post detail menu: after confirmation it deletes the current post under a
 * loading indicator.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.ktx.launchWithLoadingActivity

/**
 * MoreMenu的删除点击事件
 */
class MoreMenuDeleteAction(private val activity: PostDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showDelConfirmDialog {
            // A missing post detail, a null id or an empty id ends silently without a request.
            val id = activity.detailData?.id ?: return@showDelConfirmDialog
            if (id.isEmpty()) return@showDelConfirmDialog
            val requst = IdBody(id)
            launchWithLoadingActivity(activity) {
                //执行删除帖子
                DelPostCoroutine(id, activity, requst)()
            }
        }
    }
}
