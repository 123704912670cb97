/*
 * Shows the server's noise items in a three-column grid, filtered by category tabs, and keeps each
 * item's isSelected flag in step with MixerAudioPlayer. setupListeners loads the data into
 * allItems and displayItems, and each tab click rebuilds displayItems from allItems. Taps go
 * through toggleItem, which flips the flag and adds, replaces or restarts sounds in the mixer.
 * EventBus handlers for random, liked-mix, free-choice and stop events clear and reapply the
 * flags. The refresh listener resyncs the flags whenever the mixer reports a change.
 */
package com.solnevik.sleep.pages.noise.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.setMargins
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.whitenoise.SelectableNoiseAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.PlayFreeChoiceEvent
import com.solnevik.sleep.beans.event.PlayingEvent
import com.solnevik.sleep.beans.event.RefreshNoiseLikeEvent
import com.solnevik.sleep.beans.event.SoundTimerEvent
import com.solnevik.sleep.beans.event.StopOptEvent
import com.solnevik.sleep.beans.event.StopRecEvent
import com.solnevik.sleep.beans.event.WhiteNoiseItemPlayEvent
import com.solnevik.sleep.beans.event.WhiteNoiseRandomEvent
import com.solnevik.sleep.beans.item.AuditionEvent
import com.solnevik.sleep.beans.item.LikeItemPlayEvent
import com.solnevik.sleep.beans.resp.FreeChoiceResult
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.music.fragments.LikeFragment
import app.binding.RefreshIndicatorBinding
import density.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import events.EventBusHelper
import app.ui.base.BaseBindingPageFragment
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.ThreadMode
import app.whitenoise.WhiteNoisePlaylist
import stateconfig.StateViewConfig
import app.alarm.UserSession
import app.util.ViewUtils
import androidx.viewbinding.ViewBinding

@SuppressLint("NotifyDataSetChanged")
class FreeChoiceFragment : BaseBindingPageFragment<androidx.viewbinding.ViewBinding>() {

    /**
     * Both lists hold the same item objects, so a flag set through displayItems is also seen
     * through allItems; toggleItem counts selections on allItems for this reason.
     */
    private val allItems = ArrayList<WhiteNoiseResult.DetailsData>()
    private val displayItems = ArrayList<WhiteNoiseResult.DetailsData>()

    /**
     * The adapter wraps displayItems itself, so the code clears and refills that list in place and
     * then calls notifyDataSetChanged.
     */
    private val adapter = MultiTypeAdapter(displayItems)

    /**
     * Built lazily on first use, after the binding exists; its empty and error layouts are shown
     * in place of the binding's content view.
     */
    private val stateView by lazy {
        val builder = StateViewConfig.Builder()
        builder.setEmptyLayoutId(R.layout.fragment_common_empty)
        builder.setErrorLayout(R.layout.state_view_error)
        builder.build((requireBinding() as RefreshIndicatorBinding).content)
    }

    /**
     * Tab i maps to classes[i - 1], because tab 0 is the added "all" title.
     */
    private val classes = ArrayList<FreeChoiceResult.ZyxzClas>()

    override fun initViews() {

    }

