/*
 * Lets the user pick an hour and minute on a wheel and toggle a check icon. Both are restored from
 * KVConfig when the view is created and saved back when the right button confirms a time.
 * createBinding checks eight views by id and keeps the root, btnRight, ivChecked and wheelView.
 * The checked field carries the toggle from the load in onViewCreated to the save on confirm.
 * onConfirm receives the chosen values only if it is assigned before the user confirms.
 */
package com.solnevik.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingDialogFragment
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.widgets.textview.MWTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView
import databinding.TimerBinding
import extensions.setOnClick
import util.setOnSingleClick
import extensions.showToast

class TimerDialog : BaseBindingDialogFragment<TimerBinding>() {
    companion object {
        /**
         * Serves both as the floor for the total-minutes check on confirm and as the hour used
         * when none has been stored.
         */
        const val DEFAULT_VALUE = 0
    }


    /**
     * Mirrors what ivChecked shows; every change must be followed by updateCheckIcon so the icon
     * and the field agree.
     */
    var checked = false

    // Inflates the layout and binds the required views; reports the id of the first missing one
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TimerBinding {
        val view = inflater.inflate(2131493150, container, false)
        // Each lookup sets missingId first, so the message below names the view whose lookup
        // returned null.
        var missingId = 2131296499
        if ((ViewBindings.findChildViewById(view, 2131296499) as XLTextView?) != null) {
            missingId = 2131296543
            val btnRight = ViewBindings.findChildViewById(view, 2131296543) as XLTextView?
            if (btnRight != null) {
                missingId = 2131296653
                if ((ViewBindings.findChildViewById(view, 2131296653) as ConstraintLayout?) != null) {
                    missingId = 2131296907
                    val ivChecked = ViewBindings.findChildViewById(view, 2131296907) as ImageView?
                    if (ivChecked != null) {
                        missingId = 2131296912
                        if ((ViewBindings.findChildViewById(view, 2131296912) as ImageView?) != null) {
                            missingId = com.solnevik.sleep.R.id.text
                            if ((ViewBindings.findChildViewById(view, com.solnevik.sleep.R.id.text) as TextView?) != null) {
                                missingId = 2131297970
                                if ((ViewBindings.findChildViewById(view, 2131297970) as MWTextView?) != null) {
                                    missingId = 2131298249
                                    val wheelView = ViewBindings.findChildViewById(view, 2131298249) as HourMinuteWheelView?
                                    if (wheelView != null) {
                                        return TimerBinding(view as ConstraintLayout, btnRight, ivChecked, wheelView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Only swaps the image: blue when checked, default otherwise. It never writes the checked
     * field, so callers keep the two in step.
     */
    fun updateCheckIcon(checked: Boolean) = if (checked) {
        binding.ivChecked.setImageResource(R.mipmap.ic_check_blue)
    } else {
        binding.ivChecked.setImageResource(R.mipmap.ic_check_default)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnRight.setOnClick {
                val hour = wheelView.hour
                val minute = wheelView.minute
                // Compares total minutes. For example, 0 h 0 min gives 0 <= 0 and shows the toast,
                // while 0 h 1 min gives 1 and passes. Any non-zero hour always passes.
                if (hour * 60 + minute <= DEFAULT_VALUE) {
                    showToast("时间不能小于1分钟")
                } else {
                    // These three keys are the ones read back in onViewCreated, so the next
                    // opening restores this choice; renaming a key means changing it in both
                    // places.
                    KVConfig.kv().putInt("close_sound_hour", hour).apply()
                    KVConfig.kv().putInt("close_sound_minute", minute).apply()
                    KVConfig.kv().putBoolean("close_sound_checked", checked).apply()
                    // Called after the three saves. A null listener is skipped, and the values are
                    // still saved and the dialog still closes.
                    onConfirm?.invoke(hour, minute,checked)
                    // Only an accepted time closes the dialog; after the toast for a zero time it
                    // stays open to be changed.
                    dismiss()
                }
            }
            wheelView.apply {
                centerColor = Color.parseColor("#F4F6FF")
                selectColor = Color.parseColor("#849BF6")
                updateTextColors()
                fillHours(11)
                // With nothing stored, the wheel scrolls to 0 h 30 min, a total of 30, which
                // passes the confirm check unchanged.
                val hour = KVConfig.kv().getInt("close_sound_hour", DEFAULT_VALUE)
                val minute = KVConfig.kv().getInt("close_sound_minute", 30)
                scrollToTime(hour, minute)

            }
            ivChecked.setOnSingleClick {
                // Only the field and icon change here; the stored flag is written on confirm, so
                // closing without confirming discards the toggle.
                checked = !checked
                updateCheckIcon(checked)
            }
            // Loaded before any tap can reach the listener above; it defaults to false, and
            // updateCheckIcon makes the icon match.
            checked =KVConfig.kv().getBoolean("close_sound_checked",false)
            updateCheckIcon(checked)
        }
    }

    /**
     * Gets hour, minute and checked exactly as they were just saved; it has to be set before
     * btnRight is tapped to be called.
     */
    var onConfirm: ((hour: Int, minute: Int,checked:Boolean) -> Unit)? = null

}
