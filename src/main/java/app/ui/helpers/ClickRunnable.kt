/*
 * When run, this Runnable taps the order dialog's pay button in code, so the button's own click
 * listener runs.
 */
package app.ui.helpers

import app.binding.SpellOrderBinding

class ClickRunnable(
    val binding: SpellOrderBinding
) : Runnable {

    override fun run() {
        binding.payButton.performClick()
    }
}
