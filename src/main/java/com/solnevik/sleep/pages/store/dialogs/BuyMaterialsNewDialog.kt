/*
 * Shows one shop item passed in through the fragment arguments, lets the user choose a quantity
 * and buys it through the hostel API. createBinding inflates the layout and builds the binding by
 * hand. onViewCreated fills in the price, the VIP discount, the badges and the owned counts from
 * the item, and wires the buttons. The right button calls buy, which sends the item id and the
 * shared count field and then handles the response. On success it invokes onBuySuccess, posts an
 * UpdateHostelEvent and dismisses the dialog.
 */
package com.solnevik.sleep.pages.store.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.alarm.UserSession
import app.binding.BuyMaterialsNewBinding
import app.ui.base.BaseBindingDialogFragment
import app.util.hide
import app.util.onClick
import app.util.onTap
import app.util.show
import app.util.showToast
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.UpdateHostelEvent
import com.solnevik.sleep.beans.others.BuyItem
import com.solnevik.sleep.beans.req.BuyMaterialsBody
import com.solnevik.sleep.beans.resp.MallDetailResult.DetailsData
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.widgets.SuYuanTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import org.greenrobot.eventbus.EventBus
import span.SpanTextBuilder

class BuyMaterialsNewDialog : BaseBindingDialogFragment<BuyMaterialsNewBinding>() {

    /**
     * Reads the Parcelable under "extra_data" on first access and keeps that result, so every
     * later read of details_data returns the same object. It is null when there are no arguments
     * or no such entry.
     */
    private val dataLazy = lazy {
        arguments?.getParcelable<DetailsData>("extra_data")
    }
    /**
     * Only the value 2 changes behaviour, by hiding the quantity row. The fallback of 1 applies
     * only when arguments is null. If a Bundle is set but has no "extra_type" key, getInt returns
     * 0.
     */
    private val typeLazy = lazy {
        arguments?.getInt("extra_type") ?: 1
    }
    private val details_data: DetailsData?
        get() = dataLazy.value
    /**
     * Set by the caller. It is invoked only on the success path of buy, with the displayed item.
     */
    var onBuySuccess: ((data: DetailsData) -> Unit)? = null
    /**
     * Page label passed to every ThinkingHelper.track call in this dialog.
     */
    private val page_name = "商店"
    /**
     * Quantity sent with the purchase request. The plus and minus buttons keep it between 1 and
     * 99.
     */
    private var count = 1

    /**
     * Each step stores an id in missingId before looking that view up. When a lookup returns null,
     * return@run leaves the block with missingId naming the absent view, and the code after the
     * block throws. Some views are looked up only to prove they exist and are not passed to the
     * binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BuyMaterialsNewBinding {
        val root = inflater.inflate(R.layout.buy_materials_new, container, false)
        // Every required view must exist; the id of the first missing one is reported
        var missingId = R.id.bottomNumView
        run {
            val bottomNumView = ViewBindings.findChildViewById<LinearLayoutCompat>(root, missingId) ?: return@run
            missingId = R.id.btnAdd
            val btnAdd = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.btnLeft
            val btnLeft = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.btnRight
            val btnRight = ViewBindings.findChildViewById<LinearLayoutCompat>(root, missingId) ?: return@run
            missingId = R.id.btnSub
            val btnSub = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.clContent
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.clPrice
            ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
            missingId = R.id.ivBg
            ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.ivMaterial
            val ivMaterial = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.ivBadge1
            val ivBadge1 = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.ivBadge2
            val ivBadge2 = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.ivPriceLine
            val ivPriceLine = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.ivPriceIcon
            ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.ivVipIcon
            val ivVipIcon = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
            missingId = R.id.tvCountLabel
            ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvAddition
            val tvAddition = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvConfirm
            val tvConfirm = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvPrice
            val tvPrice = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvCount
            val tvCount = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvDiscountPrice
            val tvDiscountPrice = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvBtnRight
            val tvBtnRight = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvTitle
            ViewBindings.findChildViewById<SuYuanTextView>(root, missingId) ?: return@run
            missingId = R.id.tvOwned
            val tvOwned = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvUnDecorated
            val tvUnDecorated = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            missingId = R.id.tvVipDisCount
            val tvVipDisCount = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
            // This return leaves createBinding itself, because run is inline. The throw below is
            // therefore reached only when a view is missing.
            return BuyMaterialsNewBinding(
                root as ConstraintLayout, bottomNumView, btnAdd, btnLeft, btnRight, btnSub,
                ivMaterial, ivBadge1, ivBadge2, ivPriceLine, ivVipIcon, tvAddition, tvConfirm,
                tvPrice, tvCount, tvDiscountPrice, tvBtnRight, tvOwned, tvUnDecorated, tvVipDisCount
            )
        }
        // getResourceName turns the numeric id into its "package:type/name" form, which makes the
        // exception message readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Builds an empty list when there is no item, otherwise a list with one entry. The price goes
     * to coin when payType is 2, to mao when it is 1, and to neither for any other payType. For
     * example, payType 2 with price 30 gives coin 30 and mao null.
     */
    private fun getBuyItems(): List<BuyItem> {
        val items = mutableListOf<BuyItem>()
        val itemDetail: DetailsData? = details_data
        if (itemDetail != null) {
            items.add(
                BuyItem(
                    itemDetail.name, coin = if (itemDetail.payType == 2) itemDetail.price else null,
                    mao = if (itemDetail.payType == 1) itemDetail.price else null,
                    vip = itemDetail.isVipItems
                )
            )
        }
        return items
    }

