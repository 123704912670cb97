/*
 * Hides the power-status view held by a PowerStatusBinding through ViewUtils.gone when run.
 */
package app.ui.helpers2

import app.binding.PowerStatusBinding
import app.util.ViewUtils

class HidePowerStatusRunnable2(
    private val binding: PowerStatusBinding
) : Runnable {
    override fun run() {
        ViewUtils.gone(binding.tvViewPowerStatus)
    }
}
