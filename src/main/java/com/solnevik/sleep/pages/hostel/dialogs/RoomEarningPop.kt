/*
 * Shows a popup describing a room's bonus figures as colored text. The constructor sets the
 * content layout. Once the popup's view exists, onViewCreated looks up one TextView and wraps it
 * in the binding. It then fills that view from roomResult.roomBonus inside an asState block.
 * Guest-related lines are added only when guestData is non-empty and the matching value is
 * non-zero, while the tip-jar line is added whenever the block runs.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.SwitchableViewBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.RoomResult
import ext.asState
import razerdp.basepopup.BasePopupWindow
import spans.SpanTextBuilder

class RoomEarningPop(
    host: Fragment,
    val roomResult: RoomResult?
) :
    BasePopupWindow(host) {
    lateinit var binding: SwitchableViewBinding

    init {
        setContentView(R.layout.compose_session_notify)
    }

    override fun onViewCreated(contentView: View) {
        // The lookup throws a NullPointerException naming the missing resource, so a layout
        // without this child fails here rather than later at the TextView cast.
        val view = ViewBindings.findChildViewById<TextView>(contentView, 2131297772)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(2131297772)
            )
        // The cast requires the inflated root to be a ConstraintLayout.
        binding = SwitchableViewBinding(contentView as ConstraintLayout, view, 1)
        roomResult?.roomBonus?.asState {
            //计算收益
            val color = Color.parseColor("#6C564A")
            // Labels use the first color and numeric values use this one.
            val numColor = Color.parseColor("#F09292")
            val builder = SpanTextBuilder()
            // All three guest lines depend on guestData being non-empty, so a room without guests
            // shows only the tip-jar line.
            if (roomResult?.guestData?.isNotEmpty() == true) {
                // A null count counts as zero, so both null and 0 skip the line.
                if ((it.guestTipNum ?: 0L).toLong() != 0L) {
                    builder.append("金币获取量:", ForegroundColorSpan(color))
                    builder.append(it.guestTipNum.toString(), ForegroundColorSpan(numColor))
                    builder.append("\n")
                }
                if ((it.guestGoldPer ?: 0L).toLong() != 0L) {
                    builder.append("猫爪币获取比例:", ForegroundColorSpan(color))
                    builder.append("${it.guestGoldPer}%", ForegroundColorSpan(numColor))
                    builder.append("\n")
                }
                // This line mixes a percentage chance with an absolute coin count, but only the
                // percentage decides whether it appears.
                if ((it.guestLeaveGoldPer ?: 0L).toLong() != 0L) {
                    builder.append("旅客离开有:", ForegroundColorSpan(color))
                    builder.append("${it.guestLeaveGoldPer}%", ForegroundColorSpan(numColor))
                    builder.append("几率获得", ForegroundColorSpan(color))
                    builder.append(it.guestLeaveGoldNum.toString(), ForegroundColorSpan(numColor))
                    builder.append("个猫爪币", ForegroundColorSpan(color))
                    builder.append("\n")
                }
            }
            // Every line, including this last one, ends with a newline, so the text keeps a
            // trailing line break.
            builder.append("小费罐收益提高:", ForegroundColorSpan(color))
            builder.append("${it.tipOutputPer}%", ForegroundColorSpan(numColor))
            builder.append("\n")
            (binding.view as TextView).text = builder
        }
    }
}
