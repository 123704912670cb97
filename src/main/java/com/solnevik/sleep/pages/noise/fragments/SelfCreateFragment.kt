/*
 * Shows the user's own white-noise creations in a paged, pull-to-refresh list. It loads pages from
 * the white-noise API, deletes an item after a confirm dialog, and toggles playback when an item
 * is tapped. reloadData resets paging and replaces the list, while load-more appends the next
 * page. Play state is kept in CreatePagerFragment's shared lastPlayId and currentAuthoring fields,
 * which the click and event handlers change before rebinding every row. The fragment registers
 * with EventBus and MixerAudioPlayer in initData, and removes only the player listener in
 * onDestroy.
 */
package com.solnevik.sleep.pages.noise.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.addSpacings
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingPageFragment
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.PlayFreeChoiceEvent
import com.solnevik.sleep.beans.event.PublishSelfCreateEvent
import com.solnevik.sleep.beans.event.WhiteNoiseItemPlayEvent
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.UserCreateResult
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.noise.binders.UserCreateItemBinder
import app.binding.RecyclerRefreshPageBinding
import events.registerIfNeeded
import fragmentext.dipToPixels
import fragmentext.dismissLoadingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import toastext.toastS
import java.util.ArrayList

@SuppressLint("NotifyDataSetChanged")
class SelfCreateFragment : BaseBindingPageFragment<RecyclerRefreshPageBinding>() {

