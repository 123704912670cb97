/*
 * Handles two callbacks for a host activity: load-more on the refresh layout, which fetches chat
 * entries older than the earliest one shown, and window insets, which pad the content below the
 * status bar. The load-more path casts the host to ChumCircleActivity, while the inset path casts
 * it to ChangeBedActivity, so each callback only works when attached to its matching activity.
 * Every early exit in load-more calls finishLoadMore so the footer animation ends even when
 * nothing is requested.
 */
package com.solnevik.sleep.pages.dormitory

import android.view.View
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.DormitoryCircleResult.ChatData
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import app.binding.ChangeBedBinding
import databinding.ActivityChumCircleBinding as ChumCircleBinding
import density.dpToPx
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ChumCircleListener(val activity: ViewBindingActivity<*>) : OnLoadMoreListener, OnApplyWindowInsetsListener {

    // Loads the messages older than the earliest chat entry
    override fun onLoadMore(rl: RefreshLayout) {
        (activity as ChumCircleActivity).apply {
            val validDormitoryId = dormitoryId
            if (validDormitoryId.isNullOrEmpty()) {
                (binding as ChumCircleBinding).refreshLayout.finishLoadMore()
                return
            }
            if (messages.isEmpty()) {
                (binding as ChumCircleBinding).refreshLayout.finishLoadMore()
                return
            }
            // The cursor is the creation time of the first ChatData entry; any other entry types
            // in messages are skipped over.
            val firstDate = (messages.first { it is ChatData } as ChatData).createTimeStr
            if (firstDate.isNullOrEmpty()) {
                (this.binding as ChumCircleBinding).refreshLayout.finishLoadMore()
                return
            }

            // Set before launching so ChumCirclePollTask.refreshLatest sees a load in progress and
            // skips polling meanwhile.
            loading.set(true)
            launchWithLoadingActivity {
                loadPre(firstDate)
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (activity as ChangeBedActivity).apply {
            (binding as ChangeBedBinding).content.setPadding(
                0,
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top + dpToPx(5f).toInt(),
                0,
                0
            )
        }
        // Returned unconsumed, so the same insets still reach other views.
        return insets
    }
}
