/*
 * Shows the user's favourite white-noise mixes in a list loaded from the server, and tracks which
 * one is playing. initData registers this fragment on the default EventBus, wires the item
 * binder's delete and click callbacks, and attaches the adapter to the RecyclerView.
 * setupListeners loads the first page through getLikes. The companion playingId marks the playing
 * favourite, and savedId keeps it while a ClickPlayEvent has paused it. Incoming events either
 * redraw the rows or reload them, and the subscription ends in onDestroyView.
 */
package com.solnevik.sleep.pages.music.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseBindingPageFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.ClickPlayEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.RefreshNoiseLikeEvent
import com.solnevik.sleep.beans.event.StopOptEvent
import com.solnevik.sleep.beans.event.StopRecEvent
import com.solnevik.sleep.beans.item.LikeItemPlayEvent
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.LikeNoiseResult
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.music.binders.LikeItemBinder
import app.binding.RecyclerCardBinding
import density.DensityUtils
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import extensions.showToast
/**喜欢的白噪音*/
@SuppressLint("NotifyDataSetChanged")
class LikeFragment() : BaseBindingPageFragment<RecyclerCardBinding>() {


    companion object {
        /**
         * Lives in the companion, so every instance shares it. Null means no favourite is marked
         * as playing. The click listener and a successful delete change it.
         */
        var playingId: Long? = null
        fun showEmptyView(likeFragment: LikeFragment) {
            // Replaces the wrapped RecyclerView with the empty layout, then sets that layout's
            // title when the view is present.
            val frameLayout = likeFragment.stateView.showEmpty().view
            val title = frameLayout?.findViewById<TextView>(R.id.stateTitle)
            title?.text = "暂无喜欢的白噪音"
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayClickEvent(index: ClickPlayEvent) {
        // Toggles between paused and restored. For example, playingId 7 becomes savedId 7 and
        // playingId null; the next event restores playingId to 7 and clears savedId. Every row is
        // redrawn because any row's state may change.
        playingId?.let {
            savedId = it
            playingId = null
            adapter.notifyDataSetChanged()
        } ?: kotlin.run {
            playingId = savedId
            savedId = null
            adapter.notifyDataSetChanged()
        }
    }

    private val items = ArrayList<LikeNoiseResult.FavoritesData>()
    /**
     * The adapter holds this same list, so each change to items must be followed by a notify call.
     */
    private val adapter = MultiTypeAdapter(items)

    var savedId: Long? = null


    /**
     * Lazy, because binding only exists once the view is created. The first access wraps
     * recyclerView.
     */
    private val stateView by lazy {
        StateViewConfig.StateViewConfigBuilder()
            .apply { emptyLayout(R.layout.layout_state_like) }
            .wrap(binding.recyclerView)
    }

    override fun initViews() {
    }

    override fun setupListeners() {
        getLikes()
    }

    /**事件申明：收到了事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRefreshEvent(ev: RefreshNoiseLikeEvent) {
        // A true flag only redraws the rows with the data already held; otherwise the list is
        // fetched again.
        if (ev.isNotifyRecyclerView) {
            adapter.notifyDataSetChanged()
        } else {
            getLikes()
        }

    }


    private fun getLikes() {
        launchWithLoadingFragment() {
            val result = withContext(Dispatchers.IO) {
                // Only page 1 is requested.
                ApiHelper.whiteNoiseApi.getWhiteNoiseFavorites(page = 1)
            }
            if (result.isFailure()) {
                result.msg.showToast()
            } else {
                // A result that is not a failure is assumed to carry data.
                val data = result.data!!
                if (data.favoritesData.isEmpty()) {
                    showEmptyView(this@LikeFragment)
                } else {
                    stateView.showContent()
                    // Clearing first keeps repeated loads from duplicating rows.
                    items.clear()
                    items.addAll(data.favoritesData)
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }


    override fun initData() {
        EventBusHelper.safeRegister(EventBus.getDefault(), this)
        val baseItemBinder = LikeItemBinder()
        // Deletion runs only after the user confirms in the dialog, and only once the server
        // reports success.
        baseItemBinder.onItemDelete = { item, position ->
            DialogHelper.showDelNoiseLikeDialog(parentFragmentManager,null){
                val body = LongIdBody(item.id)
                launchWithLoadingFragment() {
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.whiteNoiseApi.delWhiteNoiseFavorites(body)
                    }
                    if (result.respIsFail()) {
                        result.msg.showToast()
                    } else {
                        if (item.id == playingId) {
                            playingId = null
                        }
                        // The item's current index is looked up after the network call returns.
                        val index = items.indexOfFirst { it.id == item.id }
                        // The index is -1 if the item is no longer in the list, for example after
                        // a reload; the list is then left as it is.
                        if (index >= 0) {
                            items.removeAt(index)
                            adapter.notifyItemRemoved(index)
                        }
                        // Deleting the last row switches to the empty state.
                        if (items.isEmpty()) {
                            showEmptyView(this@LikeFragment)
                        }
                    }
                }
            }
        }
        // Clicking another item starts it; clicking the playing item stops it.
        baseItemBinder.itemClickListener = { item, _ ->
            if (playingId != item.id) {
                playingId = item.id
                adapter.notifyDataSetChanged()
                // Before a new mix starts, subscribers are told to stop, and the mixer is stopped.
                val stopRecPlayState1 = StopRecEvent()
                EventBus.getDefault().post(stopRecPlayState1)
                val stopOptState1 = StopOptEvent()
                EventBus.getDefault().post(stopOptState1)
                MixerAudioPlayer.stop()
                // Clears the selection in every favourite, so that only the clicked item's details
                // end up selected.
                for (data in items) {
                    data.detailData.forEach {
                        it.isSelected = false
                    }
                }
                for (data in item.detailData) {
                    data.isSelected = true
                }
                // Hands the chosen favourite to whichever subscriber starts playback.
                EventBus.getDefault().post(LikeItemPlayEvent(item))
            } else {
                playingId = null
                for (data in item.detailData) {
                    data.isSelected = false
                }
                adapter.notifyDataSetChanged()
                MixerAudioPlayer.stop()
                // Tells subscribers that playback has stopped.
                EventBus.getDefault().post(PlayingEvent())
            }

        }
        // FavoritesData rows are drawn by the configured binder.
        adapter.register(LikeNoiseResult.FavoritesData::class.java, baseItemBinder)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        androidx.lifecycle.LayoutHelpers.addDivider(binding.recyclerView, 0, DensityUtils.dp2px(this, 15f).toInt(), false, 12)
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerCardBinding = RecyclerCardBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        // The check ensures unregister is only called if registration in initData happened,
        // matching the view's lifecycle.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }


}
