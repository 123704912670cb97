/*
 * Shows a paged list of replies addressed to the current user and lets them reply to, report or
 * delete each entry. getList loads page 1 and replaces the list, while loadMore appends later
 * pages. Both share pageIndex, which holds the next page to request. The MultiTypeAdapter wraps
 * the same comments list, so each change to that list is followed by a notify call. Item callbacks
 * open dialogs or other screens, and each network request runs on Dispatchers.IO inside
 * launchWithLoadingActivity.
 */
package com.solnevik.sleep.pages.community.comment

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.addLinearDivider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.ReplyCommentBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.resp.CommunityCommentsResult.DetailsData
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.community.CommentInputDialog
import com.solnevik.sleep.pages.community.DelConfirmDialog
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.community.PublishPostActivity
import com.solnevik.sleep.pages.community.dialogs.PostMoreMenuDialog
import com.solnevik.sleep.pages.community.mine.CommunityMineActivity
import com.solnevik.sleep.pages.dormitory.ReportActivity
import app.binding.ActivityCommunityCommentsBinding
import keyboard.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stateview.StateViewFactory
import app.touch.StatusBarUtils
import density.DensityUtils
import app.util.ViewUtils

/**
 * 社区消息页面
 */
class CommunityCommentsActivity : ViewBindingActivity<ActivityCommunityCommentsBinding>() {

    /**
     * Built on first use around refreshLayout, so binding must already be inflated when getList
     * first calls showLoading; the loading and empty layouts are passed as raw resource ids.
     */
    private val stateView by lazy {
        StateViewFactory.StateViewConfig().apply {
            setLoadingLayout(2131493456)
            setEmptyLayout(2131493471)
        }.build(binding.refreshLayout)
    }

    /**
     * Next page number to fetch: getList resets it to 1 and each non-empty page adds one, so after
     * a refresh that returns results it is 2, and the first loadMore asks for page 2.
     */
    private var pageIndex = 1
    /**
     * Created on the first reply tap and reused for later taps; replayComment dismisses it after a
     * successful send.
     */
    private var inputDialog: CommentInputDialog? = null
    /**
     * Backing list shared with the adapter; every change to it must be paired with the matching
     * notify call.
     */
    private val comments = ArrayList<DetailsData>()

    private val adapter: MultiTypeAdapter = MultiTypeAdapter(comments).apply {
        register(DetailsData::class.java, CommentsItemBinder().also {
            // Each tap reuses the one input dialog but sets a fresh hint built from the tapped
            // comment's nickName and a fresh onSendListener, so a send replies to the comment
            // tapped last.
            it.onReplyClick = { c ->
                if (inputDialog == null) {
                    inputDialog = CommentInputDialog(activity)
                }
                inputDialog?.show()
                val replyText = String.format("回复@%s:", c.nickName)
                inputDialog?.binding?.etComment?.setHint(replyText)
                inputDialog?.onSendListener = { content, imgPath ->
                    val action = { url: String? ->
                        KeyboardHelper.hideKeyboard(this@CommunityCommentsActivity)
                        val body = ReplyCommentBody(c.id, content, url)
                        replayComment(body)
                    }
                    if (!imgPath.isNullOrEmpty()) {
                        // With an image attached, the file is uploaded first, and the reply is
                        // sent only if the upload succeeds and the returned image is not marked
                        // not found; otherwise a toast is shown and no reply is sent.
                        this@CommunityCommentsActivity.launchWithLoadingActivity {
                            val uploadResp = withContext(Dispatchers.IO) {
                                ApiHelper.uploadFile(imgPath)
                            }
                            if (uploadResp.isFailure()) {
                                ViewUtils.toast(uploadResp.msg)
                            } else {
                                val imgResp = uploadResp.data!!
                                if (imgResp.isNotFound().not()) {
                                    action(imgResp.url)
                                } else {
                                    imgResp.toastNotFound()
                                }
                            }
                        }
                    } else {
                        // Text-only reply, so the image url in ReplyCommentBody is null.
                        action(null)
                    }
                }
                TrackHelper.trackEventWithParam("CM.SendReply.Click", "回复消息页面")
            }
            it.onAvatarClick = { c ->
                CommunityMineActivity.start(activity, c.userId)
            }
            // The inverse of isCommentPost is passed as the newMessage flag, along with the post
            // id and commentsId.
            it.itemClickListener = { c, position ->
                val newMessage = !c.isCommentPost
                PostDetailActivity.start(activity, c.postData?.id, c.commentsId, newMessage)
            }
            // Builds the menu from the comment author's userId, then wires the report and delete
            // actions; each of them does nothing when the comment id is null or empty.
            it.onMoreClick = { c, position ->
                val moreDialog = PostMoreMenuDialog(activity)
                moreDialog.show()
                moreDialog.buildMoreMenu(c.userId)
                moreDialog.onReportClick = {
                    val reportId = c.id
                    if (!reportId.isNullOrEmpty()) {
                        // The report screen returns a reason code through this callback; the
                        // comment id and that code together form the report body.
                        ReportActivity.startForResult(activity) { code ->
                                val body = ReportStringBody(reportId, code)
                                this@CommunityCommentsActivity.launchWithLoadingActivity {
                                    val resp = withContext(Dispatchers.IO) {
                                        ApiHelper.communityApi.reportComments(body)
                                    }
                                    if (resp.respIsFail()) {
                                        ViewUtils.toast(resp.msg)
                                    } else {
                                        ViewUtils.toast("举报成功")
                                    }
                                }
                            }
                    }
                }
                moreDialog.onDeleteClick = {
                    val delDialog = DelConfirmDialog(activity)
                    delDialog.show()
                    val action = {
                        val delId = c.id
                        if (!delId.isNullOrEmpty()) {
                            val body = IdBody(delId)
                            this@CommunityCommentsActivity.launchWithLoadingActivity {
                                val resp = withContext(Dispatchers.IO) {
                                    ApiHelper.communityApi.delComment(body)
                                }
                                if (resp.respIsFail()) {
                                    ViewUtils.toast(resp.msg)
                                } else {
                                    ViewUtils.toast("删除成功")
                                    // position is the adapter position captured when the more
                                    // button was tapped; the item is removed from both the list
                                    // and the adapter so the two stay in step.
                                    comments.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                }
                            }
                        }
                    }
                    delDialog.onConfirm = {
                        delDialog.dismiss()
                        action.invoke()
                    }
                }
            }
        })
    }

