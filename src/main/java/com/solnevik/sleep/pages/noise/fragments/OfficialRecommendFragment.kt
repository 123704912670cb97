/*
 * Shows the official recommended white-noise items in a two-column grid and loads them once from
 * the API in setupListeners. Each item's isSelected flag is kept in step with MixerAudioPlayer
 * through a player listener and several EventBus subscribers. Taps and random-play requests go
 * through playItem, which plays, toggles or hands off VIP items. playItem also posts bus events so
 * that other pages can react. Every change to a flag is followed by notifyDataSetChanged, because
 * flags are changed directly on the shared item objects.
 */
package com.solnevik.sleep.pages.noise.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.RefreshIndicatorBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.PlayRecordEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.RefreshNoiseLikeEvent
import com.solnevik.sleep.beans.event.StopOptEvent
import com.solnevik.sleep.beans.event.StopRecEvent
import com.solnevik.sleep.beans.event.WhiteNoiseItemPlayEvent
import com.solnevik.sleep.beans.event.WhiteNoiseRandomEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.whitenoise.CheckableNoiseAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.base.BaseBindingPageFragment
import app.whitenoise.WhiteNoisePlaylist
import stateconfig.StateViewConfig
import stateview.StateView
import app.util.ViewUtils
import app.alarm.UserSession
import density.DensityUtils
import viewext.setMargins

/**
 * 官方推荐播放选集列表
 */
@SuppressLint("NotifyDataSetChanged")
class OfficialRecommendFragment : BaseBindingPageFragment<RefreshIndicatorBinding>() {
    companion object {
    }
    /**
     * This list is mutated in place; each mutation is followed by a notifyDataSetChanged call.
     */
    private val items = arrayListOf<WhiteNoiseResult.DetailsData>()

    val adapter = MultiTypeAdapter(items)

    /**
     * It is lazy so binding.refresh is read only after the binding exists; the empty and error
     * layouts wrap the refresh view.
     */
    private val stateView: StateView by lazy {
        StateViewConfig.Builder()
            .setEmptyLayout(R.layout.layout_noise_empty)
            .setErrorLayout(R.layout.layout_100_error)
            .build(binding.refresh)
    }
    override fun initData() {
        EventBusHelper.register(EventBus.getDefault(), this)
        MixerAudioPlayer.addListener(refreshUIListener)

        // Both pull gestures are off, so the list is filled only by the single request in
        // setupListeners.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setEnableRefresh(false)

        adapter.register(WhiteNoiseResult.DetailsData::class.java, CheckableNoiseAdapter().apply {
            itemClickListener = { item, _ ->
                playItem(item)
            }
        })

        binding.recyclerView.apply {
            // The 150dp bottom padding with clipToPadding off lets the last row scroll up past the
            // bottom edge while items still draw into the padding.
            updatePadding(
                bottom = DensityUtils.dpToPx(
                    this@OfficialRecommendFragment,
                    150f
                ).toInt()
            )
            clipToPadding = false
            // Two columns per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@OfficialRecommendFragment.adapter
            setMargins(top = DensityUtils.dpToPx(this@OfficialRecommendFragment, 12f).toInt())
        }
        // A single title with no pager attached.
        IndicatorHelper.applyWhiteNoiseTitle(requireActivity(),listOf("全部"),binding.magicIndicator)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RefreshIndicatorBinding {
        return RefreshIndicatorBinding.inflate(inflater, group, false)
    }

    override fun initViews() {
    }

    override fun setupListeners() {
        stateView.showLoading()
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getWhiteNoiseApi().getWhiteNoiseOfficialData()
            }
            if (result.isFailure) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }


            stateView.showContent()
            // The !! assumes that a non-failure result always carries data.
            val data = result.data!!
            // An empty list shows the empty layout and leaves items untouched.
            if (data.gftj.isEmpty()) {
                stateView.showEmpty()
                return@launchWithLoadingFragment
            }
            items.clear()
            items.addAll(data.gftj)
            adapter.notifyDataSetChanged()

