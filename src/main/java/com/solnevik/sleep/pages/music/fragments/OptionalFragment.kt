/*
 * Shows a four-column grid of sounds loaded from the white-noise API and lets the user toggle each
 * one into or out of the mix played by MixerAudioPlayer. The items list is both the adapter's data
 * and the selection state, and it is kept in line with the player by copying the player's playing
 * ids into isSelected. This happens after loading, on player callbacks and on EventBus events.
 * initData must run before events arrive, because it registers for EventBus, which onDestroy
 * undoes, and adds the player listener, which onDestroyView removes.
 */
package com.solnevik.sleep.pages.music.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingPageFragment
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.PlayRecordEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.RefreshNoiseLikeEvent
import com.solnevik.sleep.beans.event.StopOptEvent
import com.solnevik.sleep.beans.event.StopRecEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.beans.item.LikeItemPlayEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult.DetailsData
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.music.binders.OptionalItemBinder
import coroutine.LaunchContext
import databinding.RecyclerOnlyBinding
import events.EventBusHelper
import com.drakeet.multitype.MultiTypeAdapter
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
import app.util.ViewUtils

/**
 * 可选音
 */
@SuppressLint("NotifyDataSetChanged")
class OptionalFragment : BaseBindingPageFragment<RecyclerOnlyBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    private val items = ArrayList<DetailsData>()
    /**
     * The adapter shares this list, so code changes items in place and then calls
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private val adapter = MultiTypeAdapter(items, 6)
    /**
     * It is lazy because binding only exists once the view is created; the first use in
     * setupListeners builds it.
     */
    private val stateView by lazy {
        StateViewConfig.Builder().apply {
            setEmptyLayout(R.layout.layout_empty)
        }.build(binding.recyclerView)
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): RecyclerOnlyBinding {
        val view = inflater.inflate(R.layout.fragment_optional, group, false)
        // The layout has to contain the recycler view, otherwise the binding cannot be built
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        // The root view is cast directly, so fragment_optional must have a ConstraintLayout as its
        // root or this throws ClassCastException.
        return RecyclerOnlyBinding(view as ConstraintLayout, recyclerView)
    }

    override fun initViews() {

    }

    override fun setupListeners() {
        stateView.showLoading()
        lifecycleScope.launch(LaunchContext(), CoroutineStart.DEFAULT) {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.whiteNoiseApi.getWhiteNoiseData(1, 1, 500)
            }
            // Content is shown before the result is checked, so the loading view is cleared on
            // failure as well as on success.
            stateView.showContent()
            if (res.isFailure) {
                ViewUtils.showToast(res.msg)
            } else {
                // A null or empty list leaves items unchanged and shows the empty view.
                (res.data!!.detailsData ?: emptyList()).apply {
                    if (isEmpty()) stateView.showEmpty()
                    if (isNotEmpty()) {
                        items.clear()
                        items.addAll(this)
                        adapter.notifyDataSetChanged()
                        // This restores the selection from the player, so sounds already playing
                        // stay marked when the list reloads; with playing ids 3 and 7, only items
                        // 3 and 7 end up selected.
                        val playingIds=MixerAudioPlayer.playingItems.map { it.id }
                        items.forEach {item->
                            item.isSelected=playingIds.contains(item.id)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initData() {
        EventBusHelper.register(EventBus.getDefault(), this)

       // A VIP item tapped without a VIP session posts an AuditionEvent and keeps its selection;
       // any other tap toggles the item and starts or stops it in the mixer.
       val itemBinder= OptionalItemBinder()
        {item,_->
            if (item.isVip&&item.isPlaying){
                TrackHelper.track("W.VIPNoise.Click")
            }
            if (item.isVip&&!UserSession.requireVip()){
                EventBus.getDefault().post(AuditionEvent(item))
            }else{
                item.isSelected = !item.isSelected
                item.playTime=System.currentTimeMillis()
                // Once the mix is edited by hand, it no longer matches a liked mix, so the liked
                // playing id is cleared.
                if (LikeFragment.playingId!=null){
                    LikeFragment.playingId =null
                }
                EventBus.getDefault().post(RefreshNoiseLikeEvent(true))
                if (item.isSelected) {
                    // A count of 1 means this tap made the first selection; if the mixer is
                    // already playing, StopRecEvent is posted before this item starts.
                    val count=items.count { it.isSelected }
                    if (count==1&&MixerAudioPlayer.isPlaying()){
                        EventBus.getDefault().post(StopRecEvent())
                    }
                    MixerAudioPlayer.play(item)
                } else {
                    MixerAudioPlayer.stop(item)
                }
                adapter.notifyDataSetChanged()
               EventBus.getDefault().post(PlayingEvent())
            }

        }
        adapter.register(DetailsData::class.java, itemBinder)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.adapter = adapter
        MixerAudioPlayer.addListener(refreshUiListener)
    }

    /**
     * MixerAudioPlayer calls this listener, and it recomputes isSelected from the player's current
     * playing items.
     */
    private val refreshUiListener:()->Unit= {
        val playingIds=MixerAudioPlayer.playingItems.map { it.id }
        items.forEach {item->
            item.isSelected=playingIds.contains(item.id)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MixerAudioPlayer.removeListener(refreshUiListener)
    }

    /**
     * The selection is replaced by the liked mix's selected entries, and their volumes are copied.
     * Liked entries whose ids are not in items are ignored, and only matching items are played.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikePlayEvent(event: LikeItemPlayEvent) {
        items.forEach {
            it.isSelected=false
        }
        val playingIds=event.item.detailData.filter { it.isSelected }.map { it.id }
        items.forEach {item->
            item.isSelected=playingIds.contains(item.id)
            event.item.detailData.forEach {
                if (it.id == item.id) {
                    item.volume=it.volume
                }
            }
        }
        adapter.notifyDataSetChanged()
        items.filter { it.isSelected }.forEach {
            MixerAudioPlayer.play(it)
        }
        EventBus.getDefault().post(PlayingEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendPlayClick(event: StopOptEvent) {
        // The mixer is stopped first and then every selection is cleared, so the grid and the
        // player agree that nothing is playing.
        MixerAudioPlayer.stopAll()
        items.forEach {
            it.isSelected=false
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayRecordEvent(event: PlayRecordEvent) {
        when (event.type) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initData, so events still reach the fragment after
        // its view is destroyed and until the fragment itself is.
        EventBus.getDefault().unregister(this)
    }
}
