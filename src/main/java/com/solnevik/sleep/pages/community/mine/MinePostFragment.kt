/*
 * Shows a scrolling list of one user's community posts, or the signed-in user's own posts when no
 * user id argument is given, backed by a MultiTypeAdapter wrapped in a state adapter that can show
 * loading and empty layouts. The first page is fetched in setupListeners, and later pages are
 * appended in onLoadMore using the last post's createTimestamp as the cursor. Item binder
 * callbacks open an actions dialog for deleting, reporting or changing visibility, toggle likes,
 * open post details and save images. Each network call runs on Dispatchers.IO, then edits the
 * shared posts list and notifies the adapter by position. EventBus delete events are received
 * between initView and onDestroyView, and shared audio playback is paused or stopped as the page
 * leaves the screen.
 */
package com.solnevik.sleep.pages.community.mine

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.addLinearDivider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingPageFragment
import com.bumptech.glide.Glide
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.DelPostEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.req.PostLikeBody
import com.solnevik.sleep.beans.req.ReportStringBody
import com.solnevik.sleep.beans.resp.PostResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.MinePostMoreDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.community.DelConfirmDialog
import com.solnevik.sleep.pages.community.PostDetailActivity
import com.solnevik.sleep.pages.community.dialogs.SaveImageDialog
import com.solnevik.sleep.pages.dormitory.ReportActivity
import app.alarm.AudioPlayer
import app.alarm.SaveBitmapTarget
import app.alarm.UserSession
import app.binding.RecyclerRefreshBinding
import density.dpToPx
import events.registerSafely
import ext.gone
import extensions.invisible
import extensions.show
import extensions.toast
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.recycler.ItemAdapter
import state.StateLayout
import svga.SvgaCallback

