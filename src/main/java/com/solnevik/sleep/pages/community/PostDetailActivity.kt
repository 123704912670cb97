package com.solnevik.sleep.pages.community

import com.drakeet.multitype.MultiTypeAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.CommentLikeEvent
import com.solnevik.sleep.beans.event.PostRefreshEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.UserIdBody
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.pages.community.getDetail as showDetail
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import app.alarm.AudioPlayer
import app.alarm.UserSession
import databinding.ActivityPostDetailBinding
import density.dp2px
import display.loadRoundImage
import events.registerSafely
import extensions.clearInput
import colors.setTextColorHex
import listeners.AppBarOffsetListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.setupStatusBar
import extensions.showToast
import ext.throttleClick
import java.util.Objects
import kotlinx.serialization.decodeFromString
import app.recycler.ItemAdapter
import state.StateLayout
import stateconfig.StateViewConfig

/**
 * Shows one community post with its paged comment list and handles everything the page allows:
 * liking the post or a comment, following the author, writing a comment or a reply with an
 * optional image, playing the post's audio, reporting and deleting. detailData is filled by the
 * detail load and read by every handler. commentList is filled page by page, with commentPage
 * tracking the next page to fetch. The reply state (replyTarget, commentData, imagePath) lives
 * until resetCommentInput clears it.
 */
class PostDetailActivity : ViewBindingActivity<ActivityPostDetailBinding>() {
    /**
     * Reads the lazy id. The first read takes the "extra_id" extra with !!, so an intent without
     * it throws; start() never launches the page with a null or empty id.
     */
    private fun getPostId() = postIdLazy.value

    /** The post's id (the launch extra), as the page's helpers read it. */
    val postId: String
        /**
         * The JvmName is needed because the property's default getter would be compiled as
         * getPostId(), which clashes on the JVM with the private function of the same name above.
         */
        @JvmName("postIdValue") get() = getPostId()
    private val postIdLazy = lazy {
        intent.getStringExtra("extra_id")!!
    }
    /**
     * Stays null until the detail request fills it. Most handlers null-check it, so their taps do
     * nothing until then; post deletion is the exception, since it uses the intent id.
     */
    var detailData: PostDetailResult.DetailsData? = null
    /**
     * Set together with replyTarget when "reply" is chosen in a comment's menu. Both are cleared
     * by resetCommentInput, and replyTarget is also cleared by a touch above the input.
     */
    var commentData: PostCommentResult.DetailsData? = null
    /**
     * The id of the comment being replied to, passed to addComment as the parent; null means a
     * top-level comment on the post.
     */
    var replyTarget: String? = null
    /**
     * Comes from the "extra_top_id" extra and is passed to both getPostComments and addComment. It
     * must be set before the first comment request reads it.
     */
    var topId: String? = null

    /**
     * Local path of the single picked image. It is uploaded just before the comment is sent and
     * cleared after a successful send or by the delete-image button.
     */
    var imagePath: String? = null

    val showCommentDetailLazy = lazy {
        intent.getBooleanExtra("extra_show_comment_detail", false)
    }

    private val trackEventLazy = lazy {
        intent.getStringExtra("extra_track_event")
    }

