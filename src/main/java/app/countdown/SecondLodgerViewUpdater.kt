/*
 * Shows the lodger image and hides the lodger text in the given activity binding.
 */
package app.countdown

import app.binding.MainNewActivityBinding
import app.util.ViewUtils

class SecondLodgerViewUpdater(val binding: MainNewActivityBinding) : Runnable {
    override fun run() {
        ViewUtils.show(binding.ivMainLodger)
        ViewUtils.hide(binding.tvLodgerText)
    }
}
