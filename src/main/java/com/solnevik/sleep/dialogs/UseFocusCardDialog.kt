/*
 * A dialog fragment that builds its view binding by hand, then shows a colored description, an
 * item picture, its name and remaining count, and wires the cancel, give-up and use-or-buy
 * buttons. Item data comes from the "data" argument and is rendered once in onViewCreated; setData
 * reads the binding, so it only works after createBinding has run. The three callbacks are plain
 * fields that the caller assigns. Use and give-up close the dialog after their callback runs,
 * while buy leaves it open.
 */
package com.solnevik.sleep.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import binding.UseFocusCardBinding
import coil.load
import com.solnevik.sleep.beans.resp.FocusCardInfoResult
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import span.SpanTextBuilder
import extensions.onClick
class UseFocusCardDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {

    /**
     * 弹窗数据
     */
    val data by lazy {
        // Read lazily on first access; it is null when no arguments were set or the key is absent,
        // and then onViewCreated skips setData.
        arguments?.getParcelable<FocusCardInfoResult>("data")
    }

    companion object {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // The root is cast to ConstraintLayout below, so a layout with another root type throws
        // ClassCastException.
        val root = inflater.inflate(2131493155, parent, false)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131296454
        val btnCancel = ViewBindings.findChildViewById<XLTextView>(root, 2131296454)
        if (btnCancel != null) {
            missingId = 2131296491
            val btnGiveUp = ViewBindings.findChildViewById<ImageView>(root, 2131296491)
            if (btnGiveUp != null) {
                missingId = 2131296569
                val btnUse = ViewBindings.findChildViewById<XLTextView>(root, 2131296569)
                if (btnUse != null) {
                    missingId = 2131296653
                    // This view and the two at the other id-only checks must exist, but they are
                    // not passed to the binding.
                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296653) != null) {
                        missingId = 2131296877
                        val ivAward = ViewBindings.findChildViewById<ImageView>(root, 2131296877)
                        if (ivAward != null) {
                            missingId = 2131297720
                            val tvName = ViewBindings.findChildViewById<XLTextView>(root, 2131297720)
                            if (tvName != null) {
                                missingId = 2131297899
                                val tvCount = ViewBindings.findChildViewById<XLBottomLineTextView>(root, 2131297899)
                                if (tvCount != null) {
                                    missingId = 2131297966
                                    val tvDesc = ViewBindings.findChildViewById<TextView>(root, 2131297966)
                                    if (tvDesc != null) {
                                        missingId = 2131297970
                                        if (ViewBindings.findChildViewById<XLTextView>(root, 2131297970) != null) {
                                            missingId = 2131298066
                                            if (ViewBindings.findChildViewById<ConstraintLayout>(root, 2131298066) != null) {
                                                // Reached only when all ten lookups succeed.
                                                return UseFocusCardBinding(
                                                    root as ConstraintLayout, btnCancel, btnGiveUp, btnUse,
                                                    ivAward, tvName, tvCount, tvDesc
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the id is turned into its resource name for the
        // error message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each callback is invoked with ?., so an unset one does nothing when its button is tapped.
     */
    var onUseClick: (() -> Unit)? = null
    var onBuyClick: (() -> Unit)? = null
    var onGiveUpClick: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because createBinding always returns a UseFocusCardBinding or throws.
        with(requireBinding() as UseFocusCardBinding) {
            // Three colored spans; the middle phrase gets a different color from the two segments
            // around it.
            tvDesc.text = SpanTextBuilder().apply {
                append("是否使用专注成功卡?使用后可以", ForegroundColorSpan(Color.parseColor("#6F594C")))
                append("直接完成专注并获得奖励", ForegroundColorSpan(Color.parseColor("#F88282")))
                append("(VIP自动获得3张专注成功卡)。", ForegroundColorSpan(Color.parseColor("#6F594C")))
            }
            onClick(btnCancel) {
                // dismissAllowingStateLoss closes the dialog even if the fragment's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
            //【放弃专注】
            onClick(btnGiveUp) {
                // The callback runs before the dialog is dismissed.
                onGiveUpClick?.invoke()
                dismissAllowingStateLoss()
            }
            data?.also {
                setData(it)
            }
        }
    }

    /**
     * Each call sets btnUse's text and click action from the current count.
     */
    fun setData(it: FocusCardInfoResult) {
        with(requireBinding() as UseFocusCardBinding) {
            it.itemData.let { customGoodsData ->
                //【商品图标】
                ivAward.load(customGoodsData.picture)
                //【商品名称】
                tvName.text = customGoodsData.name
                //【商品数量】
                tvCount.text = String.format("剩余数量:x%s", customGoodsData.num)
                //【使用/去购买】根据商品数量状态显示文案&点击事件
                if (customGoodsData.num > 0){
                    btnUse.text = "使用"
                    onClick(btnUse) {
                        onUseClick?.invoke()
                        dismissAllowingStateLoss()
                    }
                }else{
                    btnUse.text = "去购买"
                    onClick(btnUse) {
                        // The dialog is not dismissed here, so it stays open while the caller
                        // handles buying.
                        onBuyClick?.invoke()
                    }
                }
            }
        }
    }
}
