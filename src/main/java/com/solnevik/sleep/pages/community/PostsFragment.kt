/*
 * Shows a scrolling feed of community posts for the id passed in the fragment arguments. It
 * supports pull-to-refresh and load-more, and reacts to taps on each row. setupListeners makes the
 * first load with a loading state. Refresh replaces the list, and load-more appends a page that
 * starts after the last post's createTimestamp. The row binder's callbacks handle delete and
 * report via dialogs, follow toggling, likes and image saving, and each change is applied to
 * `posts` before the adapter is notified. EventBus handlers keep rows in step with deletions,
 * follow changes and post-detail updates made elsewhere. Shared AudioPlayer playback is paused in
 * onPause and stopped in onStop.
 */
package com.solnevik.sleep.pages.community

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.InlineHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingPageFragment
import svga.SvgaCallback
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.DelPostEvent
import com.solnevik.sleep.beans.event.FollowEvent
import com.solnevik.sleep.beans.event.PostRefreshEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.community.dialogs.SaveImageDialog
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import app.alarm.AudioPlayer
import app.alarm.SaveBitmapTarget
import app.alarm.UserSession
import app.binding.SmartRefreshBinding
import density.dp2px
import extensions.hide
import extensions.invisible
import extensions.show
import extensions.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import events.registerSafely
import common.showSafely
class PostsFragment : BaseBindingPageFragment<SmartRefreshBinding>() {

    /**
     * Null when the fragment has no arguments, which makes getPosts and loadMore return early. The
     * value -2 selects the follow-list wording of the empty message.
     */
    private val lazyId by lazy { arguments?.getLong("extra_id") }
    /**
     * Backing items for the adapter; every mutation below is followed by the matching notify call
     * on the main thread.
     */
    private val posts = mutableListOf<PostResult.DetailsData>()

    private val adapter = MultiTypeAdapter(posts)

    /**
     * Built lazily over recyclerView, so it must not be touched before the binding exists;
     * getPosts is its first user.
     */
    private val stateView by lazy {
        StateViewConfig.Builder().apply {
            setEmptyLayout(R.layout.cm_layout_empty)
            setErrorLayout(R.layout.layout_error_bedtime)
        }.build(binding.recyclerView)
    }

