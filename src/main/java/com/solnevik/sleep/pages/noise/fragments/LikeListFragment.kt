/*
 * Shows the user's favorited white-noise mixes as a paged list from the white-noise API, and lets
 * each row start or stop playback or be deleted. initView wires pull-to-refresh and load-more on
 * refreshLayout to getData and loadMore, which share the page counter and the itemsList that backs
 * the MultiTypeAdapter. Which favorite is playing lives in the shared LikeFragment.playingId and
 * the companion playingItem. EventBus posts and subscriptions, plus a MixerAudioPlayer listener
 * that redraws the list, keep that state in step with other screens. initView registers with the
 * bus and the player, and onDestroy removes the player listener.
 */
package com.solnevik.sleep.pages.noise.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingPageFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.ClickPlayEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.RefreshNoiseLikeEvent
import com.solnevik.sleep.beans.event.StopOptEvent
import com.solnevik.sleep.beans.event.StopRecEvent
import com.solnevik.sleep.beans.event.WhiteNoiseItemPlayEvent
import com.solnevik.sleep.beans.item.LikeItemPlayEvent
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import com.solnevik.sleep.pages.noise.binders.LikeListItemBinder
import app.binding.LikeListBinding
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import stateview.StateView
import app.util.ViewUtils
import utils.dismissLoading
import density.dp2px
@SuppressLint("NotifyDataSetChanged")
class LikeListFragment : BaseBindingPageFragment<LikeListBinding>() {

