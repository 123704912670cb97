/*
 * Toggles a like on a post. The like or cancel request runs on the IO dispatcher, and only a
 * successful reply changes the item, the like button views and the count.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.nets.ApiHelper
import ext.gone
import extensions.invisible
import extensions.toast
import extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import svga.SvgaCallback

suspend fun PostDetailActivity.onLikeClick(
    item: PostDetailResult.DetailsData,
    body: PostLikeBody
) {
    // Cancel the like when already liked, otherwise like
    val result = withContext(Dispatchers.IO) {
        if (item.isZan) {
            ApiHelper.communityApi.postCancelZan(
                body
            )
        } else {
            ApiHelper.communityApi.postSetZan(
                body
            )
        }
    }
    if (result.respIsFail()) {
        result.msg.toast()
        return
    }
    // item.isZan still holds the state from before the request, so true here means the like was
    // just cancelled.
    if (item.isZan){
        item.unlike()
        binding.apply {
            ivLike.visible()
            svgLikeView.gone()
            ivLike.setImageResource(
                R.drawable.ic_zan_no)
            tvLikeNum.setTextColor(Color.parseColor("#999999"))
            // The count is read from detailData, not item, so it reflects unlike() only when both
            // refer to the same data.
            tvLikeNum.text="${detailData?.zanNum}"
        }
    }else{
        item.like()
        binding.apply {
            ivLike.invisible()
            svgLikeView.visible()
            svgLikeView.e()
            // When the callback fires, the static icon returns, already switched below to the
            // liked drawable, and the animation view is hidden.
            svgLikeView.callback=SvgaCallback {
                ivLike.visible()
                svgLikeView.gone()
            }
            ivLike.setImageResource(
                R.drawable.ic_zan_has_blue)
            tvLikeNum.setTextColor(Color.parseColor("#F69547"))
            tvLikeNum.text="${detailData?.zanNum}"
        }
    }
    // Both branches reach this point, so every successful toggle ends with the state sync and the
    // refresh event.
    updateLikeState()
    postRefreshEvent()
}
