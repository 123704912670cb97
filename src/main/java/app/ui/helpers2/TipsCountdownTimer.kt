/*
 * Waits five seconds, ignoring the ticks, then clears the fragment's cat-tips text and hides it
 * with ViewUtils.gone. The fragment's binding must be a SleepFragmentBinding.
 */
package app.ui.helpers2

import android.os.CountDownTimer
import app.binding.SleepFragmentBinding
import app.util.ViewUtils
import com.solnevik.sleep.pages.sleep.SleepFragment

class TipsCountdownTimer(
    private val fragment: SleepFragment
) : CountDownTimer(5000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        (fragment.binding as SleepFragmentBinding).tvCatTips.text = ""
        val tvCatTips = (fragment.binding as SleepFragmentBinding).tvCatTips
        ViewUtils.gone(tvCatTips)
    }
}
