/*
 * Shows the lodger image and hides the lodger text in the given binding.
 */
package app.countdown

import app.binding.MainNewBinding
import app.util.ViewUtils

class LodgerViewUpdater(val binding: MainNewBinding) : Runnable {
    override fun run() {
        ViewUtils.show(binding.ivMainLodger)
        ViewUtils.hide(binding.tvLodgerText)
    }
}
