/*
 * Shows a non-dimmed bottom menu with three tabs (gifts, cat food and guard data) that all share
 * one RecyclerView and one MultiTypeAdapter. loadData fetches the guard data on the IO dispatcher,
 * caches it in guardDataResult and calls showTab, which refills the shared item list for the
 * checked tab. Clicking a gift or a food item either opens the store or calls the matching use
 * endpoint, then reloads. Clicking a guard item opens CatInfoDialog at that guard. EventBus events
 * also trigger a reload.
 */
package com.solnevik.sleep.pages.visit.dialogs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.event.SwitchCatProtectEvent
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.GuardDataResult
import com.solnevik.sleep.dialogs.StealGoldRuleDialog
import com.solnevik.sleep.ktx.launchLog
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.widgets.RecyclerViewIndicator
import com.solnevik.sleep.widgets.indicator.ScaleCircleNavigator
import app.binding.CatInfoDialogBinding
import databinding.CatMenuDialogBinding
import extensions.onClick
import extensions.toast
import guard.CatFoodAdapter
import guard.GiftAdapter
import guard.GuardSmallAdapter
import events.safeRegister
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.MagicIndicatorPageCallback
import utils.dismissLoading
import dimen.dp
import density.dp2px
/**
 * Suppresses the lint warning for the full-list refreshes that showTab and the guard click handler
 * perform.
 */
