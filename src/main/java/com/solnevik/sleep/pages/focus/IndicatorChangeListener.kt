package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.configs.FocusModeConfig

/**
 * Stores the type mapped from the indicator position, then refreshes the picker range.
 */
class IndicatorChangeListener(private val activity: FocusModeActivity) : (Int) -> Unit {

    override fun invoke(value: Int) {
        // Indicator position 1 maps to type 0, position 2 to type 1, anything else to -1
        val type = when (value) {
            1 -> 0
            2 -> 1
            else -> -1
        }
        FocusModeConfig.config.putInt("normal_type", type)
        activity.updatePicker()
    }
}