    override fun initView() {
        // Registration is what lets the three @Subscribe handlers below receive events.
        EventBus.getDefault().registerSafely(this)
        val binder = PostItemBinder()
        binder.onItemClick = {
            CommunityMineActivity.start(requireActivity(), it.userId)
        }
        // `position` is the row index from the binder; the delete path removes exactly that index
        // from `posts` after the server confirms.
        binder.onMoreClick = { data, position -> //更多菜单：删除或举报帖子
            val dialog = PostMoreMenuDialog(requireActivity())
            dialog.show()
            dialog.buildMoreMenu(data.userId)
            dialog.onDeleteClick = {
                val _id = data.id
                val confirmDialog = DelConfirmDialog(requireActivity())
                confirmDialog.show()
                confirmDialog.onConfirm = {
                    confirmDialog.dismiss()
                    if (!_id.isNullOrEmpty()) {
                        val body = IdBody(_id)
                        launchWithLoadingFragment {
                            val res = withContext(Dispatchers.IO) { ApiHelper.communityApi.delPost(body) }
                            if (res.respIsFail()) {
                                res.msg.toast()
                                return@launchWithLoadingFragment
                            }
                            // The row is removed locally only after a successful delete response,
                            // so a failed call leaves the list unchanged.
                            posts.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            // If the deleted post's voice clip is the one currently playing (its
                            // tag equals the post id), playback is stopped too.
                            if (_id == AudioPlayer.playingTag) {
                                AudioPlayer.stop2()
                            }
                        }
                    }
                }
                ThinkingHelper.trackWithTry {
                    trackPost(
                        "", "", data.plateName ?: "",
                        data.picture?.size ?: 0, data.content?.length ?: 0,
                        data.isVoice()
                    )
                }
            }
            dialog.onReportClick = {
                val _id = data.id
                if (!_id.isNullOrEmpty()) {
                    // ReportActivity returns the chosen reason code, which is sent together with
                    // the post id; on success a toast is shown.
                    ReportActivity.startForResult(requireActivity()) { reportCode ->
                        val body = ReportStringBody(_id, reportCode)
                        launchWithLoadingFragment {
                            val res = withContext(Dispatchers.IO) { ApiHelper.communityApi.reportPost(body) }
                            if (res.respIsFail()) {
                                res.msg.toast()
                                return@launchWithLoadingFragment
                            }

                            "".toast()
                        }
                    }
                }
            }
        }
        // Toggles following the post's author: cancelFocus when isFocus is true, setFocus
        // otherwise. The flag flips and the row is redrawn only after success.
        binder.onCommentClick = { data, position ->

            if (!data.userId.isNullOrEmpty()) {
                val body = UserIdBody(data.userId)
                launchWithLoadingFragment {
                    val res = withContext(Dispatchers.IO) {
                        if (data.isFocus) {
                            ApiHelper.visitApi.cancelFocus(body)
                        } else {
                            ApiHelper.visitApi.setFocus(body)
                        }
                    }
                    if (res.respIsFail()) {
                        res.msg.toast()
                        return@launchWithLoadingFragment
                    }

                    data.isFocus = !data.isFocus
                    adapter.notifyItemChanged(position)

                }
            }


            InlineHelpers.track("location", "", "CM.Follow.Click")
        }
        // Tapping a row opens its detail page; edits made there come back through
        // onPostRefreshEvent.
        binder.itemClickListener = { it, _ ->
            PostDetailActivity.start(requireActivity(), it.id, trackEvent = "")
            TrackHelper.track("CM.Invitation.Click")
        }

        // A null user or one whose isPhone is not true gets the bind-phone dialog (extra_type 2)
        // instead of a like. Tracking at the end still runs in that case.
        binder.onLikeClick = { data, _, bind ->
            if (UserSession.user?.isPhone != true) {
                val bundle = Bundle()
                bundle.putInt("extra_type", 2)
                val dialog = BindPhoneTipDialog()
                dialog.arguments = bundle
                dialog.showSafely(parentFragmentManager)
            } else if (!data.id.isNullOrEmpty()) {
                if (data.isZan) {
                    // The row is updated at once, before the request; the request choice below
                    // reads isZan after this toggle.
                    data.unlike()
                    bind.ivLike.show()
                    bind.svgLikeView.hide()
                    bind.ivLike.setImageResource(R.drawable.ic_like)
                    InlineHelpers.setTextColorHex(bind.tvLikeNum, "tvLikeNum", "")
                    bind.tvLikeNum.text = data.zanNum.toString()
                } else {
                    data.like()
                    bind.ivLike.invisible()
                    bind.svgLikeView.show()
                    bind.svgLikeView.startAnimation()
                    // 动画结束后恢复点赞图标
                    bind.svgLikeView.setCallback(SvgaCallback {
                        bind.svgLikeView.hide()
                        bind.ivLike.show()
                    })
                    bind.ivLike.setImageResource(R.drawable.ic_liked)
                    InlineHelpers.setTextColorHex(bind.tvLikeNum, "tvLikeNum", "")
                    bind.tvLikeNum.text = data.zanNum.toString()
                }


                val body = PostLikeBody(data.id, true)
                launchWithLoadingFragment(null) {
                    val res = withContext(Dispatchers.IO) {
                        // Since isZan already holds the new state, false means the user just
                        // unliked (cancel request) and true means they just liked (set request).
                        if (!data.isZan) {
                            ApiHelper.communityApi.postCancelZan(body)
                        } else {
                            ApiHelper.communityApi.postSetZan(body)
                        }
                    }
                    // On failure only the message is shown.
                    if (res.respIsFail()) {
                        res.msg.toast()
                        return@launchWithLoadingFragment
                    }
                }
            }
            TrackHelper.trackEvent("CM.Like.Click", "")
        }


        // `url` is the image to save; the load starts only after the user picks save in the
        // dialog.
        binder.onTagClick = { url ->
            val dialog = SaveImageDialog(requireActivity())
            dialog.show()
            dialog.onSaveClick = {
                val activity = requireActivity()
                if (!activity.isDestroyed && !activity.isFinishing) {
                    // Glide.with throws for a destroyed activity, hence the liveness check just
                    // above.
                    Glide.with(activity).asBitmap().load(url).into(SaveBitmapTarget())
                }
            }

        }
        adapter.register(PostResult.DetailsData::class.java, binder)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // 列表项间距
        LayoutHelpers.addDivider(binding.recyclerView, Color.TRANSPARENT, dp2px(6f).toInt(), false, 12)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Pull-to-refresh passes false, so no loading view is shown and a failure does not replace
        // the list with the error view.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            getPosts(false)
        }
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            loadMore(refreshLayout)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // runCatching absorbs the exception requireActivity throws if the fragment is
                    // detached when scrolling stops.
                    runCatching {
                        // Only CommunityMainActivity is told whether the list has scrolled past
                        // its first two items.
                        if (requireActivity() is CommunityMainActivity) {
                            (requireActivity() as CommunityMainActivity).setMainIconSelected(
                                isScrolledPastFirst()
                            )
                        }
                    }
                }
            }
        })

    }

    /**
     * Hand-written binding: missingId always holds the id of the lookup being tried, so the
     * exception names the first view not found.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): SmartRefreshBinding {
        val view = inflater.inflate(R.layout.fragment_posts, group, false)
        var missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = R.id.refreshFrame
            // refreshFrame is only checked for presence and is not stored in the binding.
            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                missingId = R.id.refreshLayout
                val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, missingId)
                if (refreshLayout != null) {
                    // The layout root must be a ConstraintLayout or this cast throws.
                    return SmartRefreshBinding(view as ConstraintLayout, recyclerView, refreshLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelPostEvent(event: DelPostEvent) {
        // Removes only the first post with that id; an unknown id is ignored.
        val index = posts.indexOfFirst { it.id == event.id }
        if (index < 0) return
        posts.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent) {
        // Every post by that user is updated, and several rows may change, so the whole list is
        // redrawn.
        posts.forEach {
            if (it.userId == event.userId) {
                it.isFocus = event.isFollow
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player, stops the playing row's animation and restores its play icon.
        AudioPlayer.mediaPlayer?.pause()
        AudioPlayer.iconRef?.get()?.let { imgIcon ->
            (imgIcon.drawable as? AnimationDrawable)?.stop() //动画停止
            imgIcon.setImageResource(R.drawable.icon_voice_play) //暂停恢复默认图标
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostRefreshEvent(event: PostRefreshEvent) {
        // Events without a detail are ignored; every post matching the id gets the new counters
        // and flags, and its row is redrawn.
        val newPost: PostDetailResult.DetailsData = event.detail ?: return

        posts.forEachIndexed { index, oldPost ->
            if (oldPost.id == newPost.id) {
                oldPost.viewsNum = newPost.viewsNum
                oldPost.commentNum = newPost.commentNum
                oldPost.zanNum = newPost.zanNum
                oldPost.isZan = newPost.isZan
                oldPost.isFocus = newPost.isFocus
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops playback entirely, unlike the pause in onPause.
        AudioPlayer.stop2()
    }

    override fun setupListeners() {
        // The first load passes true, so loading, error and empty states use stateView.
        getPosts(true)
    }

    override fun initObserver() {}

    /**
     * 判断列表是否已滑过前两项
     */
    private fun isScrolledPastFirst(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 for an empty list, which yields false. It gives 2
        // when the third row is the first one visible, which yields true.
        return firstVisibleItemPosition > 1
    }

    private fun getPosts(refresh: Boolean) {
        if (refresh) {
            // The loading view is shown before the id check, so a null id returns with it still
            // visible.
            stateView.showLoading()
        }
        val id = lazyId ?: return

        launchWithLoadingFragment(onError = { if (refresh) stateView.showError() }) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostList(id, null)
            }
            // The refresh spinner is stopped before the result is checked, so it also stops on
            // failure.
            binding.refreshLayout.finishRefresh()

            if (result.isFailure()) {
                if (refresh) stateView.showError()
                return@launchWithLoadingFragment
            }
            // A result that is not a failure is assumed to carry data; a null detailsData counts
            // as an empty page.
            val newPosts = result.data!!.detailsData ?: emptyList()
            if (newPosts.isEmpty()) {
                // An empty first page shows the empty view; `posts` is left as it was.
                stateView.host().showEmpty(
                    R.id.tv_empty,
                    if (lazyId?.toInt() == -2) "关注列表还没有发布动态哦" else "还没有动态哦，快发布动态抢第一吧！"
                )
                return@launchWithLoadingFragment
            }
            stateView.hide()
            // A successful load replaces the whole list rather than merging it.
            posts.clear()
            posts.addAll(newPosts)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadMore(refreshLayout: RefreshLayout) {
        val id = lazyId ?: return
        // Cursor for the next page: the last post's createTimestamp, or null when the list is
        // empty, which asks for the first page as getPosts does.
        val lastTimestamp = posts.lastOrNull()?.createTimestamp
        launchWithLoadingFragment(onError = { binding.refreshLayout.finishLoadMore(false) }) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostList(id, lastTimestamp)
            }
            if (result.isFailure()) {
                binding.refreshLayout.finishLoadMore(false)
                return@launchWithLoadingFragment
            }
            val newPosts = result.data!!.detailsData ?: emptyList()
            if (newPosts.isEmpty()) {
                // An empty page marks the end of the feed, so the footer stops offering further
                // loads.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingFragment
            }
            binding.refreshLayout.finishLoadMore()
            posts.addAll(newPosts)
            // Inserted range starts at the old size: 20 posts plus 10 new gives size 30 and
            // notifies positions 20 to 29.
            adapter.notifyItemRangeInserted(posts.size - newPosts.size, newPosts.size)
        }
    }

    companion object

}