    private fun updateCountText() {
        binding.tvCount.text = count.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records an exposure event each time the view is created, and only when an item is
        // present. The price is split by payType in the same way as in getBuyItems.
        val itemDetail: DetailsData? = details_data
        if (itemDetail != null) {
            ThinkingHelper.track(
                "展现", page_name,
                if (itemDetail.payType == 2) itemDetail.price else null,
                if (itemDetail.payType == 1) itemDetail.price else null,
                null,
                itemDetail.isVipItems,
                getBuyItems()
            )
        }
        // Shows the current count before the buttons can change it. A newly created dialog shows
        // 1.
        updateCountText()
        val bnd = binding
        with(bnd) {
            binding.ivMaterial.load(details_data?.picture)   // 物品图标
            binding.tvPrice.text = details_data?.price.toString()  // 物品原价

            // vipDiscount is read as tenths of the full price: 8 is shown as "8折特惠" and charges
            // 80%.
            val curVipDiscount = details_data?.vipDiscount
            var isDiscount = false
            if (curVipDiscount != null) {
                // Uses the cached user first. If there is none, it decodes the "user" JSON stored
                // in prefs and caches the result for later reads.
                var currentUser: User? = UserSession.cachedUser
                if (currentUser == null) {
                    val userJson = KVConfig.getPrefs().getString("user", "")
                    if (!userJson.isNullOrEmpty()) {
                        currentUser = NetHelper.json.decodeFromString<User>(userJson)
                        UserSession.cachedUser = currentUser
                    }
                }
                // Without a stored user the discount is shown as well
                isDiscount = currentUser?.isVip != false
            }
            // Without a discount, the strike line and the discount label are hidden, and the
            // discounted-price field repeats the original price.
            if (!isDiscount) {
                binding.ivPriceLine.hide()
                binding.tvVipDisCount.hide()
                binding.tvDiscountPrice.text =
                    details_data?.price.toString()  // 物品原价，非vip只显示原价
            } else {
                // curVipDiscount cannot be null here, because isDiscount is set only inside the
                // non-null branch. The fallback of 10 would mean full price.
                val vipDiscount = curVipDiscount ?: 10
                binding.ivPriceLine.show()
                binding.tvVipDisCount.show()
                binding.tvVipDisCount.text = String.format("%s折特惠", vipDiscount)
                // Integer arithmetic truncates the result. Price 25 at discount 8 gives 200 / 10 =
                // 20, and price 13 at discount 7 gives 91 / 10 = 9.
                binding.tvDiscountPrice.text =
                    ((details_data?.price ?: 0) * vipDiscount / 10).toString()
            }
            binding.tvConfirm.text =
                String.format("确认要购买%s吗？", details_data?.name) // 物品名字

            // payType 1 gets the VIP badge. Every other payType, including a missing item, gets
            // the other badge.
            if (details_data?.payType == 1) {
                binding.ivBadge1.setImageResource(R.drawable.vip_item_badg)
                binding.ivBadge2.setImageResource(R.drawable.vip_item_badg)
            } else {
                binding.ivBadge1.setImageResource(R.drawable.yuan_item_badg)
                binding.ivBadge2.setImageResource(R.drawable.yuan_item_badg)
            }

            // A missing tipOutputPer counts as 0, which hides the label. In the format string,
            // "%%" prints a literal percent sign, so 15 is shown as "小费+15%".
            if ((details_data?.tipOutputPer ?: 0) != 0) {
                binding.tvAddition.text =
                    String.format("小费+%s%%", "${details_data?.tipOutputPer}")
                binding.tvAddition.show()
            } else {
                binding.tvAddition.hide()
            }

            binding.tvOwned.text = SpanTextBuilder().apply {
                append("已拥有:", ForegroundColorSpan(Color.WHITE))
                append(
                    "${details_data?.payNum ?: 0}",
                    ForegroundColorSpan(Color.parseColor("#FDDD91"))
                )
            }

            // Not-yet-used count is payNum minus useNum, with missing values counted as 0. For
            // example, 5 owned and 2 used shows 3.
            binding.tvUnDecorated.text = SpanTextBuilder().apply {
                append("未装扮:", ForegroundColorSpan(Color.WHITE))
                append(
                    "${(details_data?.payNum ?: 0) - (details_data?.useNum ?: 0)}",
                    ForegroundColorSpan(Color.parseColor("#FDDD91"))
                )
            }
            // The buying branch runs when isUnlock and isPay are each true or null, and a missing
            // item also takes it. Otherwise only a left button that dismisses the dialog is shown.
            if (details_data?.isUnlock != false && details_data?.isPay != false) {
                binding.btnLeft.text = "再看看"
                binding.btnLeft.onClick {
                    dismiss()
                    TrackHelper.trackEvent("G.CashierRe.Click")
                }
                binding.btnRight.show()
                // The user is looked up only for VIP-only items, by the same cache-then-prefs
                // route as above. For other items vipInfo stays null, which leads to the checkout
                // button.
                var vipInfo: User? = null
                if (this@BuyMaterialsNewDialog.details_data?.isVipItems == true) {
                    vipInfo = UserSession.cachedUser
                    if (vipInfo == null) {
                        val userJson = KVConfig.getPrefs().getString("user", "")
                        if (!userJson.isNullOrEmpty()) {
                            vipInfo = NetHelper.json.decodeFromString<User>(userJson)
                            UserSession.cachedUser = vipInfo
                        }
                    }
                }
                // Checkout is offered when the item is not VIP-only, no user is stored, or the
                // user is VIP. A known non-VIP user instead gets a button that opens
                // DonateActivity with "ExclusiveGoods" and dismisses the dialog.
                if (vipInfo == null || vipInfo.isVip){
                    binding.ivVipIcon.hide()
                    binding.tvBtnRight.text = "结账"
                    binding.btnRight.onClick {
                        buy()
                        TrackHelper.trackEvent("G.CashierCheck.Click")
                    }
                } else {
                    binding.ivVipIcon.show()
                    binding.tvBtnRight.text = "饲养员购买"
                    binding.btnRight.onTap {
                        DonateActivity.start(requireActivity(), "ExclusiveGoods")
                        dismiss()
                    }
                }

            } else {
                binding.btnLeft.text = "等级不够"
                binding.btnRight.hide()
                binding.btnLeft.onClick {
                    dismiss()
                }
            }
            // In type 2 the quantity stepper is hidden, so count stays 1 unless it had already
            // changed.
            binding.bottomNumView.visibility = if (typeLazy.value == 2) View.GONE else View.VISIBLE
            binding.btnSub.onClick {
                // The lower bound of 1 keeps the requested quantity positive.
                if(count > 1){
                    --count
                    updateCountText()
                }
            }
            binding.btnAdd.onClick {
                // The upper bound is 99. Presses beyond it leave count and the text unchanged.
                if(count < 99){
                    ++count
                    updateCountText()
                }
            }
        }
    }

