/*
 * Reacts to soft-keyboard changes and load-more pulls on CommentDetailActivity, reading and
 * writing that activity's binding and comment id.
 */
package com.solnevik.sleep.pages.community

import android.view.ViewGroup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.blankj.utilcode.util.KeyboardUtils

// Keeps the input bar above the soft keyboard and loads further replies on pull-up
class CommentDetailListener(private val activity: CommentDetailActivity) :
    KeyboardUtils.OnSoftInputChangedListener, OnLoadMoreListener {
    override fun onSoftInputChanged(bottomOffset: Int) {
        // The bottom margin is set to the keyboard offset, so an offset of 0 puts the bar back at
        // the bottom; reassigning layoutParams requests the new layout.
        val params = activity.binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomOffset
        activity.binding.bottomLayout.layoutParams = params
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val commentId = activity.commentId ?: ""
        if (commentId.isNotEmpty())
            activity.loadMore()
    }

}
