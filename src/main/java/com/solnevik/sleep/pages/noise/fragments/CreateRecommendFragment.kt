/*
 * Shows a list of recommended user-made noise mixes fetched from the white-noise API and lets the
 * user select one to play. setupListeners loads the list into `items`, which the adapter renders,
 * and switches between loading, error, empty and content states. Tapping a row sets the mixer to
 * mode 4 and reports the play to the server. It then opens an audition dialog for VIP mixes, or
 * toggles the selection held in CreatePagerFragment's companion fields and posts a
 * PlayFreeChoiceEvent. Player callbacks and WhiteNoiseItemPlayEvents redraw the rows so they
 * follow that shared selection.
 */
package com.solnevik.sleep.pages.noise.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.addLinearDivider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.PlayFreeChoiceEvent
import com.solnevik.sleep.beans.event.WhiteNoiseItemPlayEvent
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.UserCreateResult
import com.solnevik.sleep.helpers.MixerAudioPlayer
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.music.dialogs.AuditionDialog
import com.solnevik.sleep.pages.noise.binders.UserCreateItemBinder
import app.binding.RecyclerRefreshPageBinding
import density.DensityUtils
import events.safeRegister
import app.ui.base.BaseBindingPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import app.util.ViewUtils
import com.solnevik.sleep.pages.noise.fragments.CreatePagerFragment.Companion.currentAuthoring
import com.solnevik.sleep.pages.noise.fragments.CreatePagerFragment.Companion.lastPlayId
import com.solnevik.sleep.pages.noise.fragments.CreatePagerFragment.Companion.tabIndex

