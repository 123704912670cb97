package app.callbacks

import com.solnevik.sleep.pages.award.dialogs.DetainmentNewDialog
import app.binding.DialogDetainmentNewBinding
import kotlin.jvm.internal.Ref

/**
 * Runs the task picked by switchingField; what param0 to param3 must be differs per case.
 */
class SwitchRunnable(
    val param0: Any,
    val param1: Any,
    val param2: Any,
    val param3: Any,
    val switchingField: Int
) : Runnable {
    override fun run() {
        when (switchingField) {
            else -> {
                val dialog = param0 as DetainmentNewDialog
                val text = param1 as String
                val curIndex = param2 as Ref.IntRef
                val array = param3 as Array<String>
                (dialog.getViewBinding() as DialogDetainmentNewBinding).tvText.setText(text)
                // advance to the next text, wrapping around at the end
                if (++curIndex.element >= array.size) {
                    curIndex.element = 0
                }
            }
        }
    }

}