class MinePostFragment : BaseBindingPageFragment<RecyclerRefreshBinding>() {
    /**
     * Read once from the arguments; null means the page lists the signed-in user's own posts.
     */
    private val userId by lazy {
        arguments?.getString("extra_user_id")
    }
    /**
     * Backing list shared with adapter; every change here is followed by a matching notify call on
     * adapter so positions stay in step.
     */
    private val posts = ArrayList<PostResult.DetailsData>()
    private val adapter = MultiTypeAdapter(posts)
    /**
     * Built on first use and never rebuilt, so the self/other decision and the empty layout are
     * fixed for the fragment's lifetime.
     */
    private val stateAdapter by lazy {
        // 判断是否为自己，默认为自己 不传id
        val isSelf = if (userId != null) {
            // If the session holds no user, the JSON stored under "user" is decoded and cached
            // back into UserSession; if nothing is stored, user stays null, and with a non-null
            // userId the comparison below gives false, so the other-user empty layout is used.
            var user = UserSession.user
            if (user == null) {
                val userJson = KVConfig.kv.getString("user", "")
                if (!userJson.isNullOrEmpty()) {
                    user = NetHelper.json.decodeFromString<User>(userJson)
                    UserSession.user = user
                }
            }
            userId == user?.id
        } else {
            true
        }
        // The signed-in user's own list and another user's list use different empty-state layouts.
        val layoutRes = if (isSelf) R.layout.nodata_mine_list else R.layout.nodata_other_list
        val builder = ItemAdapter.Builder()
        builder.states["TYPE_STATE_EMPTY"] = StateLayout(layoutRes)
        builder.states["TYPE_STATE_LOADING"] = StateLayout(R.layout.loading_height2)
        Objects.requireNonNull(adapter, "adapter can not be null")
        ItemAdapter<RecyclerView.ViewHolder>(builder, adapter, null)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerRefreshBinding =
        RecyclerRefreshBinding.inflate(inflater, container, false)

    /**
     * Performs the initial load with a null timestamp, which the same endpoint receives from
     * onLoadMore when the list is empty.
     */
    override fun setupListeners() {
        launchWithLoadingFragment(null) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostIndexMyPostData(userId, null)
            }
            // Runs before the failure check, so the refresh indicator is finished whether or not
            // the call succeeded.
            binding.refreshLayout.finishRefresh()
            if (result.isFailure) {
                result.msg.toast()
                return@launchWithLoadingFragment
            }
            // A missing data object and a missing list are both treated as an empty page.
            val postList = result.data?.detailsData ?: emptyList()
            if (postList.isEmpty()) {
                // The publish button in the empty layout closes the hosting activity after a 100
                // ms delay posted on the refresh layout.
                stateAdapter.clickListeners[R.id.tv_publish] = View.OnClickListener {
                    binding.refreshLayout.postDelayed({
                        requireActivity().finish()
                    }, 100)
                }
                stateAdapter.state = "TYPE_STATE_EMPTY"
                stateAdapter.notifyDataSetChanged()
                // With no posts there is no timestamp to page from, so load more is turned off.
                binding.refreshLayout.setEnableLoadMore(false)
                return@launchWithLoadingFragment
            }

            // Replaces rather than appends, so running this load again does not duplicate rows.
            posts.clear()
            posts.addAll(postList)
            adapter.notifyDataSetChanged()
        }

    }

    override fun initView() {
        // Paired with the unregister in onDestroyView; onDelPostEvent only receives events while
        // registered.
        EventBus.getDefault().registerSafely(this)
        binding.apply {
            val binder =
                MinePostItemBinder().apply {
                    onPostClick = { item, _ ->
                        PostDetailActivity.start(requireActivity(), item.id, trackEvent = "")
                    }
                    // The position passed here is later used to remove or refresh this row once
                    // the server call succeeds.
                    onItemClick = { item, position ->

                        val dialog = MinePostMoreDialog(requireActivity())
                        dialog.show()
                        var currentUserId = userId
                        if (currentUserId == null) {
                            var user = UserSession.user
                            if (user == null) {
                                val userJson = KVConfig.kv.getString("user", "")
                                if (!userJson.isNullOrEmpty()) {
                                    user = NetHelper.json.decodeFromString<User>(userJson)
                                    UserSession.user = user
                                }
                            }
                            currentUserId = user?.id
                        }
                        dialog.buildItems(item.selfVisible, currentUserId ?: "")
                        dialog.onDelete = {
                            val postId = item.id
                            val dialog = DelConfirmDialog(requireActivity())
                            dialog.show()
                            dialog.onConfirm = onConfirm@{
                                // The confirm dialog closes first, even when the id is missing and
                                // nothing is sent.
                                dialog.dismiss()
                                if (postId.isNullOrEmpty()) {
                                    return@onConfirm
                                }
                                val body = IdBody(postId)
                                launchWithLoadingFragment {
                                    val result = withContext(Dispatchers.IO) {
                                        ApiHelper.communityApi.delPost(body)
                                    }
                                    if (result.respIsFail()) {
                                        result.msg.toast()
                                        return@launchWithLoadingFragment
                                    }
                                    // The local row is removed only after the server reports
                                    // success, so a failed delete leaves the list unchanged.
                                    posts.removeAt(position)
                                    this@MinePostFragment.adapter.notifyItemRemoved(position)
                                }
                            }
                            ThinkingHelper.trackWithTry {
                                item.apply {
                                    trackPost(
                                        "", "",
                                        this.plateName ?: "", this.picture?.size ?: 0,
                                        this.content?.length ?: 0, this.isVoice()
                                    )
                                }

                            }
                        }
                        dialog.onReport = dialog@{
                            // 举报
                            val postId = item.id
                            // A post without an id cannot be reported, so the report screen is not
                            // opened.
                            if (postId.isNullOrEmpty()) {
                                return@dialog
                            }
                            // The report screen returns the chosen reason through this callback,
                            // and the report is then sent with the post id.
                            ReportActivity.startForResult(requireActivity()) { reason ->
                                val body = ReportStringBody(postId, reason)
                                launchWithLoadingFragment {
                                    val result = withContext(Dispatchers.IO) {
                                        ApiHelper.communityApi.reportPost(body)
                                    }
                                    if (result.respIsFail()) {
                                        result.msg.toast()
                                        return@launchWithLoadingFragment
                                    }
                                    "".toast()
                                }
                            }
                        }
                        dialog.onVisibilityChange = dialog@{ visibility ->
                            // 可见性变化
                            if (item.id.isNullOrEmpty()) {
                                return@dialog
                            }

                            // A visibility of 0 calls postVisible and any other value calls
                            // postSelfVisible; item.selfVisible is updated only after success, so
                            // the row rebinds with the confirmed value.
                            val body = IdBody(item.id)
                            launchWithLoadingFragment {
                                val result = withContext(Dispatchers.IO) {
                                    if (visibility == 0) {
                                        ApiHelper.communityApi.postVisible(body)
                                    } else {
                                        ApiHelper.communityApi.postSelfVisible(body)
                                    }
                                }
                                if (result.respIsFail()) {
                                    result.msg.toast()
                                    return@launchWithLoadingFragment
                                }
                                item.selfVisible = visibility
                                this@MinePostFragment.adapter.notifyItemChanged(position)
                            }
                        }
                    }
                    // The endpoint is chosen from the current isZan state, while the body always
                    // carries true.
                    onLikeClick = onLikeClick@{ item, _, binding ->
                        // 点赞:取消点赞
                        if (item.id.isNullOrEmpty()) return@onLikeClick
                        val body = PostLikeBody(item.id, true)
                        launchWithLoadingFragment(null) {
                            val result = withContext(Dispatchers.IO) {
                                if (item.isZan) {
                                    ApiHelper.communityApi.postCancelZan(body)
                                } else {
                                    ApiHelper.communityApi.postSetZan(body)
                                }
                            }
                            if (result.respIsFail()) {
                                result.msg.toast()
                                return@launchWithLoadingFragment
                            }

                            // isZan still holds the state from before the request, because only
                            // unlike and like change it, so this branch means the post was liked
                            // and is now being unliked.
                            if (item.isZan) {
                                item.unlike()
                                binding.ivLike.show()
                                binding.svgLikeView.gone()
                                binding.ivLike.setImageResource(R.drawable.ic_unlike)
                                binding.tvLikeNum.text = item.zanNum.toString()
                            } else {
                                item.like()
                                // For a new like, the static icon is hidden while the SVGA
                                // animation plays, and the callback swaps the static icon back
                                // when the animation ends.
                                binding.ivLike.invisible()
                                binding.svgLikeView.show()
                                binding.svgLikeView.e()
                                binding.svgLikeView.callback = SvgaCallback {
                                    binding.svgLikeView.gone()
                                    binding.ivLike.show()
                                }
                                binding.ivLike.setImageResource(R.drawable.ic_like)
                                binding.tvLikeNum.text = item.zanNum.toString()
                            }
                        }

                    }
                    // Links are treated as images: choosing save loads the link as a bitmap and
                    // hands it to SaveBitmapTarget.
                    onLinkClick = { link ->
                        SaveImageDialog(requireActivity()).run {
                            show()
                            onSaveClick = onSaveClick@{
                                val activity = requireActivity()
                                // Glide rejects loads started with a destroyed activity, so saving
                                // is skipped when the activity is finishing or gone.
                                if (activity.isDestroyed || activity.isFinishing) {
                                    return@onSaveClick
                                }
                                Glide.with(activity)
                                    .asBitmap()
                                    .load(link)
                                    .into(SaveBitmapTarget())
                            }
                        }
                    }
                }
            // The binder must be registered before the RecyclerView asks the adapter for views.
            adapter.register(PostResult.DetailsData::class.java, binder)
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            // The RecyclerView is given the state adapter that wraps adapter, so the empty and
            // loading layouts can replace the post rows.
            recyclerView.adapter = stateAdapter
            // Adds 6 dp of transparent spacing between rows.
            recyclerView.addLinearDivider(
                Color.TRANSPARENT, dpToPx(6f).toInt(),
            )
            // Pull to refresh is off; the only further loading is through load more.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnLoadMoreListener { onLoadMore() }
        }
    }

    private fun onLoadMore() {
        // The cursor is the createTimestamp of the last loaded post; with an empty list it is
        // null, the same as the initial request.
        val timeStamp = posts.lastOrNull()?.createTimestamp
        // The onError callback finishes load more as failed, so the footer does not stay in the
        // loading state.
        launchWithLoadingFragment(onError = { binding.refreshLayout.finishLoadMore(false) }) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostIndexMyPostData(userId, timeStamp)
            }
            if (result.isFailure) {
                binding.refreshLayout.finishLoadMore(false)
                result.msg.toast()
                return@launchWithLoadingFragment
            }

            val postList = result.data?.detailsData ?: emptyList()
            if (postList.isEmpty()) {
                // An empty page means the end of the list, so the footer switches to its
                // no-more-data state.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchWithLoadingFragment
            }
            binding.refreshLayout.finishLoadMore()
            posts.addAll(postList)
            // The insert range is computed after the append; for example, with 10 posts and 5 new
            // ones posts.size is 15, so 5 items are inserted starting at position 10.
            adapter.notifyItemRangeInserted(posts.size - postList.size, postList.size)
        }
    }

    /**
     * Delivered on the main thread; only the first post with the event's id is removed, and an id
     * that is not in the list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDelPostEvent(event: DelPostEvent) {
        val index = posts.indexOfFirst { it.id == event.id }
        if (index < 0) return
        posts.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    override fun onDestroyView() {
        // Unregisters here because registration happened in initView, which sets up the view
        // hierarchy.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Playback is fully stopped once the page is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        // 停止播放
        AudioPlayer.stop2()
    }
    /**
     * Pausing keeps the shared player's position, while the shared play icon has its animation
     * stopped and is reset to the play image.
     */
    override fun onPause() {
        super.onPause()
        // 语音
        val mediaPlayer: MediaPlayer? = AudioPlayer.mediaPlayer
        mediaPlayer?.pause()
        val audioPlayerRef = AudioPlayer.iconRef
        // The icon is reached through a reference that can yield null, in which case only the
        // player is paused.
        val audioPlayerIcon = audioPlayerRef?.get()
        val drawable = audioPlayerIcon?.drawable
        if (drawable is AnimationDrawable) {
            drawable.stop()
        }
        audioPlayerIcon?.setImageResource(R.drawable.ic_play)
    }

    companion object
}