            // Preselects the item matching the first entry of the player's list; for example,
            // playList ids [7, 3] and item ids [3, 7] select index 1.
            val randomSelectList = MixerAudioPlayer.playList.map { it.id }
            if (randomSelectList.isNotEmpty()) {
                val currentId = randomSelectList.first()
                val index = items.map { it.id }.indexOf(currentId)
                if (index >= 0) {
                    items[index].isSelected = true
                    adapter.notifyDataSetChanged()
                }
            }

            // When the player is stopped but a playing list remains, selection is rebuilt from
            // that list; this overrides the step above and can select several items.
            val playingList = WhiteNoisePlaylist.playingList
            if (!MixerAudioPlayer.isPlaying() && playingList.isNotEmpty()) {
                // 从播放列表中选中列表
                val ids = playingList.map { it.id }
                items.forEach { item ->
                    item.isSelected = ids.contains(item.id)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Created at construction, so it exists before initData registers it; the same instance must
     * reach addListener and removeListener. It marks only the item whose id equals the player's
     * first entry, and firstOrNull gives null when playList is empty.
     */
    private val refreshUIListener = {
        clearSelection()
        items.find {
            it.id == MixerAudioPlayer.playList.firstOrNull()?.id
        }?.isSelected = true

        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addListener call in initData.
        MixerAudioPlayer.removeListener(refreshUIListener)
    }

    /**
     * 非本页发起的播放，取消推荐列表的选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhiteNoiseItemPlayEvent(event: WhiteNoiseItemPlayEvent) {
        // Type 2 is what playItem posts, so only plays started elsewhere clear this page's
        // selection.
        if (event.type != 2) {
            items.forEach {
                it.isSelected = false
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**随机播放一个推荐音频，非会员只从免费音频中选*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhiteNoiseRandomEvent(event: WhiteNoiseRandomEvent) {
        if (items.isNotEmpty()) {
            // Only type 1 is handled; non-VIP users draw only from non-VIP items, and if none
            // exist randomOrNull gives null and the method returns without playing.
            if (event.type == 1) {
                clearSelection()
                val data = if (!UserSession.requireVip()) {
                    items.filter { audio -> !audio.isVip }
                } else {
                    items
                }
                playItem(data.randomOrNull() ?: return)
            }
        }
    }

    private fun playItem(item: WhiteNoiseResult.DetailsData) {
        // The event is posted with type 2 so that this page's own onWhiteNoiseItemPlayEvent
        // ignores it.
        MixerAudioPlayer.setPlayMode(2)
        EventBus.getDefault().post(WhiteNoiseItemPlayEvent(2))
        if (item.isVip){
            TrackHelper.track("W.VIPNoise.Click")
        }
        EventBus.getDefault().post(StopOptEvent())
        // A VIP item for a non-VIP user posts an AuditionEvent instead of playing, and selection
        // is left unchanged.
        if (item.isVip && !UserSession.requireVip()) {
            EventBus.getDefault().post(AuditionEvent(item))
        } else {
            // 恰好是用户点击选中的音频
            if (item.isSelected) {
                item.isSelected = false
                MixerAudioPlayer.remove(item)
            } else {
                items.forEach {
                    it.isSelected = false
                }
                item.isSelected = true
                // Clears LikeFragment's playing id and posts RefreshNoiseLikeEvent(true) only when
                // that id was set.
                if (LikeFragment.playingId != null) {
                    LikeFragment.playingId = null
                    EventBus.getDefault().post(RefreshNoiseLikeEvent(true))
                }
                // Stopping before play leaves this item as the one started.
                MixerAudioPlayer.stop()
                MixerAudioPlayer.play(item)
                ThinkingHelper.track(listOf(item.name))
            }

            adapter.notifyDataSetChanged()
            EventBus.getDefault().post(PlayingEvent())
        }

    }

    /**
     * This does not notify the adapter; callers must refresh the list themselves.
     */
    private fun clearSelection() {
        items.forEach {
            it.isSelected = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopRecommendEvent(event: StopRecEvent) {
        // Stops playback and clears every selection in this list.
        MixerAudioPlayer.stop()
        items.forEach {
            it.isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayRecordEvent(event: PlayRecordEvent) {
        event.type
    }
}
