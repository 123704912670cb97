/*
 * Hides the power-status view of the sleeping screen's binding through ViewUtils.gone when run.
 */
package app.ui.helpers2

import com.solnevik.sleep.databinding.ActivitySleepIngBinding
import app.util.ViewUtils

class HidePowerStatusRunnable(
    private val binding: ActivitySleepIngBinding
) : Runnable {
    override fun run() {
        ViewUtils.gone(binding.tvViewPowerStatus)
    }
}
