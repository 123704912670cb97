/*
 * Shows one comment and its replies in a panel that slides up over a dimmed background, and lets
 * the user like the top comment, reply to it or to a chosen reply with optional text and one
 * image, and delete or report replies. The list `comments` keeps the top comment at index 0 and
 * its replies after it. loadComments rebuilds that list from page 1, loadMore appends later pages,
 * sendComment inserts new replies at index 1 and delComment removes rows by position. replyId
 * picks the target of the next send, and commentId is the target when replyId is null. Network
 * calls run on Dispatchers.IO inside launchWithLoadingActivity.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dormitory.ActivityResultAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.event.CommentLikeEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.resp.CommentDetailResult
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.beans.resp.PostDetailResult
import com.solnevik.sleep.beans.resp.UploadFileResult
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.dormitory.ReportActivity
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import com.solnevik.sleep.widgets.layout.WatchKeyboardLayout
import com.solnevik.sleep.widgets.textview.XLTextView
import app.binding.CommentDetailBinding
import decoration.ivBindingItemDecoration
import androidx.lifecycle.LayoutHelpers.orDefault as valueOrDefault
import org.greenrobot.eventbus.EventBus
import app.alarm.UserSession
import stateconfig.StateViewConfig
import androidx.activity.result.InlineHelpers.track as trackPageEvent
import density.dp2px
import display.loadRoundImage
import app.touch.StatusBarUtils
import svga.SvgaCallback as SvgaCallbackAdapter
import ui.setAnimationEndListener as onAnimationEnd
import utils.KeyboardHelper
import com.blankj.utilcode.util.ScreenUtils as ScreenHelper
import ext.gone
import extensions.invisible
import extensions.onClick
import extensions.toast
import extensions.visible
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentDetailActivity : ViewBindingActivity<CommentDetailBinding>() {
    companion object Launcher {
        /**
         * The cast and prepareLaunch run before the id check, so they happen even when the id is
         * null or empty and no screen is started.
         */
        fun start(context: Context?, commentId: String?, postDetail: PostDetailResult.DetailsData?) {
            (context as BaseActivity).prepareLaunch()
            if (commentId.isNullOrEmpty()) {
                return
            }
            val intent = Intent(context, CommentDetailActivity::class.java)
            // These extra keys must match the lazy reads of postDetail and commentId below.
            intent.putExtra("extra_comment_id", commentId)
            intent.putExtra("extra_data", postDetail)
            context.startActivity(intent)
        }
    }

    /**
     * 帖子详情
     */
    private val postDetail: PostDetailResult.DetailsData? by lazy {
        // Null when the caller passes no post; it is read only for the analytics call after a
        // reply is deleted.
        intent.getParcelableExtra("extra_data")
    }

    /**
     * 评论ID
     */
    val commentId: String? by lazy {
        // Read once, on first access. It is the default send target and the id carried by
        // CommentLikeEvent.
        intent.getStringExtra("extra_comment_id")
    }

    /**
     * 是否在回复
     */
    var replyId: String? = null

    /**
     * 附加图片
     */
    private var imagePath: String? = null

    /**
     * 当前页
     */
    private var page: Int = 1

    /**
     * 数据集
     */
    private val comments = ArrayList<Any>()

    /**
     * 评论列表适配器
     */
    private val adapter = MultiTypeAdapter(comments)

    /**
     * 状态管理
     */
    private val stateView by lazy {
        StateViewConfig.StateViewConfigBuilder().run {
            setEmptyLayout(2131493455)
            setErrorLayout(2131493471)
            build(binding.refreshLayout)
        }
    }

    /**
     * On a finger-down while the keyboard is open, a tap above the top edge of the focused
     * EditText hides the keyboard and drops any reply target. For example, with the field's top at
     * y=1800, a tap at y=600 hides it and a tap at y=1850 does not. The event is always passed on
     * to super afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (KeyboardHelper.isKeyboardVisible(hostActivity())) { // 是否打开了键盘
                var isShouldHideInput = false
                val v = currentFocus
                if (v != null && v is EditText) {
                    val l = intArrayOf(0, 0)
                    v.getLocationInWindow(l)
                    // l[1] is the field's top in window coordinates, and it is compared with the
                    // event's y.
                    val top = l[1]
                    isShouldHideInput = ev.y < top
                }
                if (isShouldHideInput) {
                    KeyboardHelper.hideKeyboardFor(binding.etComment)
                    // With replyId cleared, the next send goes back to the opened comment, and the
                    // hint is reset to match.
                    replyId = null
                    binding.etComment.hint = "TA正在等你说点什么哦～"
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this) // 透明状态栏

        binding.contentLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            // Integer division happens first, so a 2339 px screen gives 467 * 4 = 1868 px, not
            // 1871.
            height = ScreenHelper.getScreenHeight() / 5 * 4
        }

        binding.btnSendComment.onClick {
            val commentText = binding.etComment.text.toString()
            val hasImage = !imagePath.isNullOrEmpty()
            // Only isEmpty is checked, so whitespace-only text passes. The rejected path still
            // records the send-click event.
            if (commentText.isEmpty() && !hasImage) {
                "请输入文字或选择一张图片".toast()
                trackPageEvent("enter", "回复消息页面", "CM.SendReply.Click")
                return@onClick
            }
            KeyboardHelper.hideKeyboard(hostActivity())
            // A chosen reply takes priority. Otherwise the reply goes to the opened comment.
            val toCommentId = replyId ?: commentId
            // With an image, it is uploaded first and its URL is passed to sendComment. A failed
            // upload or a not-found result stops before anything is sent. The tracking call at the
            // end runs right after the coroutine is launched, not after it finishes.
            if (!imagePath.isNullOrEmpty()) {
                // 上传图片并发表
                launchWithLoadingActivity {
                    val resp = withContext(Dispatchers.IO) {
                        ApiHelper.uploadFile(imagePath ?: "")
                    }
                    if (resp.respIsFail()) {
                        resp.msg.toast()
                        return@launchWithLoadingActivity
                    }
                    // On a successful response, data is assumed to be non-null and an
                    // UploadFileResult.
                    val uploadResult = resp.data!! as UploadFileResult
                    if (uploadResult.isNotFound()) {
                        uploadResult.toastNotFound()
                        return@launchWithLoadingActivity
                    }
                    // sendComment starts its own coroutine, so this one ends as soon as the send
                    // is launched.
                    this@CommentDetailActivity.sendComment(toCommentId, commentText, uploadResult.url)
                }
            } else {
                this.sendComment(toCommentId, commentText, null)
            }
            trackPageEvent("enter", "回复消息页面", "CM.SendReply.Click")
        }

        binding.ivRefresh.onClick {
            binding.refreshLayout.autoRefresh()
        }

        binding.ivClose.onClick {
            this.onBackPressed()
        }

        // Index 0 holds the PostCommentResult.DetailsData top comment. Its binder handles only the
        // like action, and the click is tracked whether or not a request is made.
        this.adapter.register(PostCommentResult.DetailsData::class.java, CommentDetailTopBinder().apply {
            onCommentAction = { commentDetail, _, binding ->
                // 点赞评论
                val isBindPhone = UserSession.user?.isPhone == true
                if (!isBindPhone) {
                    // Users without a bound phone get the tip dialog instead, and no like request
                    // is sent.
                    BindPhoneTipDialog.show(supportFragmentManager)
                } else if (!commentDetail.id.isNullOrEmpty()) {
                    val likeBody = PostLikeBody(commentDetail.id!!, false)
                    launchWithLoadingActivity {
                        val resp = withContext(Dispatchers.IO) {
                            // The current isZan decides between cancel and set. The local state
                            // and views change only after the server succeeds, and like()/unlike()
                            // flip isZan inside the matching branch below.
                            if (commentDetail.isZan) {
                                ApiHelper.communityApi.postCancelZan(likeBody)
                            } else {
                                ApiHelper.communityApi.postSetZan(likeBody)
                            }
                        }
                        if (resp.respIsFail()) {
                            resp.msg.toast()
                            return@launchWithLoadingActivity
                        }
                        if (commentDetail.isZan) {
                            commentDetail.unlike()
                            binding.ivLike.visible()
                            binding.svgLikeView.gone()
                            binding.ivLike.setImageResource(2131231898)
                            binding.tvLikeNum.setTextColor(Color.parseColor("#999999"))
                            binding.tvLikeNum.text = commentDetail.zanNum.toString()
                        } else {
                            commentDetail.like()
                            binding.ivLike.invisible()
                            binding.svgLikeView.visible()
                            binding.svgLikeView.startAnimation()
                            // When the SVGA callback fires, it shows the static icon again and
                            // hides the animation view.
                            binding.svgLikeView.callback = SvgaCallbackAdapter {
                                binding.ivLike.visible()
                                binding.svgLikeView.gone()
                            }
                            binding.ivLike.setImageResource(2131231901)
                            binding.tvLikeNum.setTextColor(Color.parseColor("#F69547"))
                            binding.tvLikeNum.text = commentDetail.zanNum.toString()
                        }

                        // Posted after the toggle, so it carries the new like state, keyed by this
                        // screen's commentId.
                        EventBus.getDefault().post(CommentLikeEvent(commentId, valueOrDefault(commentDetail.isZan, false)))
                    }
                }
                TrackHelper.onClickEvent("CM.Like.Click", "评论")
            }
        })

        // Tapping a reply row hides the keyboard and opens a menu whose reply, delete and report
        // actions are wired up before the menu is built.
        this.adapter.register(PostCommentResult.DetailsData.SecondaryComment::class.java, CommentDetailItemBinder().apply {
            itemClickListener = { comment: PostCommentResult.DetailsData.SecondaryComment, position: Int ->
                KeyboardHelper.hideKeyboardFor(binding.etComment)
                val menuDialog = PostMoreMenuDialog(hostActivity())
                menuDialog.show()
                menuDialog.onReplyClick = {
                    binding.root.postDelayed({
                        // Set 100 ms later through the root view's message queue. The next send
                        // then targets this reply, while the hint stays unchanged.
                        replyId = comment.id
                    }, 100)
                }
                menuDialog.onDeleteClick = {
                    DelConfirmDialog(hostActivity()).apply {
                        show()
                        onConfirm = {
                            dismiss()
                            val commentId = comment.id
                            if (!commentId.isNullOrEmpty()) {
                                // The row position captured when the menu opened is passed on, and
                                // delComment removes that index only after the server succeeds.
                                val idBody = IdBody(commentId)
                                launchWithLoadingActivity {
                                    this@CommentDetailActivity.delComment(position, idBody)
                                }
                            }
                            postDetail?.let { post ->
                                ThinkingHelper.trackWithTry {
                                    // Recorded right after confirmation, whatever the request
                                    // outcome, and only when a post was passed in. Missing fields
                                    // default to "" and 0.
                                    trackPostAction("删除", "回复", post.plateName ?: "", post.picture?.size ?: 0, post.content?.length ?: 0, post.isVoice)
                                    post.audio
                                }
                            }
                        }
                    }
                }
                menuDialog.onReportClick = {
                    val commentId = comment.id
                    if (!commentId.isNullOrEmpty()) {
                        val context = hostActivity()
                        ReportActivity.startForResult(context) {
                            // The value returned by ReportActivity is sent together with the
                            // reply's id.
                            val postIdBody = ReportStringBody(commentId, it)
                            launchWithLoadingActivity {
                                val resp = withContext(Dispatchers.IO) {
                                    ApiHelper.communityApi.reportComments(postIdBody)
                                }
                                if (resp.respIsFail()) {
                                    resp.msg.toast()
                                    return@launchWithLoadingActivity
                                }
                                "举报成功".toast()
                            }
                        }
                    }
                }
                menuDialog.buildReplyMenu()
                menuDialog.buildMoreMenu(comment.userId)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity())
        binding.recyclerView.adapter = adapter
        // 1 dp dividers inset 55 dp from the start edge, with none after the last row.
        binding.recyclerView.addItemDecoration(ivBindingItemDecoration().apply {
            paint.color = Color.parseColor("#E8EBFF")
            paintWidth = this@CommentDetailActivity.dp2px(1f).toInt()
            startPadding = this@CommentDetailActivity.dp2px(55f)
            endPadding = 0f
            showLastDivider = false
        })

        // Pull-to-refresh reloads from page 1, and pull-up fetches the page that `page` currently
        // points to.
        binding.refreshLayout.setOnRefreshListener {
            this.loadComments()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            this.loadMore()
        }

        // A black overlay with alpha 0xB3, about 70% opacity, behind the panel.
        binding.root.setBackgroundColor(Color.parseColor("#B3000000"))

        // Slides the panel up from one of its own heights below into place over 500 ms.
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        anim.duration = 500
        binding.contentLayout.startAnimation(anim)
    }


    override fun initListener() {
        KeyboardHelper.registerKeyboardListener(this) {
            // The input bar moves by the value the listener supplies. If the list is already at
            // its bottom, it scrolls to the end so the newest rows stay in view.
            binding.bottomLayout.translationY = it.toFloat()
            if (!binding.recyclerView.canScrollVertically(1)) {
                // 滑动到底部
                binding.recyclerView.smoothScrollToPosition(binding.recyclerView.adapter!!.itemCount)
            }
        }

        // A tap outside the panel first only hides an open keyboard. A tap with no keyboard open
        // closes the screen.
        binding.root.onClick { _ ->
            if (KeyboardHelper.isKeyboardVisible(hostActivity())) {
                KeyboardHelper.hideKeyboard(hostActivity())
            } else {
                onBackPressed()
            }
        }

        // Taps inside the panel are handled here, so they only hide the keyboard and never close
        // the screen.
        binding.contentLayout.onClick {
            KeyboardHelper.hideKeyboard(hostActivity())
        }

        binding.btnChoiceImg.onClick {
            // The picker allows one image. The first path replaces any earlier choice.
            ImagePickerHelper.pickImages(hostActivity(), 1) {
                this.imagePath = it.first()
                this.updateImagePreview()
            }
            ThinkingHelper.trackButtonClick("星空营地评论选图片按钮","评论详情")
        }

        binding.ivDelImg.onClick {
            this.imagePath = null
            this.updateImagePreview()
        }
    }

    override fun createBinding(): CommentDetailBinding {
        // Each required view is looked up in order, and missingId is set just before each lookup.
        // When a view is absent the run block exits, missingId still holds that id, and its
        // resource name goes into the exception. Two of the views are checked but not kept in the
        // binding, and the root must be a WatchKeyboardLayout.
        val view = layoutInflater.inflate(2131492912, null, false)
        var missingId = 2131296357
        run {
            val addImageView = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131296409
            val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131296460
            val btnChoiceImg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296549
            val btnSendComment = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296653
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131296723
            val etComment = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = 2131296866
            val ivAddImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296912
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131296927
            val ivDelImg = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131297056
            val ivRefresh = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131297332
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@run
            missingId = 2131297335
            val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(view, missingId) ?: return@run
            missingId = 2131297685
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = 2131297970
            ViewBindings.findChildViewById<XLTextView>(view, missingId) ?: return@run
            return CommentDetailBinding(
                view as WatchKeyboardLayout, addImageView, bottomLayout, btnChoiceImg, btnSendComment,
                contentLayout, etComment, ivAddImage, ivClose, ivDelImg, ivRefresh, recyclerView, refreshLayout
            )
        }
        // Reached only when a lookup inside run returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Hides the keyboard, then slides the panel down over 500 ms. fillAfter keeps it off screen
     * until the end listener clears the dim background and finishes the activity.
     * super.onBackPressed is not called.
     */
    override fun onBackPressed() {
        KeyboardHelper.hideKeyboardFor(binding.etComment)
        KeyboardHelper.hideKeyboard(this)
        // 消失动画
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        anim.duration = 500
        anim.fillAfter = true
        anim.onAnimationEnd {
            binding.root.setBackgroundColor(0)
            finish()
        }
        binding.contentLayout.startAnimation(anim)
    }

    private fun updateImagePreview() {
        // The preview is shown only for a non-empty path. The image is loaded with corners of
        // about 10 dp.
        binding.addImageView.visibility = if (imagePath.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (imagePath != null) {
            binding.ivAddImage.loadRoundImage(imagePath!!, dp2px(10f).toInt())
        }
    }

    /**
     * Resets to page 1 and replaces the whole list with the top comment followed by the first page
     * of replies. page then becomes 2. The refresh indicator is stopped before the result is
     * checked, so it stops on failure too.
     */
    private fun loadComments() {
        if (commentId.isNullOrEmpty()) {
            return
        }
        page = 1
        launchWithLoadingActivity(false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostCommentsDetails(commentId!!, page)
            }
            binding.refreshLayout.finishRefresh()
            if (resp.isFailure()) {
                resp.msg.toast()
                return@launchWithLoadingActivity
            }
            val result = resp.data as CommentDetailResult?
            val detailsData = result?.detailsData ?: return@launchWithLoadingActivity
            this@CommentDetailActivity.comments.clear()
            this@CommentDetailActivity.comments.add(detailsData)
            this@CommentDetailActivity.comments.addAll(detailsData.secondaryComments ?: emptyList())
            this@CommentDetailActivity.adapter.notifyDataSetChanged()
            this@CommentDetailActivity.page++
        }
    }

    fun loadMore() {
        launchWithLoadingActivity {
            val resp = withContext(Dispatchers.IO) {
                // Only the reply list from this response is used. The top comment it carries is
                // ignored.
                ApiHelper.communityApi.getPostCommentsDetails(commentId!!, page)
            }
            if (resp.isFailure()) {
                binding.refreshLayout.finishLoadMore(false)
                resp.msg.toast()
                return@launchWithLoadingActivity
            }
            val result = resp.data as CommentDetailResult?
            val detailsData = result?.detailsData ?: run {
                binding.refreshLayout.finishLoadMore(false)
                return@launchWithLoadingActivity
            }
            val secondaryComments = detailsData.secondaryComments ?: emptyList()
            if (secondaryComments.isEmpty()) {
                // An empty page marks the end of the data and does not advance page.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingActivity
            }
            this@CommentDetailActivity.comments.addAll(secondaryComments)
            // The range starts at the old size. For example, 11 rows plus 10 new replies gives 21
            // rows, and the insert starts at index 11 with a count of 10.
            this@CommentDetailActivity.adapter.notifyItemRangeInserted(this@CommentDetailActivity.comments.size - secondaryComments.size, secondaryComments.size)
            binding.refreshLayout.finishLoadMore()
            this@CommentDetailActivity.page++
        }
    }

    override fun initData() {
        // The first load. Later loads come from refresh and load-more.
        this.loadComments()
    }


    /**
     * index is the adapter position of the tapped reply. The list and adapter change only after
     * the server reports success.
     */
    private suspend fun delComment(index: Int, commentIdBody: IdBody) {
        val resp = withContext(Dispatchers.IO) {
            ApiHelper.communityApi.delComment(commentIdBody)
        }
        if (resp.respIsFail()) {
            resp.msg.toast()
            return
        }
        "删除成功".toast()
        this@CommentDetailActivity.comments.removeAt(index)
        this@CommentDetailActivity.adapter.notifyItemRemoved(index)
    }

    /**
     * A null or empty target returns without any feedback. Phone binding is checked before general
     * failure, so those users see the tip dialog instead of the error message.
     */
    private fun sendComment(commentId: String?, content: String, picUrl: String?) {
        if (commentId.isNullOrEmpty()) {
            return
        }
        val commentIdBody = ReplyCommentBody(commentId, content, picUrl)
        this.launchWithLoadingActivity {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.replyComment(commentIdBody)
            }
            KeyboardHelper.hideKeyboard(hostActivity())
            if (resp.needBindPhone()) {
                BindPhoneTipDialog.show(this@CommentDetailActivity.supportFragmentManager)
                return@launchWithLoadingActivity
            }
            if (resp.isFailure()) {
                resp.msg.toast()
                return@launchWithLoadingActivity
            }
            // Null reply data ends here, leaving the typed text, reply target and image as they
            // were.
            val data = resp.data as PostCommentResult.DetailsData.SecondaryComment?
                ?: return@launchWithLoadingActivity
            try {
                // Position 1 places the new reply right after the top comment. If the list is
                // empty, add(1) throws, and the catch passes the error to NetHelper.handleError.
                this@CommentDetailActivity.comments.add(1, data)
                this@CommentDetailActivity.adapter.notifyItemInserted(1)
                this@CommentDetailActivity.binding.recyclerView.scrollToPosition(0)
            } catch (e: Throwable) {
                NetHelper.handleError(e, true)
            }
            // After a successful send, the text, reply target, hint and attached image are all
            // reset for the next reply.
            this@CommentDetailActivity.binding.etComment.setText("")
            replyId = null
            this@CommentDetailActivity.binding.etComment.hint = "TA正在等你说点什么哦～"
            KeyboardHelper.hideKeyboardFor(binding.etComment)
            imagePath = null
            updateImagePreview()
        }
    }

}