    /**
     * Holds the playing favorite's id while a ClickPlayEvent has paused it, so that the next
     * ClickPlayEvent can restore it.
     */
    private var pendingLikeId: Long? = null
    /**
     * The adapter is built on this same list, so every change to it must be followed by a notify
     * call on the adapter.
     */
    private val itemsList = mutableListOf<LikeNoiseResult.FavoritesData>()
    private val adapter = MultiTypeAdapter(itemsList)
    /**
     * Registered with MixerAudioPlayer in initView and removed in onDestroy, so every row is
     * redrawn whenever the player invokes it.
     */
    private val refreshUIListener: () -> Unit = {
        adapter.notifyDataSetChanged()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LikeListBinding {
        return LikeListBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        binding.apply { }
    }

    /**
     * The loading view is shown before the first fetch, and a successful getData swaps it for the
     * content or the empty view.
     */
    override fun setupListeners() {
        getStateView().showLoading()
        getData()
    }

    /**
     * This is the next page to request. getData and loadMore increment it only after a non-empty
     * page, and a refresh resets it to 1. For example, after the first load it is 2, so the first
     * loadMore asks for page 2.
     */
    private var page = 1

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        EventBusHelper.register(EventBus.getDefault(), this)

        MixerAudioPlayer.register(refreshUIListener)
        binding.apply {
            refreshLayout.setDisableContentWhenLoading(true)
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnLoadMoreListener {
                loadMore()
            }
            refreshLayout.setOnRefreshListener {
                // Reset before getData so that the refresh asks for the first page again; getData
                // then replaces the whole list.
                page = 1
                getData()
            }
            adapter.register(
                LikeNoiseResult.FavoritesData::class.java,
                LikeListItemBinder().apply {
                    itemClickListener = { data, position ->
                        MixerAudioPlayer.apply {
                            // Type 3 marks playback from favorites. onWhiteNoiseItemPlayEvent
                            // ignores type 3, so this post does not clear the id set just below.
                            setPlayType(3)
                            EventBus.getDefault().post(WhiteNoiseItemPlayEvent(3))

                            // Tapping a row when nothing is playing, or when another favorite is
                            // playing, starts it. Tapping the row whose id equals playingId stops
                            // it.
                            if (LikeFragment.playingId == null || LikeFragment.playingId != data.id) {
                                //播放
                                LikeFragment.playingId = data.id
                                LikeListFragment.playingItem = data
                                // Stops whatever the mixer is playing and posts StopRecEvent and
                                // StopOptEvent to other subscribers before the new mix is
                                // selected.
                                MixerAudioPlayer.stopAll()
                                EventBus.getDefault().post(StopRecEvent())
                                EventBus.getDefault().post(StopOptEvent())

                                //把其他取消选中
                                for (i in itemsList) {
                                    for (j in i.detailData) {
                                        j.isSelected = false
                                    }
                                }
                                //自己选中
                                for (j in data.detailData) {
                                    j.isSelected = true
                                }
                                EventBus.getDefault().post(PlayingEvent())

                                EventBus.getDefault().post(LikeItemPlayEvent(data))

                                adapter.notifyDataSetChanged()

                                // Passes the names of the sounds in this mix to
                                // ThinkingHelper.noiseFunction.
                                ThinkingHelper.noiseFunction(data.detailData.map {
                                    it.name
                                })
                            } else {
                                //停止
                                LikeFragment.playingId = null
                                LikeListFragment.playingItem = null

                                //自己取消选中
                                for (j in data.detailData) {
                                    // Only this row is deselected, because the start branch had
                                    // already cleared every other row.
                                    j.isSelected = false
                                }

                                MixerAudioPlayer.stopAll()
                                EventBus.getDefault().post(PlayingEvent())
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // Deletion happens only after the user confirms the dialog and the server
                    // reports success.
                    itemClickListener5 = { data, position ->
                        DialogHelper.showDelNoiseLikeDialog(parentFragmentManager, null, {
                            val req = LongIdBody(data.id)
                            this@LikeListFragment.launchWithLoadingFragment {
                                val resp = withContext(Dispatchers.IO) {
                                    ApiHelper.getWhiteNoiseApi().delWhiteNoiseFavorites(req)
                                }
                                // The loading overlay is dismissed before the result is checked,
                                // so it closes on both success and failure.
                                dismissLoading(this@LikeListFragment)
                                if (resp.respIsFail()) {
                                    ViewUtils.showToast(resp.msg)
                                } else {
                                    val curId = data.id
                                    // Clears playingId if the deleted favorite was the playing
                                    // one. The player itself is not stopped here.
                                    if (LikeFragment.playingId != null && curId == LikeFragment.playingId) {
                                        LikeFragment.playingId = null
                                    }

                                    // The item is looked up by id, since the bound position may
                                    // no longer point at it when the delete request succeeds.
                                    val index = itemsList.indexOfFirst { it.id == curId }
                                    if (index >= 0) {
                                        itemsList.removeAt(index)
                                        adapter.notifyItemRemoved(index)
                                    }
                                    // Removing the last row switches to the empty view. Otherwise
                                    // a full rebind runs 200 ms later, after notifyItemRemoved has
                                    // taken effect, so the remaining rows get their new positions.
                                    if (itemsList.isEmpty()) {
                                        showEmptyView(this@LikeListFragment)
                                    } else {
                                        recyclerView.postDelayed({ adapter.notifyDataSetChanged() }, 200L)
                                    }
                                }
                            }
                        })
                    }
                }
            )
            // Together with clipToPadding = false below, rows scroll into the 4dp top and 150dp
            // bottom padding instead of being clipped at it.
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                dp2px(4f).toInt(),
                recyclerView.paddingRight,
                dp2px(150f).toInt()
            )
            recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
            recyclerView.clipToPadding = false
            recyclerView.adapter = adapter
            LayoutHelpers.addDivider(recyclerView, Color.parseColor("#F1F3FF"), dp2px(4f).toInt())

            // The indicator gets a single title tab.
            val titleList = mutableListOf("全部")
            IndicatorHelper.applyWhiteNoiseTitle(requireContext(), titleList, magicIndicator)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MixerAudioPlayer.unregister(refreshUIListener)
    }

    companion object {
        /**
         * Set when a row starts playing and cleared when it stops. Deleting a row or handling a
         * bus event in this class leaves it unchanged.
         */
        var playingItem: LikeNoiseResult.FavoritesData? = null
    }

    /**
     * Requests the current page. On failure, page stays the same, so the next load-more retries
     * it. An empty page marks the end of the data. For example, with 10 rows and 5 new ones, the
     * rows are inserted at index 10 with count 5.
     */
    private fun loadMore() {
        launchWithLoadingFragment {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.getWhiteNoiseApi().getWhiteNoiseFavorites(page)
            }
            if (resp.isFailure) {
                binding.refreshLayout.finishLoadMore()
                ViewUtils.showToast(resp.msg)
            } else {
                // A response that is not a failure is assumed to carry data, and the !! throws if
                // it does not.
                val list = resp.data!!.favoritesData
                if (list.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                    itemsList.addAll(list)
                    adapter.notifyItemRangeInserted(itemsList.size - list.size, list.size)
                    page++
                }
            }
        }
    }

    /**
     * finishRefresh runs on every outcome. An empty page shows the empty view and leaves itemsList
     * as it was. A non-empty page replaces the list and advances page.
     */
    private fun getData() {
        launchWithLoadingFragment {
            val resp = withContext(Dispatchers.IO) {
                ApiHelper.getWhiteNoiseApi().getWhiteNoiseFavorites(page)
            }
            binding.refreshLayout.finishRefresh()
            if (resp.isFailure) {
                ViewUtils.showToast(resp.msg)
            } else {
                val list = resp.data!!.favoritesData

                if (list.isEmpty()) {
                    showEmptyView(this@LikeListFragment)
                } else {
                    getStateView().showContent()
                    itemsList.clear()
                    itemsList.addAll(list)
                    adapter.notifyDataSetChanged()
                    page++
                }
            }
        }
    }

    /**
     * Sets the empty layout's message text. If the empty view or its message id is absent, the
     * text is skipped.
     */
    private fun showEmptyView(fragment: LikeListFragment) {
        val btnDone: TextView? =
            fragment.getStateView().showEmpty().view?.findViewById(R.id.message)
        btnDone?.text = "暂无喜欢的白噪音"
    }


    /**
     * Lazy, so the state config is attached to refreshLayout on the first getStateView call, once
     * binding exists.
     */
    private val stateLazy = lazy {
        StateViewConfig.Builder().apply {
            setEmptyLayout(R.layout.empty_view_white_noise)
            setLoadingLayout(R.layout.loading_view_white_noise)
        }.attach(binding.refreshLayout)
    }

    fun getStateView(): StateView {
        return stateLazy.value
    }


    /**
     * Reloads from the first page behind the loading view, the same steps as the reload branch of
     * onRefreshEvent.
     */
    fun onRefreshNoiseLikeEvent(event: RefreshNoiseLikeEvent) {
        getStateView().showLoading()
        page = 1
        getData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshNoiseLikeEvent) {
        // When isNotifyRecyclerView is true, the rows are only redrawn, for example after playing
        // state changed elsewhere. Otherwise the data is reloaded from page 1.
        if (event.isNotifyRecyclerView) {
            adapter.notifyDataSetChanged()
        } else {
            getStateView().showLoading()
            page = 1
            getData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhiteNoiseItemPlayEvent(event: WhiteNoiseItemPlayEvent) {
        // Another source started playback, so the favorites highlight is cleared. isSelected flags
        // and playingItem are left as they are.
        if (event.type != 3) {
            LikeFragment.playingId = null
            adapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayClickEvent(event: ClickPlayEvent) {
        // Each event toggles the stash. For example, with playingId 42, pendingLikeId becomes 42
        // and playingId becomes null. The next event sets playingId back to 42 and pendingLikeId
        // to null. If both are null, nothing changes.
        if (LikeFragment.playingId != null) {
            pendingLikeId = LikeFragment.playingId
            LikeFragment.playingId = null
            adapter.notifyDataSetChanged()
        } else {
            LikeFragment.playingId = pendingLikeId
            pendingLikeId = null
            adapter.notifyDataSetChanged()
        }
    }
}