@SuppressLint("NotifyDataSetChanged")
class CatMenuDialog : BaseBindingFragment<androidx.viewbinding.ViewBinding>() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Backing list handed to the adapter by reference, so showTab changes it in place and then
     * notifies the adapter.
     */
    private val items: MutableList<Any> = mutableListOf()
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items)

    /**
     * A dim amount of zero leaves the screen behind the dialog undimmed.
     */
    override fun getDimAmount() = 0f

    /**
     * These callbacks default to no-ops and run only after the server accepts a use request,
     * before the reload.
     */
    var onUseGiftListener: (GuardDataResult.Gift) -> Unit = {}
    var onUseCatFoodListener: (GuardDataResult.CatFood) -> Unit = {}
    var dismissListener: () -> Unit = {}
    private val viewBinding: CatMenuDialogBinding
        get() = binding as CatMenuDialogBinding
    /**
     * Stays null until the first successful load, so showTab renders an empty list until then.
     */
    private var guardDataResult: GuardDataResult? = null
    override fun initViews() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().safeRegister(this)
        dialog?.setCanceledOnTouchOutside(false)
        // Together with the line above, touches outside the dialog pass through to the windows
        // behind instead of closing it.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        viewBinding.ivInfo.onClick {
            StealGoldRuleDialog().show(parentFragmentManager)
        }
        viewBinding.ivArrow.onClick {
            dismissAllowingStateLoss()
        }
        // Iterates from the last index down to zero so each removal leaves the remaining lower
        // indices valid.
        for (index in viewBinding.rvTitle.itemDecorationCount - 1 downTo 0) {
            viewBinding.rvTitle.removeItemDecorationAt(index)
        }
        // Title positions 0, 1 and 2 map to gift, catFood and guardData in showTab.
        viewBinding.rvTitle.setTitles(listOf("礼物", "猫粮", "种类"))
        viewBinding.rvTitle.onItemClick = { position ->
            showTab(position)
        }
        androidx.lifecycle.LayoutHelpers.setMargins(
            viewBinding.rvTitle, 0, 0, dp(32f).toInt(), 11
        )
        adapter.register(GuardDataResult.Gift::class.java,
            GiftAdapter().apply {
                itemClickListener = { item, _ ->
                    if (item.num <= 0) {
                        StoreActivity.start(requireContext(), pageIndex = 2)
                    } else {
                        val body = IdBody(item.itmesId)
                        // The request runs on IO. A failure shows the server message and keeps the
                        // current list. A success notifies the listener and reloads so the counts
                        // update.
                        launchLog {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.hostelApi.useCatGift(
                                    body
                                )
                            }
                            dismissLoading()
                            if (result.respIsFail()) {
                                toast(msg = result.msg)
                                return@launchLog
                            }
                            onUseGiftListener.invoke(item)
                            loadData()
                        }
                    }
                }
            }
        )
        adapter.register(GuardDataResult.CatFood::class.java,
            CatFoodAdapter().apply {
                itemClickListener = { item, _ ->
                    if (item.num <= 0) {
                        StoreActivity.start(requireContext(), pageIndex = 2)
                    } else {
                        val body = IdBody(item.itmesId)
                        // Same flow as the gift handler, but it calls the cat-food endpoint and
                        // listener.
                        launchLog {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.hostelApi.useCatFood(
                                    body
                                )
                            }
                            dismissLoading()
                            if (result.respIsFail()) {
                                toast(msg = result.msg)
                                return@launchLog
                            }
                            onUseCatFoodListener.invoke(item)
                            loadData()
                        }
                    }
                }
            }
        )
        adapter.register(GuardDataResult.GuardData::class.java,
            GuardSmallAdapter().apply {
                // Opens the detail dialog with the full cached guard list, so pos indexes the same
                // list that the guard tab shows.
                itemClickListener = { _, pos ->
                    val dialog = CatInfoDialog()
                    dialog.show(parentFragmentManager)
                    val guards = guardDataResult?.guardData ?: listOf()
                    dialog.guards.clear()
                    dialog.guards.addAll(guards)
                    dialog.adapter.notifyDataSetChanged()
                    val pager = (dialog.binding as CatInfoDialogBinding).viewPager
                    pager.post { pager.setCurrentItem(pos, false) }
                    val infoBinding = dialog.binding as CatInfoDialogBinding
                    val context = dialog.requireContext()
                    val size = dialog.guards.size
                    val indicator = infoBinding.indicator
                    val viewPager = infoBinding.viewPager
                    val normalColor = Color.parseColor("#33FFFFFF")
                    val selectedColor = Color.parseColor("#FFE9B1")
                    val navigator = ScaleCircleNavigator(context)
                    navigator.setCircleCount(size)
                    navigator.setMaxRadius(context.dp2px(4f).toInt())
                    navigator.setMinRadius(context.dp2px(3f).toInt())
                    navigator.setCircleSpacing(context.dp2px(10f).toInt())
                    navigator.setNormalCircleColor(normalColor)
                    navigator.setSelectedCircleColor(selectedColor)
                    indicator.setNavigator(navigator)
                    viewPager.registerOnPageChangeCallback(MagicIndicatorPageCallback(indicator))
                }
            }
        )
        viewBinding.rvContent.adapter = adapter
        // Fills the initially checked tab once the adapter and item binders are registered.
        loadData()

    }

    /**
     * 绑定布局，缺少必需的子视图时抛出异常
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // missingId is set to each ID before its lookup, so the exception names the first absent
        // view. For example, if ivArrow exists but ivInfo does not, the ivInfo ID is reported. The
        // two ConstraintLayout lookups are only checked for presence and are not passed to the
        // binding.
        val view = inflater.inflate(2131493055, group, false)
        var missingId = 2131296414
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296414) != null) {
            missingId = 2131296872
            val ivArrow = ViewBindings.findChildViewById<ImageView>(view, 2131296872)
            if (ivArrow != null) {
                missingId = 2131296990
                val ivInfo = ViewBindings.findChildViewById<ImageView>(view, 2131296990)
                if (ivInfo != null) {
                    missingId = 2131297332
                    val rvContent = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
                    if (rvContent != null) {
                        missingId = 2131297396
                        val rvTitle = ViewBindings.findChildViewById<RecyclerViewIndicator>(view, 2131297396)
                        if (rvTitle != null) {
                            missingId = 2131298096
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131298096) != null) {
                                return CatMenuDialogBinding(
                                    view as ConstraintLayout, ivArrow, ivInfo, rvContent, rvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal for every dismissal path, including the arrow button.
        dismissListener.invoke()
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so no event-triggered reload touches a
        // destroyed binding.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showTab(position: Int) {
        // Any position other than 0 or 1 shows guard data. Missing data at any position yields an
        // empty list rather than stale items.
        items.clear()
        when (position) {
            1 -> items.addAll(guardDataResult?.catFood ?: listOf())
            0 -> items.addAll(guardDataResult?.gift ?: listOf())
            else -> items.addAll(guardDataResult?.guardData ?: listOf())
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadData() {
        // Fetches on IO and resumes on the launch scope's context before touching state. On
        // failure it shows a toast and leaves the cached result unchanged.
        launchLog {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGuardData()
            }
            if (result.isFailure) {
                toast(msg = result.msg)
                return@launchLog
            }
            val result1 = result.data!!
            guardDataResult = result1
            // Re-renders whichever tab is checked, so a reload after using an item keeps the user
            // on the same tab.
            showTab(viewBinding.rvTitle.checkedPosition)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchCatProtectEvent(event: SwitchCatProtectEvent) {
        // Protect-state changes elsewhere change the guard data, so the dialog refetches it.
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateHostelEvent(event: UpdateHostelEvent) {
        // Any hostel update also refetches, keeping counts and guards current while the dialog is
        // open.
        loadData()
    }
}
