/*
 * Deletes the post on the server from an IO thread, then posts a DelPostEvent carrying the post
 * id, tracks the deletion and closes the detail page. A failed response leaves the page open and
 * shows the server message.
 */
package com.solnevik.sleep.pages.community

import app.util.ViewUtils
import com.solnevik.sleep.beans.event.DelPostEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 删除帖子
 */
internal class DelPostCoroutine(private val id: String,
                               private val activity: PostDetailActivity,
                               private val body: IdBody) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.communityApi.delPost(body)
        }
        if (result.respIsFail()) {
            // 删除失败
            ViewUtils.toast(result.msg)
            return
        }
        EventBus.getDefault().post(DelPostEvent(id))
        // 删除成功
        ViewUtils.toast("删除成功")
        val data = activity.detailData
        // Without loaded details there is nothing to track, so the page just closes.
        if (data == null){
            activity.finish()
            return
        }
        // 埋点：删除
        ThinkingHelper.instance.trackWithTry {
            // Nulls count as empty, so a post with no pictures and no content is tracked as 0
            // pictures and length 0.
            track("删除","帖子",
                data.plateName.orEmpty(),(data.picture ?: emptyList()).size,
                (data.content ?: "").length,data.isVoice)
        }

        activity.finish() // 关闭详情页
    }
}
