/*
 * Shows white noise entries from the network in a three-column grid and lets the user switch each
 * sound on or off. initData starts the load: it shows a loading view, fetches on the IO
 * dispatcher, fills items, and marks entries already in SoundHelper.playingItems before refreshing
 * the adapter. A tap arrives through OptionalItemBinder's callback. It flips the item's isChecked
 * flag, starts or stops the sound through SoundHelper, and posts a PlayWhiteNoiseEvent. A
 * RecommendPlayClick from EventBus clears the flags on every entry.
 */
package com.solnevik.sleep.pages.music

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingFragment
import com.solnevik.sleep.beans.event.PlayWhiteNoiseEvent
import com.solnevik.sleep.beans.event.RecommendPlayClick
import com.solnevik.sleep.beans.event.StopRecommendEvent
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.FragmentOptionalMusicBinding
import com.solnevik.sleep.helpers.SoundHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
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

class OptionalFragment : ViewBindingFragment<FragmentOptionalMusicBinding>() {

    /**
     * The adapter is built over this list, and the code changes the list in place. Loads clear and
     * refill it, and taps and events change its flags directly, so each change is followed by a
     * notify call on adapter.
     */
    private val items: MutableList<WhiteNoiseResult.DetailsData> = arrayListOf()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items)

    /**
     * Created on first use in getData, after the binding exists; it wraps the recycler view so a
     * loading layout can cover it while the request runs.
     */
    private val sateView: LayoutStateView by lazy {
        NiceStateView.newBuilder()
            .registerLoading(R.layout.layout_loading)
            .wrapContent(binding.recyclerView)
    }

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOptionalMusicBinding {
        return FragmentOptionalMusicBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        EventBus.getDefault().registerOnCreate(this)
        adapter.register(
            WhiteNoiseResult.DetailsData::class.java,
            OptionalItemBinder { item, holder ->
                onItemClick(item, holder)
            }
        )
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@OptionalFragment.adapter
        }
    }

    override fun initListener() {

    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        sateView.showLoading()
        // Exceptions thrown in this block, including those from the IO call, go to
        // NetHelper.showError through this handler.
        launchOnCreate(GetDataExceptionHandler(CoroutineExceptionHandler.Key)) {

            val result = withContext(Dispatchers.IO) {
                ApiHelper.whiteNoiseApi.get(1, 1, 500)
            }
            // A failed result shows its message and brings back the content view, and the earlier
            // items stay as they were.
            if (result.isFailure) {
                showTopToast(result.msg)
                sateView.showContent()
                return@launchOnCreate
            }

            val data = result.data!!
            val list = data.detailsData
            // A null or empty list leaves the current items as they are.
            if (list.isNullOrEmpty()) {
                sateView.showContent()
                return@launchOnCreate
            }

            // checkCheckedItem runs before notifyDataSetChanged, so the first bind of each row
            // already shows the sounds that were playing before this load.
            items.clear()
            items.addAll(list)
            checkCheckedItem()
            adapter.notifyDataSetChanged()

            sateView.showContent()
        }
    }

    /**
     * Matches by id, and the break stops at the first grid entry with that id. For example,
     * playing ids 4 and 9 against a grid that holds 9 twice marks only the first 9, plus the 4 if
     * it is present.
     */
    private fun checkCheckedItem() {
        SoundHelper.playingItems.forEach { playingItem ->
            for (it in items) {
                if (playingItem.id == it.id) {
                    it.isChecked = true
                    it.isPlaying = true
                    break
                }
            }
        }
    }

    private fun onItemClick(
        item: WhiteNoiseResult.DetailsData,
        holder: OptionalItemBinder.VH
    ) {
        // The flag is flipped first, so the branch below reads the new state; true means the user
        // has just turned the sound on.
        item.isChecked = !item.isChecked
        if (item.isChecked) {
            TrackHelper.onEvent("WhiteNoise_DIY")

            // 如果正在播放推荐音乐，停止
            if (SoundHelper.recommendIsPlaying.get()) {
                SoundHelper.stopAll()
                postEvent(StopRecommendEvent())
                SoundHelper.recommendIsPlaying.set(false)
            }

            // In this branch the row's loading, loaded and checked looks are set only inside these
            // callbacks, not directly.
            SoundHelper.play(requireContext(), item.url, false, {
                // 播放失败的回调
                showTopToast("播放失败，请重试")
            }, {
                // 缓冲中的回调
                holder.showLoading()
            }) {
                // 播放成功的回调
                SoundHelper.optionalIsPlaying.set(true)
                holder.showLoaded()
                holder.checkedItem()
            }
        } else {
            holder.showLoaded()
            holder.unCheckedItem()
            SoundHelper.stop(item.url)
        }

        // Runs for taps that turn a sound on and for taps that turn it off. If the item handed
        // back is in items, found by indexOf, its isChecked is cleared and only that row is
        // rebound; otherwise it is ignored.
        SoundHelper.addToPlaying(item, false) {
            val index = items.indexOf(it)
            if (index == -1)
                return@addToPlaying

            items[index].isChecked = false
            adapter.notifyItemChanged(index)
        }

        postEvent(PlayWhiteNoiseEvent(2, item))
    }


    /**
     * 推荐音乐切换时关闭可选音乐
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendPlayClick(event: RecommendPlayClick) {
        // Resets both flags on every entry and rebinds the whole grid; main-thread delivery keeps
        // these adapter calls on the UI thread.
        items.forEach {
            it.isChecked = false
            it.isPlaying = false
        }
        adapter.notifyDataSetChanged()
    }
}