    /**
     * The comment adapter renders this list directly, so every change to it must be followed by a
     * notify call on commentAdapter.
     */
    val commentList = ArrayList<PostCommentResult.DetailsData>()
    val commentAdapter: MultiTypeAdapter = MultiTypeAdapter(commentList).apply {
        register(PostCommentResult.DetailsData::class.java, PostCommentItemBinder().apply {
            // Comment like toggle. Users without a bound phone get the bind dialog instead. The
            // tracking call runs on every tap, whichever branch was taken.
            onCommentAction = { data, _, itemBinding ->
                if (UserSession.currentUser?.isPhone != true) {
                    BindPhoneTipDialog.show(supportFragmentManager)
                } else if (!data.id.isNullOrEmpty()) {
                    //点赞
                    val body = PostLikeBody(data.id, false)
                    launchWithLoadingActivity(false) {
                        // requestLike receives the current isZan so it can choose between liking
                        // and unliking. The local flag and count flip only when the request
                        // succeeds, and the item's views are updated in place without notifying
                        // the adapter.
                        if (NetHelper.requestLike(body, data.isZan)) {
                            if (data.isZan) data.unlike() else data.like()
                            itemBinding.tvLikeNum.text = data.zanNum.toString()
                            itemBinding.ivLike.setImageResource(
                                if (data.isZan) R.drawable.ic_post_liked else R.drawable.ic_post_like
                            )
                        }
                    }
                }
                TrackHelper.trackValue("CM.Like.Click", "评论")
            }

            // pos is the adapter position captured when the menu opened, and it is later used for
            // notifyItemRemoved.
            onMenuClick = { data, pos ->
                val moreMenuDialog = PostMoreMenuDialog(getActivity()).apply {
                    show()
                }
                moreMenuDialog.onReplyClick = {
                    commentData = data
                    replyTarget = data.id
                    binding.etComment.requestFocus()
                }
                moreMenuDialog.onDeleteClick = {
                    showDelConfirmDialog(this@PostDetailActivity) {
                        launchWithLoadingActivity {
                            if (NetHelper.deleteComment(data.id)) {
                                commentList.remove(data)
                                commentAdapter.notifyItemRemoved(pos)
                                // A deleted comment takes its replies with it. For example, a
                                // comment with 3 secondary comments lowers commentNum by 4.
                                detailData?.let { it.commentNum -= 1 + data.secondaryComments.size }
                                updateCommentNum()
                                postRefreshEvent(this@PostDetailActivity)
                            }
                        }
                    }
                }
                moreMenuDialog.onReportClick = {
                    startToReport(data.id, false)
                }
                moreMenuDialog.buildReplyMenu()
                moreMenuDialog.buildMoreMenu(data.userId)
            }

            // Hides the keyboard, then opens the comment's detail page with its id and the current
            // post detail, which may still be null. Comments without an id are ignored.
            onMoreClick = { data ->
                KeyboardUtils.hideSoftInput(this@PostDetailActivity)
                KeyboardUtils.hideSoftInput(binding.etComment)
                val activity = getActivity()
                val id = data.id
                val detailData = detailData
                KeyboardUtils.hideSoftInput(activity)
                if (id.isNullOrEmpty().not()) {
                    Intent(activity, CommentDetailActivity::class.java).apply {
                        putExtra("extra_comment_id", id)
                        putExtra("extra_data", detailData)
                        activity.startActivity(this)
                    }
                }
            }

            // Despite the callback's name, this opens the profile page of the comment's author.
            onLikeClick = {
                CommunityMineActivity.start(getActivity(), it.userId)
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touching above the focused input while the keyboard is shown closes it and drops the reply target
        if (ev.action == MotionEvent.ACTION_DOWN && KeyboardUtils.isSoftInputVisible(getActivity())) {
            val v: View? = currentFocus
            var isShouldHideInput = false
            // Only an EditText holding focus counts. Any other focused view, or no focus at all,
            // leaves the keyboard open.
            if (v != null && v is EditText) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val top = location[1]
                // getLocationInWindow gives the input's top edge in window pixels, compared here
                // with the touch's y. For example, with the input's top at 1800 and a touch at
                // y=1200, the keyboard is hidden; a touch at 1900 leaves it open.
                if (ev.y < top) {
                    isShouldHideInput = true
                }
            }
            if (isShouldHideInput) {
                KeyboardUtils.hideSoftInput(binding.etComment)
                replyTarget = null
                binding.etComment.hint = "TA正在等你说点什么哦～"
            }
        }
        // The event is always passed on, so the touch still reaches the views under it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The next page to request. It is reset to 1 by initData, pull-to-refresh and a successful
     * send, and increased after each load.
     */
    var commentPage = 1
    /**
     * Wraps commentAdapter with an empty layout and a loading layout for the comment list. The
     * RecyclerView gets this wrapper, not the MultiType adapter directly.
     */
    val stateAdapterLazy = lazy {
        val builder = ItemAdapter.Builder()
        builder.states["TYPE_STATE_EMPTY"] = StateLayout(R.layout.comment_empty)
        builder.states["TYPE_STATE_LOADING"] = StateLayout(R.layout.comment_loading)
        Objects.requireNonNull(commentAdapter, "adapter can not be null")
        ItemAdapter(builder, commentAdapter, null)
    }

    /**
     * Builds the page-level empty and loading views over the coordinator layout, using different
     * layouts from the comment list's states.
     */
    val stateViewLazy = lazy {
        val builder = StateViewConfig.Builder()
        builder.setEmptyLayout(R.layout.post_detail_empty)
        builder.setLoadingLayout(R.layout.comment_loading)
        builder.build(binding.coordinatorLayout)
    }

    override fun createBinding(): ActivityPostDetailBinding {
        return ActivityPostDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // The "enter" property is the caller's track event, or an empty string when none was
        // given.
        TrackHelper.track("CM.InvitationDetail.Show", mapOf("enter" to (trackEventLazy.value ?: "")))
        // Registers this page for onCommentLikeEvent.
        EventBus.getDefault().registerSafely(this)

        setupStatusBar(this)

        topId = intent.getStringExtra("extra_top_id")

        binding.ivBack.throttleClick {
            finish()
        }

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(
            binding.headerLayout,
            app.ui.callbacks.ModuleHandler.POST_DETAIL_INSETS
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = stateAdapterLazy.value
        }
        androidx.lifecycle.LayoutHelpers.addDivider(
            binding.recyclerView,
            Color.parseColor("#F1F3FF"),
            dp2px(this, 1f).toInt()
        )

        binding.refreshLayout.apply {
            // A pull-to-refresh reloads only the comments from page 1, not the post detail.
            // Loading more pages is handled by PostDetailCallbacks.
            setOnRefreshListener {
                commentPage = 1
                getComments()
            }
            setOnLoadMoreListener(PostDetailCallbacks(this@PostDetailActivity))
        }

    }

    override fun initData() {
        // The detail and the first comment page are requested in separate launches, so either may
        // finish first.
        getDetail()
        commentPage = 1
        getComments()
    }

    override fun initListener() {
        binding.btnSendComment.throttleClick() {
            val content = binding.etComment.text.toString()
            // A comment needs text or an image. With neither, a toast is shown and the handler
            // returns early.
            if (content.isEmpty() && imagePath.isNullOrEmpty()) {
                showToast("请输入文字或选择一张图片")
                androidx.activity.result.InlineHelpers.track("enter", "动态详情", "CM.SendReply.Click")
                return@throttleClick
            }

            val sendComment: (String?) -> Unit = { photo ->
                launchWithLoadingActivity {
                    // On success the input is reset, comments reload from page 1, the local
                    // comment count goes up by one, and other pages are notified through
                    // PostRefreshEvent.
                    if (NetHelper.addComment(getPostId(), topId, replyTarget, content, photo)) {
                        resetCommentInput(this@PostDetailActivity)
                        commentPage = 1
                        getComments()
                        detailData?.addCommentNum()
                        updateCommentNum()
                        postRefreshEvent(this@PostDetailActivity)
                        showToast("评论成功~")
                    }
                }
            }

            // With an image, it is uploaded first and whatever uploadImg returns is passed as the
            // photo to addComment, whose own launch is nested inside this one.
            if (!imagePath.isNullOrEmpty()) {
                launchWithLoadingActivity {
                    sendComment(NetHelper.uploadImg(imagePath))
                }
            } else {
                sendComment(null)
            }

            // Runs as soon as the request is launched, not after it finishes.
            androidx.activity.result.InlineHelpers.track("enter", "动态详情", "CM.SendReply.Click")
        }
        binding.btnFollow.throttleClick() {
            onFollowClick()
        }

        binding.toolbarFollow.throttleClick {
            onFollowClick()
        }


        binding.viewLikeNum.throttleClick() {
            // Post like: the same flow as a comment like, but PostLikeBody gets true as its second
            // argument. Success also refreshes the like views and posts a PostRefreshEvent.
            if (UserSession.currentUser?.isPhone != true) {
                BindPhoneTipDialog.show(supportFragmentManager)
            } else {
                detailData?.let {
                    if (it.id.isNullOrEmpty().not()) {
                        val body = PostLikeBody(it.id, true)
                        launchWithLoadingActivity(false) {
                            if (NetHelper.requestLike(body, it.isZan)) {
                                if (it.isZan) it.unlike() else it.like()
                                updateLikeState()
                                postRefreshEvent(this@PostDetailActivity)
                            }
                        }
                    }
                }
            }
            TrackHelper.trackValue("CM.Like.Click", "动态")
        }

        binding.avatarView.throttleClick {
            val activity = getActivity()
            CommunityMineActivity.start(activity, detailData?.userId)
        }

        binding.btnMenu.throttleClick {
            // The menu receives the post author's id for building its items. Report uses the
            // loaded detail's id, so it does nothing before the detail arrives.
            PostMoreMenuDialog(getActivity()).apply {
                show()
                buildMoreMenu(detailData?.userId)
                onReportClick = {
                    startToReport(detailData?.id, true)
                }
                onDeleteClick = {
                    showDelConfirmDialog(this@PostDetailActivity) {
                        launchWithLoadingActivity {
                            // Deletes by the id from the launch intent, which is available even
                            // before the detail has loaded; the lists drop the post and the page
                            // closes (DelPostCoroutine).
                            DelPostCoroutine(getPostId(), this@PostDetailActivity, IdBody(getPostId()))()
                        }
                    }
                }
            }
        }

        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        binding.btnChoiceImg.throttleClick {
            // At most one image is picked. An empty result sets imagePath to null, which hides the
            // preview.
            ImagePickerHelper.pick(getActivity(), 1) { paths ->
                imagePath = paths.firstOrNull()
                updateAddImageView()
            }
            ThinkingHelper.trackButtonClick("星空营地评论选图片按钮", "营地详情")
        }
        binding.ivDelImg.throttleClick {
            imagePath = null
            updateAddImageView()
        }

        binding.audioLayout.throttleClick {
            // Plays the first audio attachment's url and passes ivPlay as the icon. A post without
            // audio passes an empty string.
            detailData?.audio?.firstOrNull()?.url.let {
                AudioPlayer.play(
                    it ?: "",
                    binding.ivPlay,
                    null
                )
            }
        }
        // PostDetailCallbacks also receives keyboard show/hide changes, in addition to load-more.
        KeyboardUtils.registerSoftInputChangedListener(this, PostDetailCallbacks(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentLikeEvent(event: CommentLikeEvent) {
        // Finds the comment by id. Events for comments not on the loaded pages are ignored.
        val pos =
            commentList.indexOfFirst { event.id == it.id }
        if (pos < 0)
            return
        commentList[pos].apply {
            if (event.isLike) {
                like()
            } else {
                unlike()
            }
        }
        // Only the matching row is redrawn; the event is received on the main thread.
        commentAdapter.notifyItemChanged(pos)
    }

    override fun onDestroy() {
        // The shared player is released before the activity is torn down.
        AudioPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback and resets the last play icon, if it is still alive, by stopping its
        // animation and showing the play image again.
        AudioPlayer.mediaPlayer?.pause()
        AudioPlayer.iconRef?.get()?.let {
            if (it.drawable is AnimationDrawable)
                (it.drawable as AnimationDrawable).stop()
            it.setImageResource(R.drawable.audio_icon_play)
        }
    }

    private fun getDetail() {
        launchWithLoadingActivity {
            // The header (author, text, pictures, audio, board, views) and the follow, like and
            // comment-count views are filled from the newly loaded detail.
            showDetail()
        }
    }

    fun getComments() {
        launchWithLoadingActivity(false) {
            val comments = NetHelper.getPostComments(getPostId(), topId, commentPage)
            // Page 1 replaces the list and later pages append to it. For example, after pages 1
            // and 2 load, commentPage is 3.
            if (commentPage == 1) {
                commentList.clear()
            }
            commentList.addAll(comments)
            commentAdapter.notifyDataSetChanged()
            commentPage++
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    fun startToReport(id: String?, isPost: Boolean) {
        // Null or empty ids are ignored, for example reporting the post before its detail has
        // loaded.
        if (id.isNullOrEmpty()) {
            return
        }
        val activity = getActivity()
        val onResult: (Int, Intent?) -> Unit = { resultCode, data ->
            if (resultCode == RESULT_OK) {
                launchWithLoadingActivity {
                    NetHelper.report(id, isPost, data)
                }
            }
        }
        // ReportActivity's callback passes the chosen type, wrapped as the "extra_type" extra with
        // RESULT_OK, and report then sends it for this id.
        ReportActivity.startForResult(activity) { type -> onResult(RESULT_OK, Intent().putExtra("extra_type", type)) }
    }

    fun updateAddImageView() {
        // The preview is shown only while an image is picked, loaded with corners rounded to 10dp.
        binding.addImageView.visibility =
            if (!imagePath.isNullOrEmpty()) View.VISIBLE else View.GONE
        imagePath?.let {
            binding.ivAddImage.loadRoundImage(it, dp2px(this, 10f).toInt())
        }
    }

    fun updateCommentNum() {
        detailData?.let {
            // Shows the locally tracked count, which send and delete adjust without reloading the
            // detail.
            binding.tvCommentNum.text = it.commentNum.toString()
        }
    }

    fun updateFollowState() {
        detailData?.let {
            // Keeps the header follow button and the toolbar follow button in the same state.
            if (it.isFocus) {
                binding.btnFollow.setImageResource(R.drawable.ic_followed)
                binding.toolbarFollow.setBackgroundResource(R.drawable.bg_toolbar_followed)
                binding.toolbarFollow.text = "已关注"
            } else {
                binding.btnFollow.setImageResource(R.drawable.ic_follow)
                binding.toolbarFollow.setBackgroundResource(R.drawable.bg_toolbar_follow)
                binding.toolbarFollow.text = "关注+"
            }
        }
    }

    fun updateLikeState() {
        binding.tvLikeNum.text = detailData?.zanNum.toString()
        // A liked post shows the filled icon with an orange count; otherwise the count is shown in
        // grey.
        if (detailData?.isZan == true) {
            binding.ivLike.setImageResource(R.drawable.ic_post_liked)
            binding.tvLikeNum.setTextColorHex("#F69547")
        } else {
            binding.ivLike.setImageResource(R.drawable.ic_post_like)
            binding.tvLikeNum.setTextColorHex("#999999")
        }
    }

    fun isOwnPost(): Boolean {
        val postUserId = detailData?.userId
        // If the session has no user, the user is rebuilt from the JSON stored under "user" and
        // cached back into UserSession. Malformed JSON makes decodeFromString throw.
        var user = UserSession.currentUser
        if (user == null) {
            val string = KVConfig.preferences().getString("user", "")
            if (string.isNullOrEmpty()) {
                user = null
            } else {
                val json = NetHelper.json
                user = json.decodeFromString<User>(string)
                UserSession.currentUser = user
            }
        }
        return postUserId == user?.id
    }

    /** The page's helpers below, in the forms its handlers call. */
    fun showDelConfirmDialog(action: () -> Unit) = showDelConfirmDialog(this, action)

    /**
     * These wrappers call the companion's private versions, which the class can reach because they
     * are members of its companion.
     */
    fun resetCommentInput() = resetCommentInput(this)

    fun postRefreshEvent() = postRefreshEvent(this)

    companion object {
        // Launches the page with the given extras. An empty or null id only shows a toast, and the
        // page view is tracked only when the page is actually started.
        fun start(
            context: Context,
            postId: String?,
            topId: String? = null,
            activeComment: Boolean = false,
            trackEvent: String? = null
        ) {
            if (postId.isNullOrEmpty())
                showToast("动态id不存在")
            else {
                Intent(context, PostDetailActivity::class.java).run {
                    putExtra("extra_id", postId)
                    putExtra("extra_top_id", topId)
                    putExtra("extra_show_comment_detail", activeComment)
                    putExtra("extra_track_event", trackEvent)
                    context.startActivity(this)
                }
                ThinkingHelper.trackPageView("星空营地详情", null)
            }
        }

        private fun showDelConfirmDialog(
            activity: PostDetailActivity,
            action: () -> Unit
        ) {
            val delConfirmDialog = DelConfirmDialog(activity.getActivity())
            delConfirmDialog.show()
            // The dialog is dismissed before the action runs, and only confirming runs it.
            delConfirmDialog.onConfirm = {
                delConfirmDialog.dismiss()
                action.invoke()
            }
        }

        private fun resetCommentInput(activity: PostDetailActivity) {
            // Clears the text and restores the default hint, so the next comment goes to the post
            // itself.
            activity.binding.etComment.let {
                it.clearInput()
                it.hint = "TA正在等你说点什么哦～"
            }
            activity.commentData = null
            activity.replyTarget = null
            activity.imagePath = null
            activity.updateAddImageView()
        }

        private fun postRefreshEvent(activity: PostDetailActivity) {
            EventBus.getDefault()
                .post(PostRefreshEvent(activity.detailData))
        }

        private fun PostDetailActivity.onFollowClick() {
            TrackHelper.track(
                "CM.Follow.Click",
                mapOf("location" to "动态详情")
            )
            // isFocus chooses between unsubscribe and subscribe. The flag flips, the buttons
            // update and the refresh event is posted only when the request succeeds.
            detailData?.let {
                val userId = it.userId
                if (userId.isNullOrEmpty().not()) {
                    val body = UserIdBody(it.userId)
                    launchWithLoadingActivity {
                        if (it.isFocus) {
                            if (NetHelper.requestUnSubscribe(body)) {
                                it.isFocus = false
                                updateFollowState()
                                postRefreshEvent(this@onFollowClick)
                            }
                        } else {
                            if (NetHelper.requestSubscribe(body)) {
                                it.isFocus = true
                                updateFollowState()
                                postRefreshEvent(this@onFollowClick)
                            }
                        }
                    }
                }
            }
        }

    }

}