@SuppressLint("NotifyDataSetChanged")
class CreateRecommendFragment :
    BaseBindingPageFragment<RecyclerRefreshPageBinding>() {
    /**
     * Added to MixerAudioPlayer in initData and removed in onDestroy; redraws every row whenever
     * the player notifies its listeners.
     */
    private val refreshListener = {
        adapter.notifyDataSetChanged()
    }
    private val items = ArrayList<UserCreateResult.AuthoringData>()
    /**
     * The adapter reads `items` directly, so every change to `items` must be followed by a notify
     * call.
     */
    private val adapter = MultiTypeAdapter(items)
    /**
     * Lazy because `binding` does not exist when the fragment is constructed; its first use is
     * showLoading in setupListeners.
     */
    private val stateView by lazy {
        StateViewConfig.Builder()
            .setEmptyLayoutRes(R.layout.state_view_smart)
            .setErrorLayoutRes(R.layout.state_view_error)
            .build(binding.refreshLayout)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerRefreshPageBinding {
        return RecyclerRefreshPageBinding.inflate(inflater, container)
    }

    override fun initData() {
        EventBus.getDefault().safeRegister(this)
        MixerAudioPlayer.addListener(refreshListener)
        binding.refreshLayout.setEnableRefresh(false)
        // Unlike setupListeners, a failure here only shows a toast, and an empty result keeps the
        // old rows and changes only the empty-state text.
        binding.refreshLayout.setOnRefreshListener {
            launchWithLoadingFragment {
                val resp = withContext(Dispatchers.IO) { ApiHelper.whiteNoiseApi.getWhiteNoiseAuthoring() }
                // Called before the result is checked so the refresh indicator stops on failure as
                // well as success.
                binding.refreshLayout.finishRefresh()
                if (resp.isFailure()) {
                    ViewUtils.showToast(resp.msg)
                    return@launchWithLoadingFragment
                }
                // The `!!` assumes a successful response carries data; a null body would throw
                // here.
                val data = resp.data!!.authoringData
                if (data.isEmpty()) {
                    stateView.stateViewHolder.root?.findViewById<TextView>(R.id.tv_empty)?.text = "暂无当前推荐！"
                    return@launchWithLoadingFragment
                }
                stateView.showContent()
                items.clear()
                items.addAll(data)
                adapter.notifyDataSetChanged()
            }
        }
        val binder = UserCreateItemBinder()
        binder.itemClickListener = { item, _ ->
                item.let {recommendData->
                    MixerAudioPlayer.setMode(4)
                    tabIndex = 0
                    EventBus.getDefault().post(WhiteNoiseItemPlayEvent(4))
                    val authoringId = recommendData.id
                    val params = LongIdBody(authoringId)
                    // The play report runs on its own coroutine; a failure only shows a toast and
                    // does not stop the local playback below.
                    launchWithLoadingFragment {
                        val res = withContext(Dispatchers.IO) {
                            ApiHelper.whiteNoiseApi.playWhiteNoiseAuthoring(params)
                        }
                        if (res.respIsFail()) {
                            ViewUtils.showToast(res.msg)
                        }
                    }
                    // VIP mixes stop the mixer and play the mix's tracks as a list in the audition
                    // dialog, then return before the selection logic, so lastPlayId is left
                    // unchanged.
                    if (recommendData.needVip) {
                        val auditionDialog = AuditionDialog(requireActivity())
                        auditionDialog.show()
                        val datas = recommendData.detailData
                        MixerAudioPlayer.stop()
                        auditionDialog.binding.singleWrapper.visibility = View.GONE
                        auditionDialog.binding.rvItem.visibility = View.VISIBLE
                        auditionDialog.playlist.clear()
                        auditionDialog.playlist.addAll(datas)
                        auditionDialog.adapter.notifyDataSetChanged()
                        auditionDialog.playItems()
                        return@let
                    }
                    MixerAudioPlayer.pause()
                    // Tapping the item that is already selected clears the selection
                    if (lastPlayId == null || lastPlayId != recommendData.id) {
                        lastPlayId = recommendData.id
                        currentAuthoring = recommendData
                        adapter.notifyDataSetChanged()
                        val authoring = recommendData.detailData
                        EventBus.getDefault().post(PlayFreeChoiceEvent(authoring))
                        // Tracks the names of the mix's tracks, in detailData order.
                        ThinkingHelper.track(recommendData.detailData.map {
                            it.name
                        })
                    } else {
                        lastPlayId = null
                        currentAuthoring = null
                        adapter.notifyDataSetChanged()
                    }
                }
        }
        adapter.register(
            UserCreateResult.AuthoringData::class.java,
            binder
        )
        // A 150dp bottom padding with clipToPadding off lets rows scroll into the padded area, so
        // the last row can rise above the bottom 150dp.
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            DensityUtils.dpToPx(this, 150f).toInt()
        )
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addLinearDivider(
            color = Color.parseColor("#F1F3FF"),
            size = DensityUtils.dpToPx(this, 4f).toInt()
        )
    }

    override fun setupListeners() {
        // Only this first load shows the loading and error states; the refresh path never calls
        // showError.
        stateView.showLoading()
        launchWithLoadingFragment {
            val resp = withContext(Dispatchers.IO){ApiHelper.whiteNoiseApi.getWhiteNoiseAuthoring()}
            binding.refreshLayout.finishRefresh()
            if (resp.isFailure()) {
                stateView.showError()
                ViewUtils.showToast(resp.msg)
                return@launchWithLoadingFragment
            }
            val data = resp.data!!.authoringData
            if (data.isEmpty()) {
                stateView.showEmpty()
                // The text is set after showEmpty so the empty layout is already inflated when
                // tv_empty is looked up.
                stateView.stateViewHolder.root?.findViewById<TextView>(R.id.tv_empty)?.text = "暂无当前推荐！"
                return@launchWithLoadingFragment
            }
            stateView.showContent()
            items.clear()
            items.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
        MixerAudioPlayer.removeListener(refreshListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhiteNoiseItemPlayEvent(event: WhiteNoiseItemPlayEvent) {
        // Any play event with a type other than 4 clears the shared selection. For example, type 2
        // resets lastPlayId and currentAuthoring to null and redraws the rows.
        if (event.type != 4) {
            lastPlayId = null
            currentAuthoring = null
            adapter.notifyDataSetChanged()
        }
    }

    companion object
}