    override fun initView() {
        TrackHelper.trackEvent("CM.ReplyMessage.Show")
        StatusBarUtils.setTransparentStatusBar(this)
        binding.apply {
            ViewUtils.onClick(ivBack) { finish() }
            // Keep the title bar below the status bar
            ViewCompat.setOnApplyWindowInsetsListener(titleBar) { view, insets ->
                val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // Top padding takes the status bar height while the other paddings are kept;
                // returning insets passes them on unchanged.
                view.setPadding(view.paddingLeft, statusBar.top, view.paddingRight, view.paddingBottom)
                insets
            }
            refreshLayout.setOnLoadMoreListener { this@CommunityCommentsActivity.loadMore() }
            // Pull-to-refresh passes false so the state view's loading layout is skipped, since
            // the refresh header already shows progress.
            refreshLayout.setOnRefreshListener {
                this@CommunityCommentsActivity.getList(false)
            }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter

            // Items are separated by 6dp, converted to pixels, in a light fill color.
            recyclerView.addLinearDivider(Color.parseColor("#F1F3FF"), DensityUtils.dp2px(this@CommunityCommentsActivity, 6f).toInt())
        }
    }

    /**
     * Resets to page 1 and, on a non-empty result, replaces the whole list; showLoading defaults
     * to true and only the refresh listener passes false.
     */
    private fun getList(showLoading: Boolean = true) {
        if (showLoading) stateView.showLoading()
        pageIndex = 1
        launchWithLoadingActivity(canCancel = false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getReplyToMe(pageIndex)
            }
            // Called before the failure check, so the refresh indicator stops whether or not the
            // request succeeded.
            binding.refreshLayout.finishRefresh()
            if (resp.isFailure()) {
                ViewUtils.toast(resp.msg)
                return@launchWithLoadingActivity
            }
            // A null detailsData is handled the same way as an empty page.
            val list = resp.data!!.detailsData ?: emptyList()
            if (list.isEmpty()) {
                // An empty first page shows the empty layout with a prompt text and reveals its
                // confirm button, which opens the new-post screen.
                val emptyHost = stateView.host()
                emptyHost.setEmptyMessage(
                    2131297781,
                    "当前还没有新消息，快去\n星空营地发布动态，与大家互动吧~"
                )
                emptyHost.findView<View>(R.id.em_state_view_layout_confirm)?.let { btn ->
                    ViewUtils.show(btn)
                    ViewUtils.onClick(btn) {
                        PublishPostActivity.startNewPost(activity)
                    }
                }
            } else {
                stateView.showContent()
                comments.clear()
                comments.addAll(list)
                adapter.notifyDataSetChanged()
                // Page 1 is now loaded, so the next loadMore requests page 2.
                pageIndex++
            }
        }
    }

    /**
     * Sends the reply body built in the reply callback; the input dialog closes only on success,
     * so on failure it stays open and the typed text can be sent again.
     */
    private fun replayComment(body: ReplyCommentBody) {
        launchWithLoadingActivity {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.replyComment(body)
            }
            if (resp.isFailure()) {
                ViewUtils.toast(resp.msg)
            } else {
                ViewUtils.toast("回复成功")
                inputDialog?.dismiss()
            }
        }
    }

    private fun loadMore() {
        launchWithLoadingActivity(canCancel = false) {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getReplyToMe(pageIndex)
            }
            // Called before the failure check, so the load-more footer stops in every case; on
            // failure pageIndex is unchanged and the same page is requested next time.
            binding.refreshLayout.finishLoadMore()
            if (resp.isFailure()) {
                ViewUtils.toast(resp.msg)
                return@launchWithLoadingActivity
            }
            val list = resp.data!!.detailsData ?: emptyList()
            if (list.isEmpty()) {
                // An empty page ends paging and leaves pageIndex unchanged.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                comments.addAll(list)
                // The start index is the old size: with 20 items and a 10-item page, size becomes
                // 30, so positions 20 through 29 are announced as inserted.
                adapter.notifyItemRangeInserted(comments.size - list.size, list.size)
                pageIndex++
            }
        }
    }

    override fun createBinding(): ActivityCommunityCommentsBinding {
        return ActivityCommunityCommentsBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    /**
     * The first load starts here, with the state view's loading layout shown.
     */
    override fun initListeners() {
        getList()
    }


    companion object {
        private const val CODE_REPORT = 111
    }
}
