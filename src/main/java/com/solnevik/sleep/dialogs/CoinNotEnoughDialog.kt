/*
 * Shows a dialog telling the user they lack a currency, with a left button that closes the dialog
 * and a right button that opens DonateActivity. setCoinType sets the title and builds a
 * multicolored body text; it touches binding, so it must be called once the binding exists. The
 * stored coinType also decides which source label is passed to DonateActivity. If setCoinType is
 * never called, coinType stays TYPE_COIN and the texts are whatever the layout defines.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseBindingDialog
import com.solnevik.sleep.R
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.widgets.textview.MWTextView
import databinding.CoinNotEnoughBinding
import spans.SpanTextBuilder
import util.setDebouncedClick

class CoinNotEnoughDialog(context: Context) : BaseBindingDialog<CoinNotEnoughBinding>(context) {

    companion object {
        /**
         * The only named type. Any other value takes the second branch in both the click handler
         * and setCoinType.
         */
        const val TYPE_COIN = 1;
    }

    private var coinType: Int = TYPE_COIN

    override fun createBinding(): CoinNotEnoughBinding {
        val view = layoutInflater.inflate(R.layout.dialog_coin_not_enough, null, false)
        //依次检查必需的子视图，缺失时报出其资源名
        var missingId = R.id.btn_left
        // missingId is updated before each lookup so that the exception names the first view that
        // is absent.
        val btnLeft = ViewBindings.findChildViewById<MWTextView>(view, missingId)
        if (btnLeft != null) {
            missingId = R.id.btn_right
            // The right button is a LinearLayoutCompat container rather than a text view, so its
            // click covers everything inside it.
            val btnRight = ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId)
            if (btnRight != null) {
                missingId = R.id.cl_container
                // cl_container is required to exist, but it is not passed to the binding.
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
                    missingId = R.id.tv_content
                    val tvContent = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvContent != null) {
                        missingId = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<MWTextView>(view, missingId)
                        if (tvTitle != null) {
                            return CoinNotEnoughBinding(view as ConstraintLayout, btnLeft, btnRight, tvContent, tvTitle)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        binding.btnLeft.setDebouncedClick {
            dismiss()
        }

        binding.btnRight.setDebouncedClick {
            // TYPE_COIN maps to "TipDeficiency"; any other type, such as 2, maps to
            // "GoldDeficiency".
            val fromPage = if (coinType == TYPE_COIN) {
                "TipDeficiency"
            } else {
                "GoldDeficiency"
            }
            // Launches with the dialog's context before dismissing, so the source label reaches
            // DonateActivity.
            DonateActivity.start(context, fromPage)
            dismiss()
        }
    }


    fun setCoinType(type: Int) {
        // Stored so that a later right-button click picks the matching source label.
        coinType = type;
        if (type == TYPE_COIN) {
            // TYPE_COIN shows the gold coin message; every other type shows the cat paw coin
            // message.
            binding.tvTitle.text = "你的金币不够了！"
        } else {
            binding.tvTitle.text = "你的猫爪币不够了！"
        }
        // Builds five segments in alternating colors: "#6F594C" for the connecting text and
        // "#F88282" for the reward amounts. The body is the same for every coin type.
        binding.tvContent.text = SpanTextBuilder().apply {
            append(
                "开通饲养员VIP,可立即获得",
                ForegroundColorSpan(Color.parseColor("#6F594C"))
            )

            append(
                "10万金币和1500猫爪币！",
                ForegroundColorSpan(Color.parseColor("#F88282"))
            )
            append(
                "每日还可以",
                ForegroundColorSpan(Color.parseColor("#6F594C"))
            )
            append(
                "额外领取3000金币和30猫爪币大礼包",
                ForegroundColorSpan(Color.parseColor("#F88282"))
            )
            append(
                "哦～",
                ForegroundColorSpan(Color.parseColor("#6F594C"))
            )
        }
    }


}
