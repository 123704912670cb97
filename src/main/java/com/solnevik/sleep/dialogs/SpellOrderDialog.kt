/*
 * Shows a full-screen order dialog for a matched group purchase. createBinding looks up the
 * layout's views, initViews wires the two buttons, and showOrderData fills in the partner's
 * avatar, nickname and price. A pay tap is handed to the onPayClick callback and does not dismiss
 * the dialog, while the other button logs an event and closes it. The timer field is only
 * cancelled here, when the window detaches.
 */
package com.solnevik.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingDialog
import app.binding.SpellOrderBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.SpellOrderData
import com.solnevik.sleep.helpers.TrackHelper
import com.yy.mobile.rollingtextview.RollingTextView
import imaging.loadImage
import androidx.viewbinding.ViewBinding
import extensions.hide
import extensions.setOnClick
import extensions.show
import java.util.Timer

class SpellOrderDialog(context: Context) : BaseBindingDialog<SpellOrderBinding>(context) {

    /**
     * Supplied through the createBinding hook of BaseBindingDialog; missingId tracks the id being
     * looked up, so the exception names whichever required view is absent.
     */
    override fun createBinding(): SpellOrderBinding {
        val view = layoutInflater.inflate(R.layout.dialog_spell_order, null, false)
        var missingId = R.id.btn_pay
        // Binds the inflated layout; falls through to the throw below when a required child view is missing.
        run {
            val btnPay = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.cl_content
            // This container, the dividers, tv_title, tv_subtitle, ll_price and tv_time are only
            // checked for presence and are not passed to SpellOrderBinding.
            ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.divider_left
            ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = R.id.divider_right
            ViewBindings.findChildViewById(view, missingId) ?: return@run
            missingId = R.id.iv_bg
            val ivBg = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_other
            val ivOther = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_other_tip
            val ivOtherTip = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run
            missingId = R.id.iv_icon
            val ivIcon = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@run
            missingId = R.id.tv_title
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_subtitle
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.ll_price
            ViewBindings.findChildViewById(view, missingId) as LinearLayoutCompat? ?: return@run
            missingId = R.id.tv_tip
            val tvTip = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_hide_price
            val tvHidePrice = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_desc
            val tvDesc = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_mine
            val tvMine = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_mine_tip
            val tvMineTip = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_origin_buy
            val tvOriginBuy = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: return@run
            missingId = R.id.tv_nickname
            val tvNickname = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_paid
            val tvPaid = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_pay_amount
            val tvPayAmount = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_price
            val tvPrice = ViewBindings.findChildViewById(view, missingId) as RollingTextView? ?: return@run
            missingId = R.id.tv_rule
            val tvRule = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_time
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            missingId = R.id.tv_yuan
            val tvYuan = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@run
            // Because run is inline, this return leaves createBinding directly, so the throw below
            // is reached only when some lookup returned null.
            return SpellOrderBinding(
                view as ConstraintLayout, btnPay,
                ivBg, ivOther, ivOtherTip, ivIcon, tvTip,
                tvHidePrice, tvDesc, tvMine, tvMineTip, tvOriginBuy,
                tvNickname, tvPaid, tvPayAmount, tvPrice, tvRule,
                tvYuan
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Width and height both return MATCH_PARENT to the base dialog.
     */
    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Invoked on each tap of btnPay; if it is null, the tap does nothing.
     */
    var onPayClick: (() -> Unit)? = null

    /** The pay click under the name BaseActivity sets it by. */
    var onBtnClick: (() -> Unit)?
        get() = onPayClick
        set(value) { onPayClick = value }

    /**
     * Returns at once for null data. Otherwise it swaps the hidden-price text for the rolling
     * price and shows the partner, origin-buy and paid views.
     */
    fun showOrderData(data: SpellOrderData?) {
        data?:return
        val binding = binding as SpellOrderBinding
        binding.ivIcon.setImageResource(R.drawable.ic_spell_order_target_user)
        binding.tvTip.text = "恭喜店长成功匹配到拼友,成功获得饲养员通行证专属折扣价!"
        binding.ivOther.loadImage(data.headimgurl)
        binding.tvNickname.text = data.nickName
        binding.tvHidePrice.hide()
        binding.tvPrice.show()
        // A null price becomes 0.0. A price below 1 keeps its decimal text, so 0.5 shows as 0.5
        // and 0.0 as 0.0. Any other price is truncated, not rounded, so 9.9 shows as 9. The same
        // rule feeds tvPayAmount.
        val price = data.price?:0.0
        binding.tvPrice.setText(if(price < 1) "$price" else "${price.toInt()}")
        binding.tvYuan.show()
        binding.tvPayAmount.text = String.format("支付%s元拼单",if(price < 1) "$price" else "${price.toInt()}")
        binding.tvOriginBuy.show()
        binding.ivOtherTip.show()
        binding.tvPaid.show()
    }

    /**
     * Cancelled when the window detaches, after which the Timer cannot schedule further tasks.
     */
    var timer: Timer? = null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

    /**
     * The pay button only forwards to onPayClick and does not dismiss; tvOriginBuy records the
     * tracking event and then dismisses.
     */
    override fun initViews() {
        val binding = binding as SpellOrderBinding
        binding.btnPay.setOnClick {
            onPayClick?.invoke()
        }
        binding.tvOriginBuy.setOnClick{
            TrackHelper.onEvent("GB.Close")
            dismiss()
        }
    }

}
