package runnable

import app.util.ViewUtils
import com.solnevik.sleep.databinding.ActivitySleepIngBinding

/** Hides the sleeping page's charging tip, which a tap on the power icon shows. */
class HidePowerTipRunnable(private val binding: ActivitySleepIngBinding) : Runnable {
    override fun run() {
        ViewUtils.gone(binding.tvViewPowerStatus)
    }
}
