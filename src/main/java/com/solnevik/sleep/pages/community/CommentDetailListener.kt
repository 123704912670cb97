package com.solnevik.sleep.pages.community

import android.view.ViewGroup
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import keyboard.KeyboardHeightWatcher
import refreshlayout.PullRefreshLayout
import refreshlistener.LoadMoreListener

// Keeps the input bar above the soft keyboard and loads further replies on pull-up
class CommentDetailListener(private val activity: CommentDetailActivity) :
    KeyboardHeightWatcher.OnHeightChangedListener, LoadMoreListener {
    /**
     * bottomOffset becomes the input bar's bottom margin; assigning the params back makes the
     * layout update.
     */
    override fun onHeightChanged(bottomOffset: Int) {
        val params = activity.binding.inputBar.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomOffset
        activity.binding.inputBar.layoutParams = params
    }

    override fun onLoadMore(refreshLayout: PullRefreshLayout) {
        // A null comment id counts as empty, so load-more does nothing until an id is set.
        val commentId = activity.commentId ?: ""
        if (commentId.isNotEmpty())
            activity.launchWithLoadingActivity(
                action = CommentDetailLoadMore(activity)
            )
    }

}
