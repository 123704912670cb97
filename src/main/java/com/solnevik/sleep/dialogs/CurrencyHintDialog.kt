/*
 * Shows a full-height dialog that lists where the user can earn one of two currencies: gold coins
 * (金币) or cat paw coins (猫爪币). Each companion entry point builds the dialog, shows it, then calls
 * showCurrencyType. That method sets the title and description and runs a series of item setups on
 * the brv list. Each add… helper contributes one source: its text is filled through holder
 * lookups, and a click lambda assigned to e dismisses the dialog. createBinding checks the
 * inflated layout and throws when any required view is absent.
 */
package com.solnevik.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.TipsJarEvent
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.challenge.SquareActivity
import com.solnevik.sleep.pages.hostel.DreamHostelActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.DialogCurrencyHintBinding
import org.greenrobot.eventbus.EventBus
import me.simple.building.BuildingRecyclerView
import span.SpanTextBuilder
import app.util.ViewUtils
import extensions.findActivity
class CurrencyHintDialog(context: Context): BaseBindingDialog<DialogCurrencyHintBinding>(context) {
    // Inflates the layout and names the first required view that is missing
    override fun createBinding(): DialogCurrencyHintBinding {
        val view = layoutInflater.inflate(R.layout.dialog_currency_hint, null, false)
        // missingId is updated just before each lookup, so when a lookup fails it already holds
        // that view's ID. For example, if iv_top is absent, the chain stops at the iv_top check
        // and the exception names iv_top.
        var missingId = R.id.brv
        val brv = ViewBindings.findChildViewById(view, R.id.brv) as BuildingRecyclerView?
        if (brv != null) {
            missingId = R.id.cl_content
            // cl_content, iv_top and v_bottom are only checked for presence. They are not passed
            // to the binding, yet a missing one still makes createBinding throw.
            if ((ViewBindings.findChildViewById(view, R.id.cl_content) as ConstraintLayout?) != null) {
                missingId = R.id.iv_close
                val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
                if (ivClose != null) {
                    missingId = R.id.iv_top
                    if ((ViewBindings.findChildViewById(view, R.id.iv_top) as ImageView?) != null) {
                        missingId = R.id.tv_hint_desc
                        val tvDesc = ViewBindings.findChildViewById(view, R.id.tv_hint_desc) as TextView?
                        if (tvDesc != null) {
                            missingId = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as XLTextView?
                            if (tvTitle != null) {
                                missingId = R.id.v_bottom
                                if ((ViewBindings.findChildViewById(view, R.id.v_bottom) as View?) != null) {
                                    // Reached only when all seven lookups succeed. The root view
                                    // is cast to ConstraintLayout, so the layout's root must be
                                    // one.
                                    return DialogCurrencyHintBinding(view as ConstraintLayout, brv, ivClose, tvDesc, tvTitle)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception
        // message names the view rather than a bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object{
        /**
         * Passes type 1, so showCurrencyType takes the gold branch. The tracking event is sent
         * only when from is non-empty, so passing an empty string skips tracking.
         */
        fun showGoldDialog(context: Context,from: String){
            CurrencyHintDialog(context).apply {
                // show() runs before showCurrencyType, which reads binding.
                show()
                showCurrencyType(1)
                if(from.isNotEmpty()){
                    TrackHelper.onEvent("CA.Tip.Show",from)
                }
            }
        }

        /**
         * Passes type 2, which reaches the else branch of showCurrencyType. Tracking is again
         * skipped for an empty from.
         */
        fun showCatPawDialog(context: Context,from: String){
            CurrencyHintDialog(context).apply {
                show()
                showCurrencyType(2)
                if(from.isNotEmpty()){
                    TrackHelper.onEvent("CA.Glod.Show",from)
                }
            }
        }
    }


    override fun initView() {
        // Tapping the close icon dismisses the dialog without any navigation, event or tracking
        // call.
        ViewUtils.onClick(binding.ivClose){
            dismiss()
        }
    }

    /**
     * MATCH_PARENT makes the dialog as tall as its parent instead of wrapping its content.
     */
    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Any type other than 1 takes the cat paw branch, so 2 and 0 give the same result.
     */
    fun showCurrencyType(type:Int){
        // In the gold branch k is called four times, or five when the store entry is added. The
        // order is the promotional entry, then sleep, challenge and tips jar, then the store
        // entry. g() runs last, after every item setup.
        if(type == 1){
            binding.tvTitle.text = "获取金币"
            binding.tvDesc.text = "金币可以购买普通家具及道具,店长可以从以下途径获取金币，快去看看吧～"
            binding.brv.apply {
                k(R.layout.list_item_store_reward).apply {
                    b { holder ->
                        (holder.a(R.id.tv_desc) as TextView?)?.apply {
                            // Only the middle word gets a highlight color; the words around it
                            // stay white, so that one word stands out.
                            text = SpanTextBuilder().apply {
                                appendSpan("饲养员可获得", ForegroundColorSpan(Color.WHITE))
                                appendSpan("大量", ForegroundColorSpan(Color.parseColor("#FFEDA1")))
                                appendSpan("金币", ForegroundColorSpan(Color.WHITE))
                            }
                        }
                        (holder.a(R.id.btn_ok) as TextView?)?.apply {
                            text = "特惠开通"
                            setTextColor(Color.WHITE)
                        }
                        (holder.a(R.id.iv_coin) as ImageView?)?.apply {
                            setImageResource(R.drawable.currency_gold)
                        }
                        (holder.a(R.id.layout_bg) as View?)?.apply {
                            setBackgroundResource(R.drawable.store_reward_item_bg2)
                        }
                    }
                    // The holder argument is unused. The lambda starts DonateActivity with the tag
                    // TipAcquisition, then dismisses.
                    e = { holder ->
                        DonateActivity.start(this@CurrencyHintDialog.context, "TipAcquisition")
                        dismiss()
                    }
                }
                addSleepItem()
                addChallengeItem()
                addTipsJarsItem()

                // If the activity reached through the dialog's context is already a StoreActivity,
                // the store entry is left out, giving four k calls instead of five.
                if (this@CurrencyHintDialog.context.findActivity() !is StoreActivity) {
                    addGoToStore()
                }
                g()
            }
        }else{
            // The cat paw branch repeats the promotional setup with its own texts and the tag
            // GoldAcquisition. It adds no tips jar entry, so k is called three or four times.
            binding.tvTitle.text = "获取猫爪币"
            binding.tvDesc.text = "猫爪币是稀有货币，可以购买特殊家具及道具，店长可以从以下渠道获取："
            binding.brv.apply {
                k(R.layout.list_item_store_reward).apply {
                    b { holder ->
                        (holder.a(R.id.tv_desc) as TextView?)?.apply {
                            text = SpanTextBuilder().apply {
                                appendSpan("饲养员可获得", ForegroundColorSpan(Color.WHITE))
                                appendSpan("大量", ForegroundColorSpan(Color.parseColor("#FFEDA1")))
                                appendSpan("猫爪币", ForegroundColorSpan(Color.WHITE))
                            }
                        }
                        (holder.a(R.id.btn_ok) as TextView?)?.apply {
                            text = "特惠开通"
                            setTextColor(Color.WHITE)
                        }
                        (holder.a(R.id.iv_coin) as ImageView?)?.apply {
                            setImageResource(R.drawable.currency_gold)
                        }
                        (holder.a(R.id.layout_bg) as View?)?.apply {
                            setBackgroundResource(R.drawable.store_reward_item_bg2)
                        }
                    }
                    e = { holder ->
                        DonateActivity.start(this@CurrencyHintDialog.context, "GoldAcquisition")
                        dismiss()
                    }
                }

                addSleepItem()
                addChallengeItem()
                // Same StoreActivity check as in the gold branch, so inside the store this branch
                // calls k three times.
                if(this@CurrencyHintDialog.context.findActivity() !is StoreActivity){
                    addGoToStore()
                }
                g()
            }
        }

    }

    /**
     * Unlike the other helpers, this click lambda dismisses first and then starts MainNewActivity
     * with the dialog's context.
     */
    fun addSleepItem(){
        binding.brv.k(R.layout.list_item_store_reward).apply {
            b { holder ->
                (holder.a(R.id.tv_desc) as TextView?)?.apply {
                    text = "完成自律睡眠目标获得"
                }
            }
            e = {
                dismiss()
                MainNewActivity.start(this@CurrencyHintDialog.context)
            }
        }
    }

    /**
     * The click lambda starts SquareActivity with the dialog's context, then dismisses.
     */
    fun addChallengeItem(){
        binding.brv.k(R.layout.list_item_store_reward).apply {
            b { holder ->
                (holder.a(R.id.tv_desc) as TextView?)?.apply {
                    text = "参与每日挑战获得"
                }
            }
            e = {
                SquareActivity.start(this@CurrencyHintDialog.context)
                dismiss()
            }
        }
    }

    /**
     * Private, and called only from the gold branch, so the cat paw list never gets this entry.
     */
    private fun addTipsJarsItem(){
        binding.brv.apply {
            k(R.layout.list_item_store_reward).apply {
                b { holder ->
                    (holder.a(R.id.tv_desc) as TextView?)?.apply {
                        text = "收取小费罐收益"
                    }
                }
                // DreamHostelActivity is launched only when the top activity is not already one,
                // so tapping from that screen does not start it again. Either way the dialog is
                // dismissed and TipsJarEvent is posted afterwards.
                e = {
                    if(ActivityUtils.getTopActivity().javaClass != DreamHostelActivity::class.java){
                        DreamHostelActivity.launch(this@CurrencyHintDialog.context)
                    }
                    dismiss()
                    EventBus.getDefault().post(TipsJarEvent())
                }
            }
        }
    }

    /**
     * Both branches call this only when the dialog's activity is not a StoreActivity. Its click
     * lambda starts StoreActivity and then dismisses.
     */
    fun addGoToStore(){
        binding.brv.k(R.layout.list_item_store_reward).apply {
            b { holder ->
                (holder.a(R.id.tv_desc) as TextView?)?.apply {
                    text = "去商城购买"
                }
            }
            e = {
                StoreActivity.start(this@CurrencyHintDialog.context)
                dismiss()
            }
        }
    }
}
