/*
 * Shows a three-page screen in a ViewPager2 whose swiping is turned off, so pages change only
 * through the three indicator views, which call selectTab. selectTab recolours the indicators,
 * moves the pager without animation and sends a tracking event. start launches the screen from
 * inside UserSession.runIfLoggedIn and passes the source module as "extra_from". The pager adapter
 * reads that value when it builds the third page. createBinding inflates the layout and looks up
 * each required view, throwing if one is absent.
 */
package com.solnevik.sleep.pages.visit

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ui.actions.ViewActionTask
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.rank.like.LikeRankActivity
import com.solnevik.sleep.pages.visit.fragments.DormitoryFriendsFragment
import com.solnevik.sleep.pages.visit.fragments.MyFollowFragment
import com.solnevik.sleep.pages.visit.fragments.StrollFragment
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.VisitListBinding
import extensions.click
import app.alarm.UserSession
import app.touch.StatusBarUtils

class VisitListActivity : ViewBindingActivity<VisitListBinding>() {

    /**
     * Read lazily from the launching intent. It is null when the caller passed null, and in that
     * case the third-page event is skipped.
     */
    private val childFrom: String? by lazy {
        intent.getStringExtra("extra_from")
    }

    companion object {
        fun start(context: Context, track: String?, childFrom: String?) {
            // Both the launch and the tracking call run inside this block, so neither happens
            // unless runIfLoggedIn runs it.
            UserSession.runIfLoggedIn {
                val intent = Intent(context, VisitListActivity::class.java)
                //来源模块
                intent.putExtra("extra_from", childFrom)
                context.startActivity(intent)
                // Tracking is sent only for a non-null, non-empty track value; null or "" starts
                // the screen without an event.
                if (!track.isNullOrEmpty()) {
                    InlineHelpers.track("Enter", track, "FL.FollowPage.Show")
                }
            }

        }
    }

    override fun initView() {
        StatusBarUtils.fit(this)


        // With swiping off, the page and the indicator highlight change together only through
        // selectTab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = VisitPagerAdapter(getActivity())
        // Posted to the pager's message queue, so it runs after initView returns and the adapter
        // is already attached.
        binding.viewPager.post(ViewActionTask(this, 1))
    }

    override fun initData() {
        binding.ivBack.click {
            finish()
        }

        // Tab indices 0, 1 and 2 must match both the order of indicatorViews and the adapter
        // positions.
        binding.indicatorMyFollow.click {
            selectTab(0)
        }
        binding.indicatorFriend.click {
            selectTab(1)
        }
        binding.indicatorStroll.click {
            selectTab(2)
        }
        binding.btnLikeRank.click {
            InlineHelpers.startActivity(getActivity(), LikeRankActivity::class.java)
            ThinkingHelper.trackEvent("\u70b9\u8d5e\u699c\u5c55\u73b0", null)
        }
    }

    override fun initListeners() {

    }

    override fun createBinding(): VisitListBinding {
        val view = layoutInflater.inflate(2131492996, null, false)
        // id is updated before each lookup, so on failure it holds the id of the first view that
        // was not found.
        var id = 2131296500
        val btnLikeRank = ViewBindings.findChildViewById(view, 2131296500) as ImageView?
        if (btnLikeRank != null) {
            id = 2131296839
            val indicatorFriend = ViewBindings.findChildViewById(view, 2131296839) as XLTextView?
            if (indicatorFriend != null) {
                id = 2131296841
                val indicatorMyFollow = ViewBindings.findChildViewById(view, 2131296841) as XLTextView?
                if (indicatorMyFollow != null) {
                    id = 2131296844
                    val indicatorStroll = ViewBindings.findChildViewById(view, 2131296844) as XLTextView?
                    if (indicatorStroll != null) {
                        id = 2131296845
                        // This ConstraintLayout is required to exist but is not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById(view, 2131296845) as ConstraintLayout? != null) {
                            id = 2131296879
                            val ivBack = ViewBindings.findChildViewById(view, 2131296879) as ImageView?
                            if (ivBack != null) {
                                id = 2131298155
                                val viewPager = ViewBindings.findChildViewById(view, 2131298155) as ViewPager2?
                                if (viewPager != null) {
                                    return VisitListBinding(
                                        view as ConstraintLayout,
                                        btnLikeRank,
                                        indicatorFriend,
                                        indicatorMyFollow,
                                        indicatorStroll,
                                        ivBack,
                                        viewPager
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the first missing view, taken from the last value
        // stored in id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Lazy, so binding is first read on the first selectTab call, after createBinding has run. The
     * list order defines the tab index.
     */
    private val indicatorViews by lazy {
        listOf(
            binding.indicatorMyFollow,
            binding.indicatorFriend,
            binding.indicatorStroll
        )
    }

    /**
     * For example, selectTab(2) highlights the third indicator, resets the other two, shows page 2
     * and tracks the else label. An index outside 0..2 highlights nothing, and ViewPager2 clamps
     * the item into range.
     */
    fun selectTab(index: Int) {
        // 更新指示器选中状态
        indicatorViews.forEachIndexed { idx, view ->
            if (idx == index) {
                view.setTextColor(Color.parseColor("#71594C"))
                view.setBackgroundResource(2131231135)
            } else {
                view.setTextColor(Color.parseColor("#D08C5B"))
                // Resource 0 removes any background, so only the selected indicator keeps one.
                view.setBackgroundResource(0)
            }
        }

        // 切换 ViewPager 到对应 Fragment
        binding.viewPager.setCurrentItem(index, false)

        // Any index other than 0 or 1 falls to the else label.
        InlineHelpers.track(
            "Type",
            when (index) {
                0 -> "\u6211\u7684\u5173\u6ce8"
                1 -> "\u540c\u5bdd\u597d\u53cb"
                else -> "\u901b\u4e00\u901b"
            },
            "FL.FollowPage.Show"
        )
    }

    /**
     * Inner, so createFragment can read childFrom. FragmentStateAdapter creates fragments on
     * demand and can create one again after it has been destroyed.
     */
    inner class VisitPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount() = 3

        override fun createFragment(position: Int) = when (position) {
            0 -> MyFollowFragment()
            1 -> DormitoryFriendsFragment()
            else -> {
                // The bundle is empty, so the third fragment gets arguments with no entries.
                val bundle = Bundle()
                StrollFragment().apply {
                    arguments = bundle
                }.also {
                    // The event fires each time this branch builds a fragment, which can be more
                    // than once during the activity's life.
                    val f = childFrom
                    if (f != null) {
                        ThinkingHelper.trackEvent("\u901b\u4e00\u901b\u5c55\u73b0", f)
                    }
                }
            }
        }
    }
}