    override fun setupListeners() {

        stateView.showLoading() // 设置加载中状态

        // Any exception thrown in this block shows the error state through onError.
        launchWithLoadingFragment(onError = { stateView.showError() }) {
            val response = withContext(Dispatchers.IO) {
                ApiHelper.whiteNoiseApi.getWhiteNoiseFreeChoice()
            }

            // On a failed response the error layout and the server message are shown, and the
            // lists are left as they were.
            if (response.isFailure) {
                stateView.showError()
                ViewUtils.showToast(response.msg)
                return@launchWithLoadingFragment
            }
            stateView.showContent() // 设置加载成功状态
            val bean = response.data as FreeChoiceResult

            val detailsData = bean.zyxz
            allItems.clear()
            allItems.addAll(detailsData)

            displayItems.clear()
            displayItems.addAll(detailsData)

            adapter.notifyDataSetChanged()

            // 初始化已播放的列表
            val playingIds = MixerAudioPlayer.playingItems.map { it.id }
            // Marks items that the mixer is already playing, so a reopened page shows the current
            // mix.
            displayItems.forEach {
                it.isSelected = it.id in playingIds
            }
            adapter.notifyDataSetChanged()

            val filter = bean.zyxzClass
            classes.clear()
            classes.addAll(filter)

            // 分类标题
            val list = classes.map { it.name }.toMutableList()
            // Example: with classes [A, B] the titles are ["全部", "A", "B"], and tab 2 shows only
            // items whose classId equals B.id.
            list.add(0, "全部") // 第一个显示“全部”

            IndicatorHelper.applyWhiteNoiseTitle(
                requireContext(),
                list,
                (requireBinding() as RefreshIndicatorBinding).magicIndicator
            ) { which ->
                displayItems.clear()
                if (which == 0) {
                    // “全部”选项：展示所有数据
                    displayItems.addAll(allItems)
                } else {
                    // 过滤数据：classId 等于 classes 的 id
                    val filterClass = classes[which - 1]
                    val filtered = allItems.filter { it.classId == filterClass.id }
                    displayItems.addAll(filtered)
                }

                adapter.notifyDataSetChanged()
            }

            // 未在播放时按保存的播放列表恢复选中状态
            val playingList = WhiteNoisePlaylist.playingList
            // When nothing is playing, the saved playlist decides the checked items instead,
            // overriding the flags set just above.
            if (!MixerAudioPlayer.isPlaying() && playingList.isNotEmpty()) {
                val ids = playingList.map { it.id }
                displayItems.forEach {
                    it.isSelected = it.id in ids
                }
                adapter.notifyDataSetChanged()

            }

        }
    }

    override fun initData() {

        // Registration enables the @Subscribe handlers below; the refresh listener is removed
        // again in onDestroyView.
        EventBusHelper.register(EventBus.getDefault(), this)
        MixerAudioPlayer.addRefreshListener(refreshListener)

        // 注册列表项绑定器
        val binder = SelectableNoiseAdapter()
        // Every tap goes to toggleItem; the position argument is ignored.
        binder.itemClickListener = { item, _ ->
            toggleItem(item)
        }

        this.adapter.register(WhiteNoiseResult.DetailsData::class.java, binder)

        // 初始化RecyclerView
        (requireBinding() as RefreshIndicatorBinding).recyclerView.apply {

            // Paddings are converted from dp to pixels; turning off clipToPadding lets rows scroll
            // through the large bottom padding instead of being cut off there.
            val top = DensityUtils.dp2px(this@FreeChoiceFragment, 4f).toInt()
            val bottom = DensityUtils.dp2px(this@FreeChoiceFragment, 150f).toInt()
            setPadding(paddingLeft, top, paddingRight, bottom)
            clipToPadding = false
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@FreeChoiceFragment.adapter
            setMargins(top = DensityUtils.dp2px(this@FreeChoiceFragment, 11f).toInt())
        }
    }

    /**
     * Posts the play event and sets mixer mode 1 before any checks, so both still happen when the
     * tap ends in an audition.
     */
    fun toggleItem(item: WhiteNoiseResult.DetailsData) {

        EventBus.getDefault().post(WhiteNoiseItemPlayEvent(1))
        MixerAudioPlayer.setMode(1)
        if (item.isVip) {
            // The VIP click is tracked only when the item is already selected, before its flag is
            // flipped.
            if (item.isSelected) {
                TrackHelper.trackEvent("W.VIPNoise.Click")
            }
        }

        // 非会员点击会员音效时进入试听
        if (item.isVip && UserSession.requireVip().not()) {
            EventBus.getDefault().post(AuditionEvent(item))
            return
        }

        // 切换选中状态
        item.isSelected = !item.isSelected
        item.playTime = System.currentTimeMillis()
        // A manual change means the mix no longer matches a liked entry, so that entry's playing
        // marker is cleared.
        resetLikeState()
        val selectedItems = displayItems.filter { it.isSelected }

        val playingItems = MixerAudioPlayer.playingItems

        val playingList = WhiteNoisePlaylist.playingList
        // If the mixer holds no items but a saved playlist exists, every item still selected in
        // the current tab is added; an item that was just deselected is left out.
        if (playingItems.isEmpty() && playingList.isNotEmpty()) {
            selectedItems.forEach {
                MixerAudioPlayer.addNoise(it)
            }
        } else {
            if (item.isSelected) {

                // True when this item is now the only selected one across all tabs. If the mixer
                // is playing, a StopRecEvent is posted before the item is added.
                val isPlaying = allItems.count { it.isSelected } == 1
                if (isPlaying && MixerAudioPlayer.isPlaying()) {
                    EventBus.getDefault().post(StopRecEvent())

                }
                MixerAudioPlayer.addNoise(item)

                ThinkingHelper.track(DensityUtils.safeString(item.name))
            } else {
                // A deselected item goes to replaceNoise, then playback is restarted.
                MixerAudioPlayer.replaceNoise(item)
                MixerAudioPlayer.play()
            }
        }
        // Reached by both branches, but not by the audition return above.
        EventBus.getDefault().post(PlayingEvent())

    }


