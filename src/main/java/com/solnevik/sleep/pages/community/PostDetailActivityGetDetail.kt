/*
 * Loads a post's details on an IO thread and fills the detail page with them. On failure it shows
 * the error state with the response message and hides the bottom bar. On success it stores
 * detailsData in detailData, binds author, text, audio, pictures, tag and view count, then runs
 * the like, follow and comment-count updates, which come after detailData is set.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import android.view.View

import com.solnevik.sleep.beans.resp.PostDetailResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import community.NineGridAdapter
import density.DensityUtils
import extensions.hide

suspend fun PostDetailActivity.getDetail() {
    val resp = withContext(Dispatchers.IO) {
        fetchDetailResult()
    }
    if (resp.isFailure()) {
        stateViewLazy.value.showError().apply {
            getPlaceholderView(2131296712)?.setBackgroundColor(Color.WHITE)
            // A null msg is shown as empty text.
            setText(2131297781, resp.msg ?: "")
        }
        binding.bottomBar.hide()
        return
    }
    // Null data or null detailsData returns silently, leaving the page as it was and detailData
    // unchanged.
    val detail = resp.data as PostDetailResult?
    val detailsData = detail?.detailsData ?: return
    // This is stored before isOwnPost() and the update calls below run.
    detailData = detailsData
    binding.apply {
        avatarView.setAvatar(detailsData.headimgurl, 0, 0)
        avatarView.setFrame(detailsData.pictureFrame)
        avatarView.setAvatarPaddingEnable(false)
        toolbarAvatarView.setAvatar(
            detailsData.headimgurl,
            DensityUtils.dp2px(this@getDetail, 1f).toInt(),
            Color.WHITE
        )
        toolbarAvatarView.setFrame(detailsData.pictureFrame)
        tvNickName.text = detailsData.nickName
        tvToolbarNickName.text = detailsData.nickName
        // Both follow buttons are hidden when the post is the viewer's own.
        btnFollow.visibility = if (isOwnPost()) View.GONE else View.VISIBLE
        toolbarFollow.visibility = if (isOwnPost()) View.GONE else View.VISIBLE
        tvLevel.text = String.format("Lv%s", detailsData.level)
        tvTime.text = detailsData.fmtTime()
        tvIp.text = String.format("IP:%s", detailsData.ipName)
        tvContent.text = detailsData.content
        // Only the first audio entry is used; with none the layout is gone and the text reads just
        // "秒", while 12 seconds gives "12秒".
        val audio = detailsData.audio.firstOrNull()
        audioLayout.visibility = if (audio != null) View.VISIBLE else View.GONE
        tvAudioDuration.text = String.format("%s秒", audio?.seconds?.toString() ?: "")
        // A null picture list is treated as empty, so the adapter gets an empty list and the grid
        // is hidden.
        val picture = detailsData.picture ?: emptyList()
        val gridAdapter = NineGridAdapter(picture, BindDetailImageLoader(this@getDetail))
        gridAdapter.itemClickListener = BindDetailImageViewer(this@getDetail, picture)
        nineGridView.setAdapter(gridAdapter)
        nineGridView.visibility = if (picture.isNotEmpty()) View.VISIBLE else View.GONE
        // The tag row shows only when plateName is neither null nor empty.
        viewPostTag.visibility = if (!detailsData.plateName.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvPostTag.text = detailsData.plateName
        tvViewsNum.text = detailsData.viewsNum.toString()
    }
    updateLikeState()
    updateFollowState()
    updateCommentNum()
}