    /**
     * The adapter is built on this same list, so every change to it must be followed by a matching
     * notify call.
     */
    private val items = ArrayList<UserCreateResult.AuthoringData>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Holds the next page number to request. It is 1 during a reload and becomes 2 after a first
     * page that succeeds and is not empty.
     */
    private var page = 1
    /**
     * Lazy, so it is built on first use in setupListeners, after the binding exists.
     */
    private val stateView by lazy {
        val builder = StateViewConfig.Builder()
        builder.loadingView = R.layout.layout_loading_view
        builder.errorView = R.layout.layout_empty_view
        builder.build(binding.refreshLayout)
    }
    /**
     * Kept in a field so the same lambda instance can be passed to removeRefreshListener in
     * onDestroy.
     */
    private val refreshListener = {
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        EventBus.getDefault().registerIfNeeded(this)
        MixerAudioPlayer.addRefreshListener(refreshListener)

        binding.refreshLayout.setBackgroundColor(Color.parseColor("#F1F3FF"))
        binding.refreshLayout.apply {
            setOnRefreshListener {
                reloadData()
            }
            // Requests the current page. On failure page is left unchanged, so the next pull asks
            // for the same page again.
            setOnLoadMoreListener { it ->
                this@SelfCreateFragment.launchWithLoadingFragment {
                    val result =
                        withContext(Dispatchers.IO) { ApiHelper.whiteNoiseApi.getMyWhiteNoiseAuthoring(page) }
                    if (result.isFailure) {
                        binding.refreshLayout.finishLoadMore()
                        result.msg.toastS()
                        return@launchWithLoadingFragment
                    }
                    val itemList = result.data!!.authoringData
                    // An empty page marks the end of the data and leaves page unchanged.
                    if (itemList.isEmpty()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        return@launchWithLoadingFragment
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    // With 10 rows shown and 5 new ones, rows 10 to 14 are reported as inserted.
                    val startPos = items.size
                    items.addAll(itemList)
                    adapter.notifyItemRangeInserted(
                        startPos,
                        itemList.size
                    )
                    page++
                }
            }
        }

        adapter.register(UserCreateResult.AuthoringData::class.java, UserCreateItemBinder().apply {
            this.itemClickListener6 = { item, pos ->
                DialogHelper.showDelSelfCreateDialog(parentFragmentManager) {
                    launchWithLoadingFragment {
                        val result = withContext(Dispatchers.IO) {
                            ApiHelper.whiteNoiseApi.delWhiteNoiseAuthoring(
                                LongIdBody(item.id)
                            )
                        }
                        // The loading indicator is hidden before the result is shown.
                        dismissLoadingFragment()
                        if (result.respIsFail()) {
                            result.msg.toastS()
                        } else {
                            "删除成功".toastS()
                            // Removes the row at the position the binder passed with the click. If
                            // it was the last row, the empty view replaces the list.
                            items.removeAt(pos)
                            adapter.notifyItemRemoved(pos)
                            if (items.isEmpty()) {
                                showEmptyView()
                            }
                        }
                    }
                }
            }
            // Marks the player with CREATE_TYPE, sets the pager tab index and posts the play
            // event. This fragment's own handler ignores that event because its type matches.
            this.itemClickListener = { item, pos ->
                // 开始播放
                val currentFragment = this@SelfCreateFragment

                MixerAudioPlayer.setFirstPlay(CREATE_TYPE)
                CreatePagerFragment.tabIndex = 1
                EventBus.getDefault().post(WhiteNoiseItemPlayEvent(CREATE_TYPE))

                currentFragment.launchWithLoadingFragment {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.whiteNoiseApi.playWhiteNoiseAuthoring(LongIdBody(item.id))
                    }
                    if (result.respIsFail()) {
                        result.msg.toastS()
                    }
                }
                MixerAudioPlayer.setOrOff()
                if (CreatePagerFragment.lastPlayId == null || CreatePagerFragment.lastPlayId != item.id) {
                    CreatePagerFragment.lastPlayId = item.id
                    adapter.notifyDataSetChanged()
                    EventBus.getDefault().post(PlayFreeChoiceEvent(item.detailData))
                    //热词
                    val hotKeyWords = ArrayList<String>()
                    item.detailData.forEach {
                        hotKeyWords.add(it.name)
                    }
                    ThinkingHelper.track(hotKeyWords)
                } else {
                    CreatePagerFragment.lastPlayId = null
                    CreatePagerFragment.currentAuthoring = item
                    adapter.notifyDataSetChanged()
                }
            }
        })

        // 设置内部布局下边距值
        val bottomPadding =
            dipToPixels(150f).toInt()
        // The 150dp bottom padding, together with clipToPadding set to false, lets rows scroll
        // into the padded area.
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            bottomPadding
        )
        // 设置布局边距不覆盖内部边距
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addSpacings(Color.parseColor("#F1F3FF"), dipToPixels(4f).toInt())
    }

    /**
     * Detaches from the player so its refreshes stop notifying this adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        MixerAudioPlayer.removeRefreshListener(refreshListener)
    }

    override fun initViews() {

    }

    /**
     * The first load happens here, with the loading view shown until reloadData finishes.
     */
    override fun setupListeners() {
        stateView.showLoadingView()
        reloadData()
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?) =
        RecyclerRefreshPageBinding.inflate(inflater, root)

    /**
     * A newly published creation triggers a full reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishSelfCreateEvent(event: PublishSelfCreateEvent) {
        stateView.showLoadingView()
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhiteNoiseItemPlayEvent(event: WhiteNoiseItemPlayEvent) {
        // Playback started from another type clears the shared play state, so no row here stays
        // marked.
        if (event.type != CREATE_TYPE) {
            CreatePagerFragment.lastPlayId = null
            CreatePagerFragment.currentAuthoring = null
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The error layout doubles as the empty state, with its message text replaced.
     */
    private fun showEmptyView() {
        stateView.showErrorView()
            .errorView?.findViewById<TextView>(R.id.tvEmptyMsg)?.text = "我的创作还是空的呢！"
    }

    /**
     * The refresh spinner is stopped whatever the result. On failure the content view and a toast
     * are shown and items are kept. An empty result shows the empty view and returns without
     * touching items. Otherwise the list is replaced and page moves to 2.
     */
    private fun reloadData() {
        page = 1
        launchWithLoadingFragment {
            val result =
                withContext(Dispatchers.IO) { ApiHelper.whiteNoiseApi.getMyWhiteNoiseAuthoring(page) }
            binding.refreshLayout.finishRefresh()
            if (result.isFailure) {
                stateView.showContentView()
                result.msg.toastS()
                return@launchWithLoadingFragment
            }
            stateView.showContentView()
            val itemList = result.data!!.authoringData
            if (itemList.isEmpty()) {
                showEmptyView()
                return@launchWithLoadingFragment
            }
            items.clear()
            items.addAll(itemList)
            adapter.notifyDataSetChanged()
            page++
        }
    }

    companion object {
        /**
         * Type tag that this list attaches to play events and to the player's first-play marker.
         */
        private const val CREATE_TYPE = 4
    }

}
