package listeners

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.solnevik.sleep.pages.community.PostDetailActivity

/**
 * The post detail's collapsing header: once the header has scrolled out of sight, the author's
 * avatar and name show in the toolbar; they hide again while the header shows.
 */
class AppBarOffsetListener(private val activity: PostDetailActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val collapsed = range > 0 && -verticalOffset >= range
        val visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
        activity.binding.toolbarAvatarView.visibility = visibility
        activity.binding.tvToolbarNickName.visibility = visibility
    }
}
