/*
 * Shows a horizontally scrolling carousel of recommended white-noise tracks and plays the one the
 * user taps, or, after a first tap, the one scrolled to the centre. A MultiTypeAdapter over the
 * items list is wrapped in an InfiniteScrollAdapter, so carousel positions must be mapped back to
 * real indexes before indexing items. Playback goes through SoundHelper, and the fragment
 * remembers the last started item and holder so it can reset that button when another track
 * starts. EventBus events keep playing flags in sync with other screens: ClickPlayEvent toggles
 * the current item's flag and StopRecommendEvent clears every flag and turns auto-play off.
 */
package com.solnevik.sleep.pages.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.ClickPlayEvent
import com.solnevik.sleep.beans.event.PlayWhiteNoiseEvent
import com.solnevik.sleep.beans.event.RecommendPlayClick
import com.solnevik.sleep.beans.event.StopRecommendEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult.DetailsData
import com.solnevik.sleep.databinding.FragmentReconmendMusicBinding
import com.solnevik.sleep.helpers.SoundHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ktx.coroutine.launchOnCreate
import me.simple.ktx.eventbus.postEvent
import me.simple.ktx.eventbus.registerOnCreate
import me.simple.nsv.NiceStateView
import me.simple.nsv.view.LayoutStateView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendFragment : ViewBindingFragment<FragmentReconmendMusicBinding>() {

    /**
     * The adapter holds this same list, so getData replaces its contents in place rather than
     * assigning a new list.
     */
    private val items = mutableListOf<DetailsData>()
    private val adapter = MultiTypeAdapter(items)
    private val infiniteScrollAdapter: InfiniteScrollAdapter<RecyclerView.ViewHolder> =
        InfiniteScrollAdapter.wrap(adapter)
    /**
     * Stays false until a play control is tapped; while false, scrolling only moves the indicator
     * and starts nothing.
     */
    private var canAutoPlay = false
    /**
     * Lazy because binding.contentView exists only after the view is inflated; first used in
     * getData.
     */
    private val sateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.contentView)
    }

    /**
     * Both are set only once playback is ready, so a failed start leaves them pointing at the
     * previous track.
     */
    var lastPlayHolder: RecommendItemBinder.VH? = null
    var lastPlayItem: DetailsData? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReconmendMusicBinding =
        FragmentReconmendMusicBinding.inflate(inflater, container, false)

    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)

        // A tap enables auto-play, then starts or pauses that item depending on its isPlaying
        // flag.
        adapter.register(DetailsData::class.java,
            RecommendItemBinder { detailsData, vh ->
                canAutoPlay = true
                startPlay(detailsData, vh)
            })

        binding.recyclerView.adapter = infiniteScrollAdapter
        binding.recyclerView.itemTransformer = ScaleTransformer.Builder()
            .setMaxScale(1f)
            .setMinScale(0.9f)
            .setPivotX(Pivot.X.CENTER)
            .setPivotY(Pivot.Y.CENTER)
            .build()
        // Fires when the centred item changes; the position is in the wrapped, infinite range.
        binding.recyclerView.addOnItemChangedListener { _, adapterPosition ->
            onItemSelected(adapterPosition)
        }
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {
    }


    private fun getData() {
        sateView.showLoading()
        launchOnCreate(CoroutineExceptionHandler { _, throwable ->
            NetHelper.showError(throwable)
        }) {
            val readResult = withContext(Dispatchers.IO) {
                ApiHelper.whiteNoiseApi.get(0, 1, 500)
            }
            // On failure the server message is toasted and the loading view stays shown.
            if (readResult.isFailure()) {
                showTopToast(readResult.msg)
                return@launchOnCreate
            }
            val data = readResult.data!!.detailsData
            // An empty list also returns before showContent, leaving the loading view up.
            if (data.isNullOrEmpty()) return@launchOnCreate
            // Mark items that are already being played
            data.forEach { s ->
                SoundHelper.playingItems.forEach { playing ->
                    if (s.id == playing.id) {
                        // Items are matched by id, so a track already playing elsewhere shows as
                        // playing here.
                        s.isPlaying = true
                    }
                }
            }
            items.clear()
            items.addAll(data)
            adapter.notifyDataSetChanged()
            sateView.showContent()
            // The indicator gets the real item count, not the wrapped count.
            binding.indicator.setTotal(data.size)
        }
    }

    private fun startPlay(it: DetailsData, vh: RecommendItemBinder.VH) {
        TrackHelper.onEvent("WhiteNoise_Recommend")
        postEvent(RecommendPlayClick())
        // Other sounds are stopped before a recommended track starts.
        if (SoundHelper.optionalIsPlaying.get()) {
            SoundHelper.stopAll()
            SoundHelper.optionalIsPlaying.set(false)
        }
        // The same event is posted for start and pause; the item's isPlaying flag tells listeners
        // which.
        val event = PlayWhiteNoiseEvent(1, it)
        if (!it.isPlaying) {
            // The old holder's button is reset whenever both are remembered, but its flag is
            // cleared only if the item is still in the current list.
            lastPlayItem?.let { s ->
                lastPlayHolder?.let { h ->
                    if (items.contains(s)) {
                        s.isPlaying = false
                    }
                    h.showCanPlay()
                }
            }
            // The lambdas handle failure, loading and ready, in that order.
            SoundHelper.play(
                requireContext(),
                it.url,
                true,
                {
                    showTopToast("播放失败，请重试")
                }, {
                    vh.showLoading()
                },
                {
                    it.isPlaying = true
                    vh.showPlaying()
                    lastPlayItem = it
                    lastPlayHolder = vh
                    SoundHelper.addToPlaying(it, true)
                    SoundHelper.isPlaying.set(true)
                    SoundHelper.recommendIsPlaying.set(true)
                    postEvent(event)
                })
        } else {
            it.isPlaying = false
            vh.showCanPlay()
            SoundHelper.pause()
            SoundHelper.isPlaying.set(false)
            SoundHelper.recommendIsPlaying.set(false)
            postEvent(event)
        }
    }

    private fun onItemSelected(adapterPosition: Int) {
        // Maps the wrapped position to an index in 0 until items.size, used for both the indicator
        // and items.
        val current = infiniteScrollAdapter.getRealPosition(adapterPosition)
        binding.indicator.selectedPosition(current)
        // The indicator moves even when auto-play is off.
        if (!canAutoPlay) return
        val it = items[current]
        val holder =
            binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition) ?: return
        startPlay(it, holder as RecommendItemBinder.VH)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayClickEvent(event: ClickPlayEvent) {
        val playingItems = SoundHelper.playingItems
        // Only the first playing item is considered.
        if (playingItems.isNullOrEmpty()) return
        val playing = playingItems.first()
        val indexOf = items.indexOf(playing)
        // A playing track that is not among the recommendations is ignored.
        if (indexOf == -1) return
        val d = items[indexOf]
        // The flag is flipped rather than read from SoundHelper, so each click event counts as one
        // toggle.
        d.isPlaying = !d.isPlaying
        // Converts the real index to the nearest wrapped position so the lookup finds the copy on
        // screen.
        val closestPosition = infiniteScrollAdapter.getClosestPosition(indexOf)
        val viewHolder = binding.recyclerView.getViewHolder(closestPosition)
        // A missing or other holder type yields null and no view update.
        val vh = viewHolder as? RecommendItemBinder.VH
        vh?.checkState(d)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopRecommendEvent(event: StopRecommendEvent) {
        items.forEach {
            it.isPlaying = false
        }
        // Until the next tap, scrolling no longer starts tracks.
        canAutoPlay = false
        adapter.notifyDataSetChanged()
    }
}
