/*
 * Shows the user's package items of one type in a RecyclerView and lets the user use or stop using
 * them. loadData fetches the list for typeId into the shared items list, which the
 * MultiTypeAdapter renders. Clicks on type 501 and 601 items switch the item on or off on the
 * server, then update local state through toggleItemUse. Clicks on any other type open
 * PackageUseDialog, which either calls the use API and reloads or routes to the item's url.
 * initData must run first, since it registers the EventBus subscriber and the adapter;
 * setupListeners then does the first load, and each subscribed event reloads.
 */
package com.solnevik.sleep.pages.dormitory.pack

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LayoutHelpers
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingPageFragment
import events.safeRegister
import coil.load
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.UpdateReplenishSignCardEvent
import com.solnevik.sleep.beans.event.UpdateTargetEvent
import com.solnevik.sleep.beans.req.ItemsIdBody
import com.solnevik.sleep.beans.req.UsePackageBody
import com.solnevik.sleep.beans.resp.PackageDataResult
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.dormitory.dialogs.PackageUseDialog
import app.binding.ConstraintRecyclerBindingC
import dormitory.item.PackageDataAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import stateconfig.StateViewConfig
import extensions.showToast
@SuppressLint("NotifyDataSetChanged")
class DormitoryPackageFragment : BaseBindingPageFragment<ConstraintRecyclerBindingC>() {

    /**
     * Stays null when the fragment has no arguments bundle, which makes loadData return without
     * loading anything.
     */
    private val typeId: Long? by lazy {
        arguments?.also {
            return@lazy it.getLong("extra_type_id")
        }
        return@lazy null
    }

    /**
     * Holds the itemsId of the item currently in use. loadData sets it from the server flags, and
     * toggleItemUse keeps it in step with local changes.
     */
    private var selectedItemId: String? = null

    private val items = mutableListOf<PackageDataResult.DetailsData>()
    /**
     * The adapter wraps this same list instance, so loadData and toggleItemUse change the data by
     * mutating items and then calling notifyDataSetChanged.
     */
    private val adapter = MultiTypeAdapter(items)

    /**
     * Lazy because binding only exists once the view is created. The state view wraps the
     * RecyclerView to swap between loading, empty and content layouts.
     */
    private val stateView by lazy {
        StateViewConfig.Builder()
            .setEmptyLayoutId(R.layout.layout_state_empty)
            .setLoadingLayoutId(R.layout.item_common_loading)
            .build(binding.recyclerView)
    }


    override fun initData() {
        // Registering here lets the two @Subscribe handlers below reload the list when other
        // screens post those events.
        EventBus.getDefault().safeRegister(this)
        adapter.register(
            PackageDataResult.DetailsData::class.java,
            PackageDataAdapter().apply {
                setItemClickListener { item, _ ->
                    when (item.type) {
                        // 头像框
                        501L -> {
                            if (!item.itemsId.isNullOrEmpty()) {
                                val body = ItemsIdBody(item.itemsId)
                                // A null isUse counts as not in use, so the click calls the use
                                // endpoint instead of the remove endpoint.
                                val isUse = LayoutHelpers.orDefault(item.isUse, false)
                                launchWithLoadingFragment {
                                    // The network call runs on the IO dispatcher, and the code
                                    // after it resumes in the launching scope, where the toast and
                                    // adapter updates happen.
                                    val result = withContext(Dispatchers.IO) {
                                        if (isUse) ApiHelper.dormitoryApi.removePictureFrame(body) else ApiHelper.dormitoryApi.usePictureFrame(
                                            body
                                        )
                                    }
                                    // On failure the local flags stay unchanged, so the list keeps
                                    // showing the server's last known state.
                                    if (result.respIsFail()) {
                                        showToast(result.msg)
                                        return@launchWithLoadingFragment
                                    }
                                    toggleItemUse(item)
                                    // Only the 501 branch refreshes the user, so other screens can
                                    // pick up the changed profile data.
                                    Repo.refreshUserOnStart()
                                    TrackHelper.trackDefEvent("P.useOrnament", "使用头像")
                                }
                            }

                        }
                        // 聊天框
                        601L -> {
                            if (!item.itemsId.isNullOrEmpty()) {
                                val body = ItemsIdBody(item.itemsId)
                                val isUse = LayoutHelpers.orDefault(item.isUse, false)
                                launchWithLoadingFragment {
                                    val result = withContext(Dispatchers.IO) {
                                        if (isUse) ApiHelper.dormitoryApi.removeChatBoxPicture(body) else ApiHelper.dormitoryApi.useChatBoxPicture(
                                            body
                                        )
                                    }
                                    if (result.respIsFail()) {
                                        showToast(result.msg)
                                        return@launchWithLoadingFragment
                                    }
                                    toggleItemUse(item)
                                    TrackHelper.trackDefEvent("P.useOrnament", "使用聊天框")
                                }
                            }
                        }
                        else -> {
                            // The dialog is shown before its content is filled in; picture and
                            // description are set on its binding right after.
                            val dialog = PackageUseDialog(requireActivity()).also { dialog ->
                                dialog.show()
                            }
                            dialog.binding.ivContent.load(item.picture)
                            dialog.binding.tvDescribe.text = item.describe
                            // Items with an empty url are consumed through the API; any other item
                            // is handed to the router with its url instead.
                            dialog.onUseCallback = {
                                if (item.url.isEmpty()) {
                                    val itemsId = item.itemsId
                                    if (!itemsId.isNullOrEmpty()) {
                                        val body = UsePackageBody(itemsId)
                                        launchWithLoadingFragment {
                                            val result = withContext(Dispatchers.IO) {
                                                ApiHelper.dormitoryApi.useBackData(body)
                                            }
                                            if (result.respIsFail()) {
                                                showToast(result.msg)
                                                return@launchWithLoadingFragment
                                            }
                                            showToast("使用成功")
                                            // Using an item can change the list, so it is fetched
                                            // again instead of being patched locally.
                                            loadData()
                                            EventBus.getDefault().post(UpdateTargetEvent())
                                            TrackHelper.trackEvent("P.useitem")

                                        }
                                    }
                                } else {
                                    RouterHelper.route(requireActivity(), item.url, "寝室")

                                }
                            }

                        }
                    }
                }
            })
        binding.recyclerView.adapter = adapter
    }

