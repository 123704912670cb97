/*
 * Shows a looping carousel of white-noise tracks fetched from the network and plays at most one of
 * them at a time through MixerAudioPlayer. initView registers the fragment on the event bus,
 * routes card clicks to togglePlay and wraps the list adapter for infinite scrolling. getData then
 * fills the shared items list and preselects the player's last playing track. Selection lives in
 * each item's isSelected flag, which togglePlay and the event handlers change on the main thread.
 * getData uses binding and the state view, so it must run after the view is created.
 */
package com.solnevik.sleep.pages.music.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingPageFragment
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.ClickPlayEvent
import com.solnevik.sleep.beans.event.PlayRecordEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.RefreshNoiseLikeEvent
import com.solnevik.sleep.beans.event.StopOptEvent
import com.solnevik.sleep.beans.event.StopRecEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.music.binders.RecommendItemBinder
import databinding.FragmentRecommendBinding
import events.EventBusHelper
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import app.alarm.UserSession
import extensions.toast
/**
 * 推荐页
 */
@SuppressLint("NotifyDataSetChanged")
class RecommendFragment : BaseBindingPageFragment<FragmentRecommendBinding>() {
    /**
     * Backing list handed to itemAdapter; it is cleared and refilled in place rather than
     * replaced.
     */
    private val items = ArrayList<WhiteNoiseResult.DetailsData>()
    private val itemAdapter = MultiTypeAdapter(items, 6)
    /**
     * Makes the carousel loop, so scroll-view positions are virtual and must go through
     * getRealPosition before indexing items.
     */
    private val scrollAdapter = InfiniteScrollAdapter<RecyclerView.ViewHolder>(itemAdapter)
    /**
     * True after togglePlay starts a track; cleared when that track is toggled off or a
     * StopRecEvent arrives.
     */
    private var hasSelection = false

    override fun initViews() {

    }


    override fun initView() {
        // 注册订阅
        EventBusHelper.registerSafely(EventBus.getDefault(), this)
        // 设置
        itemAdapter.register(WhiteNoiseResult.DetailsData::class.java,
                    RecommendItemBinder().apply {
                        // The click position i is passed on as the row to refresh.
                        onItemAction = { bean, _, i ->
                            val sndIndex = NO_INDEX
                            this@RecommendFragment.togglePlay(bean, i)
                        }
                    }
        )

        // 超级滑动
        binding.scrollView.apply {
            adapter = scrollAdapter
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1f)
                    .setMinScale(0.9f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build()
            )
            // Maps the virtual position back to a real index so the indicator stays within 0 until
            // total.
            addOnItemChangedListener { _, newPos ->
                binding.indicator.current = scrollAdapter.getRealPosition(newPos)
            }
            // 关闭Change动画
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Lazy because binding.container exists only once the view is created.
     */
    private val sateView by lazy {
        StateViewConfig.Builder().apply { setLayout(R.layout.layout_state_refresh) }
            .wrap(binding.container)
    }


    fun getData() {
        // 设置加载ui
        sateView.showLoading()
        // This handler toasts any exception from the request or from the !! below. The page then
        // stays in its loading state.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> NetHelper.showError(e) }, CoroutineStart.DEFAULT) {
            // 全部的数据
            val allResp = withContext(Dispatchers.IO) {
                // Runs off the main thread; the result is handled back on lifecycleScope's main
                // dispatcher.
                ApiHelper.getWhiteNoiseApi().getWhiteNoiseData(0, 1, 500)
            }
            // On a failed response or an empty list, only a toast explains it and the loading
            // state stays shown.
            if (allResp.isFailure()) {
                allResp.msg.toast()
                return@launch
            }
            val noises = allResp.data!!.detailsData
            if (noises.isNullOrEmpty()) {
                "推荐白噪音怎么是空了呢".toast()
                return@launch
            }
            // Replaces the list wholesale and notifies the adapter before the indicator is sized.
            items.clear()
            items.addAll(noises)
            itemAdapter.notifyDataSetChanged()

            sateView.showContent()
            binding.indicator.total = noises.size

            // 当前正在选中的
            MixerAudioPlayer.playingList.map { it.id }.lastOrNull()
                ?.let { lastPlayId ->
                    val index = items.map { it.id }.indexOf(lastPlayId)
                    // Only the last id in playingList is matched; an id missing from the fetched
                    // items gives -1, and nothing is marked.
                    if (index >= 0) {
                        items[index].isSelected = true
                        // Posted so the scroll runs after the layout caused by
                        // notifyDataSetChanged; getClosestPosition picks the virtual position
                        // nearest the current one for that real index.
                        binding.scrollView.post {
                            binding.scrollView.scrollToPosition(scrollAdapter.getClosestPosition(index))
                        }
                    }
                }
        }
    }

    /**
     * Stops all playback first, then either posts an AuditionEvent for a VIP track when
     * requireVip() is false, or flips the selection. For example, tapping selected card B clears
     * only B, while tapping A while B is selected clears and refreshes B, then marks and plays A.
     */
    private fun togglePlay(data: WhiteNoiseResult.DetailsData, position: Int) {
        if (data.isVip) {
            TrackHelper.track("W.VIPNoise.Click")
        }
        EventBusHelper.post(StopOptEvent())
        // 需要停止其它播放
        MixerAudioPlayer.stopAll()
        // vip判断
        if (data.isVip && !UserSession.requireVip()) {
            EventBus.getDefault().post(AuditionEvent(data))
        } else {
            // stopAll has already run, so deselecting needs no further stop call.
            if (data.isSelected) {
                hasSelection = false
                data.isSelected = false
            } else {
                // Clears any other selected card so that at most one shows as selected.
                items.forEachIndexed { i, item -> if (item.isSelected) { item.isSelected = false; itemAdapter.notifyItemChanged(i) } }
                data.isSelected = true
                hasSelection = true
                // Clears LikeFragment.playingId and posts RefreshNoiseLikeEvent(true) before
                // playback starts.
                LikeFragment.playingId = null
                EventBus.getDefault().post(RefreshNoiseLikeEvent(true))
                MixerAudioPlayer.play(data)
            }
            // Refreshes the tapped card in both branches.
            itemAdapter.notifyItemChanged(position)
            EventBus.getDefault().post(PlayingEvent())
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentRecommendBinding {
        return FragmentRecommendBinding.inflate(inflater, group, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayClickEvent(event: ClickPlayEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayRecordEvent(event: PlayRecordEvent) {
        // Only type 1 acts, toggling the real item the carousel is centred on; the range check
        // skips the toggle when items is empty.
        if (event.type == 1) {
            val pos = scrollAdapter.getRealPosition(binding.scrollView.currentItem)
            if (pos in 0 until items.size) {
                togglePlay(items[pos], pos)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopRecommendEvent(event: StopRecEvent) {
        // Resets every card and stops playback, but unlike togglePlay it posts no PlayingEvent.
        hasSelection = false
        MixerAudioPlayer.stopAll()
        items.forEach { it.isSelected = false }
        itemAdapter.notifyDataSetChanged()
    }

    companion object {
        const val NO_INDEX = 0
    }
}
