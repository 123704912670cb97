/*
 * Shows a dialog fragment whose binding is built by hand: createBinding looks up five views by
 * numeric id and throws with the name of the first one it cannot find. Once the view exists,
 * onViewCreated sets the title's background and makes the OK button close the dialog. It then
 * passes five title/content string pairs to brv, each through the same call chain, and calls
 * brv.g() last.
 */
package com.solnevik.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingDialogFragment
import com.solnevik.sleep.R
import com.solnevik.sleep.widgets.textview.XLAdaptTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.StealGoldRuleBinding
import me.simple.building.BuildingRecyclerView
import extensions.setOnClick

class StealGoldRuleDialog : BaseBindingDialogFragment<StealGoldRuleBinding>() {
    // Inflates the layout and binds the required views; reports the id of the first missing one
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StealGoldRuleBinding {
        val view = inflater.inflate(2131493145, container, false)
        // missingId is set before each lookup, so when any lookup returns null the exception below
        // names exactly that view.
        var missingId = 2131296431
        val brv = ViewBindings.findChildViewById(view, 2131296431) as BuildingRecyclerView?
        if (brv != null) {
            missingId = 2131296515
            val btnOk = ViewBindings.findChildViewById(view, 2131296515) as XLTextView?
            if (btnOk != null) {
                missingId = 2131296653
                // This layout and the view checked at the innermost level are only tested for
                // presence; the binding keeps the root, brv, btnOk and tvTitle.
                if ((ViewBindings.findChildViewById(view, 2131296653) as ConstraintLayout?) != null) {
                    missingId = 2131297970
                    val tvTitle = ViewBindings.findChildViewById(view, 2131297970) as XLAdaptTextView?
                    if (tvTitle != null) {
                        missingId = 2131298126
                        if (ViewBindings.findChildViewById<View>(view, 2131298126) != null) {
                            // The cast assumes the inflated root is a ConstraintLayout; any other
                            // root type would throw ClassCastException here.
                            return StealGoldRuleBinding(view as ConstraintLayout, brv, btnOk, tvTitle)
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message,
        // and throws Resources.NotFoundException if the id has no name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvTitle.apply {
                length()
                setBackgroundResource(R.mipmap.bg_rule_title)
            }
            btnOk.setOnClick {
                // dismissAllowingStateLoss lets the tap close the dialog even after the host has
                // saved its state, where plain dismiss would throw IllegalStateException.
                dismissAllowingStateLoss()
            }
            // Each of the five blocks uses R.layout.rule_item and gives holder.c one title string
            // for R.id.title and one content string for R.id.content; the pairs are supplied in
            // the order the blocks appear.
            brv.k(R.layout.rule_item).b { holder ->
                holder.c(R.id.title,"怎么偷取对方的金币？")
                holder.c(R.id.content,"进入到要偷取用户的旅店，点击\"偷\"标记，再点击\"偷取金币\"按钮即可。")
            }
            brv.k(R.layout.rule_item).b { holder ->
                holder.c(R.id.title,"偷取金币的数量是多少？可以偷几次？")
                holder.c(R.id.content,"偷取金币数量是小罐上限低用户的10~15%。用户每次可以偷取5次，被偷5次。会员用户每天可以偷10次。")
            }
            brv.k(R.layout.rule_item).b { holder ->
                holder.c(R.id.title,"猫咪怎么进行守护？")
                holder.c(R.id.content,"猫咪护卫只有在守护时间内触发技能。守护时长上限是200，1分钟下降1点，饥饿状态不能守护。")
            }
            brv.k(R.layout.rule_item).b { holder ->
                holder.c(R.id.title,"猫粮和礼物有什么用？")
                holder.c(R.id.content,"猫粮可以增加猫咪的守护时长，礼物可以增加猫咪的好感度，解锁新的装扮和效果哦。")
            }
            brv.k(R.layout.rule_item).b { holder ->
                holder.c(R.id.title,"怎么更换其他的猫咪呢？")
                holder.c(R.id.content,"点击旅店中的猫咪，在种类中选择守护的猫咪点击”守护“按钮就可以啦~")
            }
            // Runs after all five blocks, so any new pair must be added above this call to follow
            // the same sequence.
            brv.g()
        }
    }

}
