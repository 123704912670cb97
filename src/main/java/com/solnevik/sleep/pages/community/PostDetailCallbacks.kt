/*
 * Connects refresh and soft-keyboard events to PostDetailActivity. Paging runs loadMore inside
 * launchWithLoadingActivity, and keyboard changes set contentLayout's bottom margin to the
 * reported value.
 */
package com.solnevik.sleep.pages.community

import android.view.ViewGroup
import com.solnevik.sleep.ktx.launchWithLoadingActivity

class PostDetailCallbacks(val activity: PostDetailActivity) : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener {
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        activity.launchWithLoadingActivity {
            activity.loadMore()
        }
    }

    override fun onSoftInputChanged(bottomMargin: Int) {
        val params = activity.binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin=bottomMargin
        // Reassigning layoutParams makes the view request a layout pass, so the new margin takes
        // effect.
        activity.binding.contentLayout.layoutParams=params
    }
}
