/*
 * Runs a checkout dialog for room style items: rows in the list can be toggled and their
 * quantities changed, and each change recomputes the two currency totals. onResume loads the
 * user's two balances into goldNumResult and reveals the balance views. refreshPrice compares the
 * totals against those balances to set insufficientBalance and choose between the save and VIP
 * buttons. The save button either opens the store or sends the selected items as one purchase,
 * then posts a coin update event, runs onBuySuccess and closes.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingFragment
import com.solnevik.sleep.beans.event.UpdateCoinEvent
import com.solnevik.sleep.beans.req.BuyRoomStyleBody
import com.solnevik.sleep.beans.resp.GoldNumResult
import com.solnevik.sleep.beans.resp.MyClothesResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.hostel.binders.RoomStyleCashierDeskItemBinder
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.widgets.textview.CatPawTextView
import com.solnevik.sleep.widgets.textview.GoldTextView
import com.solnevik.sleep.widgets.textview.MWTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.RoomStyleCashierDeskBinding
import extensions.onClick
import extensions.toast
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.alarm.UserSession
import density.DensityUtils
import utils.dismissLoading

/**
 * Full-screen dialog fragment whose list rows are backed by the mutable items list that the
 * adapter wraps.
 */
@SuppressLint("NotifyDataSetChanged")
class RoomStyleCashierDeskDialog : BaseBindingFragment<RoomStyleCashierDeskBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs only after a purchase request succeeds, just before the dialog closes.
     */
    var onBuySuccess: (() -> Unit)? = null
    /**
     * Stays null until the balance request in onResume succeeds; until then refreshPrice updates
     * only the price texts.
     */
    var goldNumResult: GoldNumResult? = null
    /**
     * Set only inside refreshPrice once balances are known; it decides whether the save button
     * opens the store or buys.
     */
    var insufficientBalance = false
    /**
     * The adapter holds this same list instance, so rows added here show up once the adapter is
     * notified.
     */
    val items = mutableListOf<MyClothesResult.TypeData.DetailsData>()
    val adapter = MultiTypeAdapter(items)

    /**
     * Hides the balance views first, then posts the real dismiss so it runs on a later main-thread
     * message, after the hide has been applied.
     */
    override fun dismiss() {
        hideRewardViews()
        binding.root.postDelayed({
            super.dismiss()
        }, 0)
    }

    override fun dismissAllowingStateLoss() {
        hideRewardViews()
        binding.root.postDelayed({
            super.dismissAllowingStateLoss()
        }, 0)
    }

    /**
     * Toggling a row flips its isUse flag, redraws just that position and recomputes totals;
     * quantity edits recompute totals as well.
     */
    override fun initViews() {
        ThinkingHelper.instance.trackPage("旅店风格收银台页", null)
        adapter.register(MyClothesResult.TypeData.DetailsData::class.java, RoomStyleCashierDeskItemBinder().also { binder ->
            binder.itemClickListener = { data, position ->
                data.isUse = !data.isUse
                adapter.notifyItemChanged(position)
                refreshPrice()
            }

            binder.onQuantityChanged = {
                refreshPrice()
            }
        })
        binding.apply {
            ivClose.onClick {
                dismissAllowingStateLoss()
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            btnSave.onClick {
                // The tracking event at the end of this handler fires on every click, whichever
                // branch is taken.
                if (insufficientBalance) {
                    StoreActivity.start(requireContext())
                } else {
                    // Only rows with isUse set are bought, each sent with its id and current
                    // buyNum.
                    val selectItems = items.filter { it.isUse }
                    val buyData = selectItems.mapTo(mutableListOf()) {
                        BuyRoomStyleBody.BuyData(it.id, it.buyNum)
                    }
                    if (buyData.isEmpty()) {
                        toast("至少选择一个哦！")
                    } else {
                        val body = BuyRoomStyleBody(buyData)
                        launchWithLoadingFragment {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.hostelApi.buyRoomStyle(body)
                            }
                            dismissLoading(this@RoomStyleCashierDeskDialog)
                            // On failure the dialog stays open, so the user can change the
                            // selection and try again.
                            if (result.respIsFail()) {
                                toast(result.msg)
                                return@launchWithLoadingFragment
                            }
                            toast("购买成功")
                            // Posted before the callback and dismiss so other listeners can
                            // refresh their coin displays.
                            org.greenrobot.eventbus.EventBus.getDefault().post(UpdateCoinEvent())
                            onBuySuccess?.invoke()
                            dismissAllowingStateLoss()
                        }
                    }
                }
                ThinkingHelper.instance.trackEvent("收银台购买按钮", null)
            }
            btnOpenVip.onClick {
                DonateActivity.start(requireActivity(), "收银台")
            }
        }
    }

    /**
     * Inflates the layout and checks that every required child exists; some views are looked up
     * only to check they exist and are not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RoomStyleCashierDeskBinding {
        val view = inflater.inflate(2131493139, group, false)

        // Fails with the resource name of the first required child view that is missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        findRequired<ConstraintLayout>(2131296409)
        val btnOpenVip = findRequired<XLTextView>(2131296519)
        val btnSave = findRequired<MWTextView>(2131296544)
        val catPawTextView = findRequired<CatPawTextView>(2131296601)
        val goldTextView = findRequired<GoldTextView>(2131296783)
        val ivClose = findRequired<ImageView>(2131296912)
        findRequired<ImageView>(2131297110)
        val recyclerView = findRequired<RecyclerView>(2131297332)
        findRequired<MWTextView>(2131297591)
        findRequired<ConstraintLayout>(2131297685)
        val goldPrice = findRequired<MWTextView>(2131297738)
        val tipPrice = findRequired<MWTextView>(2131297797)
        val tipText = findRequired<MWTextView>(2131298113)
        findRequired<LinearLayoutCompat>(2131298156)
        findRequired<LinearLayoutCompat>(2131298157)
        return RoomStyleCashierDeskBinding(
            view as ConstraintLayout, btnOpenVip, btnSave, catPawTextView, goldTextView,
            ivClose, recyclerView, goldPrice, tipPrice, tipText
        )
    }

    /**
     * Together with getDialogHeight this makes the dialog fill the screen.
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Runs on every resume, so the balances are reloaded when the user comes back from the store
     * or VIP page.
     */
    override fun onResume() {
        super.onResume()
        launchWithLoadingFragment(null) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.getGoldNum()
            }
            if (result.isFailure) {
                toast(result.msg)
                return@launchWithLoadingFragment
            }
            // A successful response is assumed to carry data; a null body here throws.
            val data = result.data!!
            goldNumResult = data
            binding.apply {
                // catPawTextView shows goldNum and goldTextView shows tipNum.
                catPawTextView.text = data.goldNum.toString()
                goldTextView.text = data.tipNum.toString()
                // The balance views are revealed 400 ms later; dismiss hides them again.
                root.postDelayed({
                    catPawTextView.isInvisible = false
                    goldTextView.isInvisible = false
                }, 400)
                refreshPrice()
            }
        }
    }

    /**
     * Items with payType 1 add buyNum times price to the gold total and every other payType adds
     * to the tip total. Example: 2 at 30 with payType 1 plus 1 at 50 with payType 2 gives gold 60
     * and tip 50.
     */
    fun refreshPrice() {
        val selectItems = items.filter { it.isUse }
        val selectVipItem = selectItems.isNotEmpty() && selectItems.any { it.isVipItems }
        var tipTotal = 0
        var goldTotal = 0
        selectItems.forEach {
            if (it.payType == 1) {
                goldTotal += (it.buyNum * it.price)
            } else {
                tipTotal += (it.buyNum * it.price)
            }
        }
        binding.apply {
            tipPrice.text = tipTotal.toString()
            goldPrice.text = goldTotal.toString()
        }
        val openVip = UserSession.requireVip()
        // If balances have not loaded yet, insufficientBalance and the buttons keep their previous
        // state.
        goldNumResult?.apply {
            // The balance is short if either currency falls short. Example: tipNum 40 against tip
            // total 50 is short even when gold is enough.
            insufficientBalance = !((tipNum >= tipTotal) && (goldNum >= goldTotal))
            // Only non-VIP users see the VIP button, shown when a VIP item is selected or the
            // balance is short; it replaces the save button.
            val showVipBtn = (selectVipItem && !openVip) || (insufficientBalance && !openVip)
            binding.apply {
                btnOpenVip.isVisible = showVipBtn
                btnSave.isVisible = !binding.btnOpenVip.isVisible
                if (!btnOpenVip.isVisible) {
                    tipText.text = if (insufficientBalance) "余额不足，快去梦境银行购买吧" else "余额充足~"
                } else {
                    tipText.text = if (insufficientBalance) "余额不足，开通VIP立即获得大量金币猫爪~" else "包含VIP专属装扮，开通后即可使用哦~"
                }
            }
        }
    }

    /**
     * Uses isInvisible so the views keep their layout space while hidden.
     */
    fun hideRewardViews() {
        binding.apply {
            catPawTextView.isInvisible = true
            goldTextView.isInvisible = true
        }
    }
}