    /**
     * Keeps at most one item marked in use. Example: items A (in use) and B; clicking B sets A
     * false, sets B true and sets selectedItemId to B. Clicking B again sets only B false and
     * clears selectedItemId.
     */
    private fun toggleItemUse(item: PackageDataResult.DetailsData) {
        // 如果当前点击的项已经是选中状态，则取消选中
        if (item.isUse == true) {
            if (selectedItemId == item.itemsId) selectedItemId = null
            item.isUse = false
        } else {
            // 否则，更新所有项的状态
            items.forEach {
                // Items that share the clicked itemsId are all marked in use, and every other item
                // is cleared.
                it.isUse = it.itemsId == item.itemsId
            }
            selectedItemId = item.itemsId
        }
        // A full refresh is used because several rows may change their in-use state at once.
        adapter.notifyDataSetChanged()
    }

    fun loadData() {
        if (typeId == null) return
        launchWithLoadingFragment {
            // The loading layout is shown inside the coroutine, next to the loading UI from
            // launchWithLoadingFragment.
            stateView.showLoading()
            val result = withContext(Dispatchers.IO) {
                ApiHelper.dormitoryApi.getBackData(typeId!!)
            }
            if (result.isFailure()) {
                showToast(result.msg)
                // The old content stays visible after a failed fetch, and the error message is
                // shown as a toast.
                stateView.showContent()
                return@launchWithLoadingFragment
            }
            // A null detailsData is treated as an empty list, which leads to the empty-state text.
            result.data!!.detailsData.orEmpty().let {
                if (it.isEmpty()) {
                    // The hint names the item kind from typeId: 501 and 601 get their own words,
                    // and any other type uses the generic item word.
                    stateView.emptyView.setEmptyInfo(
                        R.id.tvEmptyHint,
                        String.format(
                            "还没有%s哦，先去寝室\n小卖部购买吧",
                            when (typeId ?: 401L) {
                                501L -> "头像框"
                                601L -> "聊天框"
                                else -> "道具"
                            }
                        )
                    )
                    return@launchWithLoadingFragment
                }
                stateView.showContent()
                items.clear()
                items.addAll(it)
                adapter.notifyDataSetChanged()
                // selectedItemId is rebuilt from the server's isUse flags, taking the first item
                // flagged in use.
                selectedItemId = it.firstOrNull { item -> item.isUse == true }?.itemsId
            }
        }
    }

    override fun initViews() {

    }

    /**
     * Inflates the layout by hand and fails fast with the resource name if the RecyclerView child
     * is missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintRecyclerBindingC {
        val view = inflater.inflate(R.layout.fragment_dormitory_package, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView)
            )
        return ConstraintRecyclerBindingC(view as ConstraintLayout, recyclerView)
    }

    override fun setupListeners() {
        // The first load runs here, after initData has set up the adapter.
        loadData()
    }

    /**
     * Handlers run on the main thread because loadData updates views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateReplenishSignCardEvent(event: UpdateReplenishSignCardEvent) {
        loadData()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTargetEvent(event: UpdateTargetEvent) {
        loadData()
    }

    companion object
}