    override fun onResume() {
        super.onResume()
        // 刷新适配器
        adapter.notifyDataSetChanged()
    }


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding = RefreshIndicatorBinding.inflate(inflater, parent)

    /**
     * Kept in a field so that the same instance can be passed to removeRefreshListener.
     */
    private val refreshListener = {
        val playingIds = MixerAudioPlayer.playingItems.map { it.id }
        displayItems.forEach {
            it.isSelected = it.id in playingIds
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MixerAudioPlayer.removeRefreshListener(refreshListener)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundTimerEvent(event: SoundTimerEvent) {
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecommendPlayClick(event: StopOptEvent) {
        // Clears only the items in the current tab; items in other tabs keep their flags.
        displayItems.forEach {
            it.isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhiteNoiseRandomEvent(event: WhiteNoiseRandomEvent) {
        // Only type 0 is handled here, and an empty tab is ignored.
        if (displayItems.isEmpty()) return
        if (event.type != 0) return
        displayItems.forEach {
            it.isSelected = false
        }
        resetLikeState()
        MixerAudioPlayer.stopAll()
        // Non-VIP users draw only from non-VIP items.
        var list = if (UserSession.requireVip().not()) {
            displayItems.filter { !it.isVip }
        } else {
            displayItems
        }

        // 随机选取最多 3 个
        val take = if (list.size <= 3) list.size else 3

        // The list is copied before shuffling, so displayItems itself keeps its order when it is
        // the source list.
        list = list.toMutableList()
        Collections.shuffle(list)

        list.take(take).forEach {
            // Each flag was cleared above, so toggleItem selects each picked item and adds it
            // through its usual path.
            toggleItem(it)
        }
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikePlayEvent(event: LikeItemPlayEvent) {
        displayItems.forEach {
            it.isSelected = false
        }
        // Ids of the sounds marked selected in the liked entry.
        val select = event.item.detailData.filter {
            it.isSelected
        }.map {
            it.id
        }
        // Also copies the stored volume onto each matching displayed item. Items missing from the
        // current tab are skipped.
        displayItems.forEach { data ->
            data.isSelected = data.id in select
            event.item.detailData.forEach {
                if (it.id == data.id) {
                    data.volume = it.volume
                }
            }
        }
        adapter.notifyDataSetChanged()


        // Only items in the current tab are added to the mixer.
        val selectedItems = displayItems.filter { it.isSelected }
        selectedItems.forEach {
            MixerAudioPlayer.addNoise(it)
        }

        EventBus.getDefault().post(PlayingEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayFreeChoiceEvent(event: PlayFreeChoiceEvent) {
        displayItems.forEach {
            it.isSelected = false
        }
        // Unlike the liked-mix handler, every id in the event is selected, whatever its own flag.
        val select = event.detailData.map {
            it.id
        }
        displayItems.forEach { data ->
            data.isSelected = data.id in select
            event.detailData.forEach {
                if (it.id == data.id) {
                    data.volume = it.volume
                }
            }
        }

        displayItems.filter { it.isSelected }.forEach {
            MixerAudioPlayer.addNoise(it)
        }

        adapter.notifyDataSetChanged()

        EventBus.getDefault().post(PlayingEvent())

    }

    fun resetLikeState() {
        // The refresh event is posted only when a liked entry was marked as playing, so repeated
        // calls post nothing.
        if (LikeFragment.playingId != null) {
            LikeFragment.playingId = null
            EventBus.getDefault().post(RefreshNoiseLikeEvent(true))
        }
    }

    companion object {
    }
}
