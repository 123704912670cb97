/*
 * Hosts the community home: a pager with one PostsFragment per plate, tabbed by plate name, where
 * the first page is always the follow feed. initData fetches the plate list once, and only then
 * attaches the adapter and indicator, so the pager is empty until that call ends. Each onResume
 * reloads the unread reply and like counts. PostsFragment reports scrolling through
 * setMainIconSelected, and while that state is on, the home icon scrolls the visible page to the
 * top and turns the state off.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ActivityCommunityMainBinding
import app.touch.StatusBarUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.comment.CommunityCommentsActivity
import com.solnevik.sleep.pages.community.like.CommunityLikeActivity
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import extensions.setOnSafeClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 星空营地：社区首页。顶部是板块标签（关注和各板块）和消息入口（回复我的、赞过我的），中间是各板块的帖子列表
 * （PostsFragment），底部是首页（滑过第一条后变为回到顶部）、发布和我的。
 */
class CommunityMainActivity : ViewBindingActivity<ActivityCommunityMainBinding>() {

    companion object Launcher {

        /** The home entry: the guide comes first until it has been shown once. */
        fun start(context: Context) {
            // A missing flag counts as not shown, so the guide opens instead of the home page.
            if (SpConfig.noClearConfig.value.getBoolean("community_is_guide", false)) {
                launch(context)
            } else {
                context.startActivity(Intent(context, CommunityGuideActivity::class.java))
            }
        }

        fun launch(context: Context) {
            context.startActivity(Intent(context, CommunityMainActivity::class.java))
        }

        /** The plate id of the feed of the users one follows (PostsFragment names it -2). */
        private const val PLATE_FOLLOW = -2L

        /** The plate list of the feed; 0 and 2 are the plates a text or an audio post goes to. */
        private const val PLATE_TYPE_FEED = 1
    }

    /**
     * Fetched plates are appended after this entry, so index 0 is always the follow feed and pager
     * positions equal list indexes.
     */
    private val plates = arrayListOf(PostTagResult.DetailsData(PLATE_FOLLOW, "关注"))

    /**
     * True only after PostsFragment reported a scroll past the first post; the home icon ignores
     * taps otherwise.
     */
    private var mainIconSelected = false

    override fun createBinding(): ActivityCommunityMainBinding =
        ActivityCommunityMainBinding.inflate(layoutInflater)

    override fun initView() {
        StatusBarUtils.setup(this)
        // The top bar gets the status bar height as top padding; the insets are returned
        // unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    override fun initListeners() {
        binding.ivBack.setOnSafeClickListener { finish() }
        binding.btnMsgComment.setOnSafeClickListener {
            startActivity(Intent(this, CommunityCommentsActivity::class.java))
        }
        binding.btnMsgLike.setOnSafeClickListener {
            startActivity(Intent(this, CommunityLikeActivity::class.java))
        }
        binding.btnPublish.setOnSafeClickListener {
            PublishPostActivity.startNewPost(this)
        }
        binding.btnMine.setOnSafeClickListener {
            CommunityMineActivity.start(this, null)
        }
        binding.ivMain.setOnSafeClickListener {
            if (mainIconSelected) {
                // FragmentStateAdapter tags each page "f" plus its item id, and with the default
                // getItemId that id is the position, so this finds the visible page.
                val fragment = supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")
                (fragment as? PostsFragment)?.binding?.recyclerView?.scrollToPosition(0)
                // After jumping to the top, the icon returns to its plain home state.
                setMainIconSelected(false)
            }
        }
    }

    override fun initData() {
        launchWithLoadingActivity {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostPlateData(PLATE_TYPE_FEED)
            }
            // Without the plates the follow feed still shows.
            if (!res.isFailure) {
                // A failed call leaves only the follow feed, and the pager is still set up below.
                plates.addAll(res.data?.detailsData ?: emptyList())
            }
            // The adapter is attached only after plates is final, since getItemCount reads that
            // list directly.
            binding.viewPager.adapter = PlatePagerAdapter(this@CommunityMainActivity)
            IndicatorHelper.applyPostIndicator(
                this@CommunityMainActivity, plates.map { it.name },
                binding.magicIndicator, binding.viewPager
            )
            // The first plate after the follow feed opens first, when there is one.
            if (plates.size > 1) {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loadMsgCount()
    }

    /** The unread replies and likes shown on the two message entries. */
    private fun loadMsgCount() {
        launchWithLoadingActivity(false) {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getMyMsgIndexData()
            }
            // A failed call or missing data leaves both badges as they were.
            if (res.isFailure) {
                return@launchWithLoadingActivity
            }
            val data = res.data ?: return@launchWithLoadingActivity
            showCount(binding.tvCommentNum, data.commentsNoReadNum)
            showCount(binding.tvLikeNum, data.zanNoReadNum)
        }
    }

    private fun showCount(view: android.widget.TextView, count: Int) {
        // Example: 0 hides the badge, 5 shows "5", and 120 shows "99+".
        view.visibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE
        view.text = if (count > 99) "99+" else count.toString()
    }

    /**
     * PostsFragment calls this when its list stops scrolling: selected (scrolled past the first
     * post) turns the home icon into "back to top".
     */
    fun setMainIconSelected(selected: Boolean) {
        mainIconSelected = selected
        binding.ivMain.setImageResource(
            if (selected) R.drawable.btn_community_back_top else R.drawable.btn_community_main
        )
    }

    inner class PlatePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Reads the shared plates list live; it is changed only before this adapter is attached.
         */
        override fun getItemCount(): Int = plates.size

        override fun createFragment(position: Int): Fragment {
            val fragment = PostsFragment()
            fragment.arguments = Bundle().apply {
                // Each page gets its plate id under "extra_id"; the follow page gets -2.
                putLong("extra_id", plates[position].id)
            }
            return fragment
        }
    }
}
