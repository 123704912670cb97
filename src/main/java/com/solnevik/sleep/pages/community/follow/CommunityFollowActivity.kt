/*
 * Shows two follow lists for a user in a ViewPager2, one FollowFragment per page, with two tab
 * labels above it. The launching intent carries an optional user id and which page to open first,
 * and the labels read as the viewer's own lists or another person's depending on whether that id
 * matches the signed-in user. Tab clicks and page swipes both go through the same two selectors,
 * which restyle the tabs and set the pager position, and initListener picks the first page by
 * simulating a tab click.
 */
package com.solnevik.sleep.pages.community.follow

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import extensions.click
import clicks.touch
import colors.setTextColorHex
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.CommunityFollowBinding
import app.alarm.UserSession
import app.touch.StatusBarUtils
import kotlinx.serialization.decodeFromString

class CommunityFollowActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    /**
     * A null id, when the extra is absent, is passed to both fragments and gives the own-list
     * labels.
     */
    private val userId: String? by lazy { intent.getStringExtra(EXTRA_USER_ID) }

    /**
     * Any value but TYPE_MY_FOLLOW, including an unknown number, opens the second page.
     */
    private val initialType: Int by lazy { intent.getIntExtra(EXTRA_TYPE, TYPE_MY_FOLLOW) }

    /**
     * Each required child is looked up in turn and id is updated before each lookup, so a missing
     * view is the one named in the thrown message; for example, if tv_follow_me is absent, id is
     * R.id.tv_follow_me when the checks stop.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_community_follow, null, false)
        var id = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        if (ivBack != null) {
            id = R.id.title_bar
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.title_bar) != null) {
                id = R.id.tv_follow_me
                val tvFollowMe = ViewBindings.findChildViewById<XLTextView>(view, R.id.tv_follow_me)
                if (tvFollowMe != null) {
                    id = R.id.tv_my_follow
                    val tvMyFollow = ViewBindings.findChildViewById<XLTextView>(view, R.id.tv_my_follow)
                    if (tvMyFollow != null) {
                        id = R.id.view_tabs
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.view_tabs) != null) {
                            id = R.id.vp_follow
                            val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_follow)
                            if (pager != null) {
                                return CommunityFollowBinding(view as ConstraintLayout, ivBack, tvFollowMe, tvMyFollow, pager)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        StatusBarUtils.setup(this)
        val binding = this.binding as CommunityFollowBinding

        binding.ivBack.touch { finish() }

        // 2 个 tab
        binding.pager.adapter = FollowPagerAdapter(hostActivity())
        var isMe = true
        if (userId != null) {
            // 读取当前登录用户：内存中没有时从本地缓存解析
            var user: User? = UserSession.currentUser
            if (user == null) {
                val data = KVConfig.kv().getString("user", "")
                if (!data.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(data)
                    UserSession.currentUser = user
                }
            }
            // If no user can be loaded, user?.id is null and a non-null userId compares false,
            // giving the other-person labels.
            isMe = userId == user?.id
        }
        // 查看自己时显示“我的”，否则显示“TA的”
        if (isMe) {
            binding.tvMyFollow.text = "我的关注"
            binding.tvFollowMe.text = "关注我的"
        } else {
            binding.tvMyFollow.text = "TA的关注"
            binding.tvFollowMe.text = "关注TA的"
        }

        // Swipes reuse the tab selectors so tab styling follows the shown page; position 0 maps to
        // my-follow and every other position to follow-me.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> selectMyFollowTab()
                    else -> selectFollowMeTab()
                }
            }
        })
    }

    override fun initData() {
    }

    override fun initListener() {
        val binding = this.binding as CommunityFollowBinding
        // tab 绑定 ViewPager
        binding.tvMyFollow.click { selectMyFollowTab() }

        binding.tvFollowMe.click { selectFollowMeTab() }

        // 初始页
        if (initialType == TYPE_MY_FOLLOW) {
            // This stays after the handlers above are attached, since performClick only triggers a
            // listener that is already set.
            binding.tvMyFollow.performClick()
        } else {
            binding.tvFollowMe.performClick()
        }
    }

    /**
     * Marks my-follow selected and follow-me unselected, then moves to page 0; selectFollowMeTab
     * mirrors this for page 1.
     */
    private fun selectMyFollowTab() = with(binding as CommunityFollowBinding) {
        tvMyFollow.setTextColor(Color.WHITE)
        tvMyFollow.setBackgroundResource(R.drawable.bg_community_follow_tab_selected)
        tvFollowMe.setTextColorHex("#77A8FF")
        tvFollowMe.setBackgroundResource(R.drawable.bg_community_follow_tab_unselect)
        pager.setCurrentItem(0)
    }

    private fun selectFollowMeTab() = with(binding as CommunityFollowBinding) {
        tvFollowMe.setTextColor(Color.WHITE)
        tvFollowMe.setBackgroundResource(R.drawable.bg_community_follow_tab_selected)
        tvMyFollow.setTextColorHex("#77A8FF")
        tvMyFollow.setBackgroundResource(R.drawable.bg_community_follow_tab_unselect)
        pager.setCurrentItem(1)
    }

    private inner class FollowPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Kept at two to match the two tabs and the two-way splits in onPageSelected and
         * createFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FollowFragment.newInstance(userId, TYPE_MY_FOLLOW)
                else -> FollowFragment.newInstance(userId, TYPE_FOLLOW_ME)
            }
        }
    }

    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_USER_ID = "extra_user_id"
        const val TYPE_MY_FOLLOW = 1
        const val TYPE_FOLLOW_ME = 2

        /**
         * A type other than TYPE_MY_FOLLOW opens the follow-me page; a null userId is stored as a
         * null extra and read back as null.
         */
        fun start(context: Context, userId: String?, type: Int) {
            val intent = Intent(context, CommunityFollowActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }
}
