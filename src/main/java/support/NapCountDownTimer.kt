package support

import android.os.CountDownTimer
import app.util.ViewUtils
import com.solnevik.sleep.pages.nap.NapFragment
import databinding.FragmentNapBinding

/**
 * The nap tab's cat-tip timer, as TipsCountdownTimer is the sleep tab's: ticks do nothing, and
 * five seconds after start the tip is cleared and hidden.
 */
class NapCountDownTimer(
    private val fragment: NapFragment
) : CountDownTimer(5000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val tvCatTips = (fragment.binding as FragmentNapBinding).tvCatTips
        tvCatTips.text = ""
        ViewUtils.gone(tvCatTips)
    }
}
