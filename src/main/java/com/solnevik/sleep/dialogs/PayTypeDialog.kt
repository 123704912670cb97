/*
 * Lets the user choose a payment method from two rows: Alipay, stored as payType 2 and selected by
 * default, and WeChat Pay, stored as payType 1. Each row's checkbox is set from whether payType
 * equals that row's code. Tapping a row stores the code and then calls i on the list. The confirm
 * button passes the current payType to onPayClick and closes the dialog. createBinding also
 * requires tvTitle to exist, even though that view is not kept in the binding.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingActivity
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.SuYuanTextView
import app.binding.BuildingTextBinding
import me.simple.building.BuildingRecyclerView
import me.simple.ui.ImageCheckBox
import extensions.onClick
/**
 * 选择支付方式
 *
 */
class PayTypeDialog(context: Context) : BaseBindingActivity<BuildingTextBinding>(context) {

    /**
     * The codes 2 and 1 come from the two rows below. Any other value leaves both checkboxes
     * unchecked.
     */
    var payType = 2
    /**
     * The no-op default means a caller that never assigns a handler still gets a dismiss on
     * confirm, with no null check needed.
     */
    var onPayClick: (Int) -> Unit = { _ -> }

    override fun initView() {
        binding.apply {
            buildingList.apply {
                k(R.layout.bd_dialog_pay_type).apply {
                    d = { h ->
                        h.b(R.id.icon, R.drawable.order_alipay)
                        h.c(R.id.tvContent, "支付宝")
                        h.a<ImageCheckBox>(R.id.checkBox)?.isChecked = payType == 2
                    }
                    e = {
                        payType = 2
                        buildingList.i()
                    }
                }
                k(R.layout.bd_dialog_pay_type).apply {
                    d = { h ->
                        h.b(R.id.icon, R.drawable.order_wx)
                        h.c(R.id.tvContent, "微信支付")
                        h.a<ImageCheckBox>(R.id.checkBox)?.isChecked = payType == 1
                    }
                    e = {
                        payType = 1
                        buildingList.i()
                    }
                }
                g()
            }
            // onPayClick runs before dismiss and receives whatever payType was last stored, or 2
            // if no row was tapped.
            btnOk.onClick {
                onPayClick.invoke(payType)
                dismiss()
            }
        }
    }

    override fun createBinding(): BuildingTextBinding {
        val view = layoutInflater.inflate(R.layout.dialog_pay_type, null, false)
        var missingId = R.id.buildingList
        val buildingList = ViewBindings.findChildViewById<BuildingRecyclerView>(view, R.id.buildingList)
        if (buildingList != null) {
            missingId = R.id.btnOk
            val btnOk = ViewBindings.findChildViewById<TextView>(view, R.id.btnOk)
            if (btnOk != null) {
                missingId = R.id.tvTitle
                // A layout without tvTitle still throws here, even though the view is not kept in
                // the binding.
                if (ViewBindings.findChildViewById<SuYuanTextView>(view, R.id.tvTitle) != null) {
                    return BuildingTextBinding(view as ConstraintLayout, buildingList, btnOk)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