    /**
     * Does nothing when the item or its id is null. The request runs on the IO dispatcher inside
     * launchWithLoadingFragment. The response is checked in a fixed order: coin shortage first,
     * then a general failure, and anything else counts as success.
     */
    private fun buy() {
        details_data?.id?.let {
            val body =
                BuyMaterialsBody(it, count)

            launchWithLoadingFragment(this){
                val r = withContext(Dispatchers.IO) {
                    ApiHelper.getHostelApi().buy(body)
                }
                // On a coin shortage, the hint is shown on the top activity and this dialog
                // closes.
                if (r.coinNotEnough()) {
                    DialogHelper.showCurrencyNotEnoughHint(
                        ActivityUtils.getTopActivity(),
                        r,
                        "商城"
                    )
                    dismiss()
                } else if (r.respIsFail()) {
                    // On a failure, the server message is shown as a toast and the event is
                    // tracked with the quantity. The dialog stays open, so the user can try again.
                    showToast(r.msg)
                    val payInfo = details_data
                    if (payInfo != null) {
                        ThinkingHelper.track(
                            "购买失败",
                            page_name,
                            if (payInfo.payType == 2) payInfo.price else null,
                            if (payInfo.payType == 1) payInfo.price else null,
                            null,
                            payInfo.isVipItems,
                            getBuyItems(),
                            count
                        )
                    }
                } else {
                    val payInfo = details_data
                    if (payInfo != null) {
                        ThinkingHelper.track(
                            "购买成功",
                            page_name,
                            if (payInfo.payType == 2) payInfo.price else null,
                            if (payInfo.payType == 1) payInfo.price else null,
                            null,
                            payInfo.isVipItems,
                            getBuyItems(),
                            count
                        )
                    }
                    showToast("购买成功")
                    // This non-null assertion holds, because id was read from the same cached
                    // details_data object.
                    onBuySuccess?.invoke(details_data!!)
                    val event = UpdateHostelEvent()
                    // Posting the event lets any subscriber refresh its hostel data before the
                    // dialog is dismissed.
                    EventBus.getDefault().post(event)
                    dismiss()
                }
            }
        }
    }
}
