package app.callbacks

import android.view.Surface
import androidx.camera.core.f_2
import com.solnevik.sleep.pages.award.dialogs.DetainmentNewDialog
import app.binding.DialogDetainmentNewBinding
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import app.callbacks.c0_2
import app.callbacks.k0_2

/**
 * Runs one of three tasks picked by switchingField; what param0 to param3 must be differs per
 * case.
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
            0 -> {
                (param0 as f_2).n(param1 as f_2.k_2, param2 as Executor, param3 as f_2.j_2)
            }
            1 -> {
                val textureView = param0 as androidx.camera.view.e_2
                val surface = param1 as Surface
                val surfaceFuture = param2 as p7.a_2
                val request = param3 as k0_2
                c0_2.a("TextureViewImpl", "Safe to release surface.")
                val listener = textureView.l
                // Clears the listener after calling it, so it runs at most once.
                if (listener != null) {
                    (listener as v.c_2).a()
                    textureView.l = null
                }
                surface.release()
                // Clears g and h only if they still refer to this future and request, so newer
                // ones set meanwhile are kept.
                if (textureView.g === surfaceFuture) {
                    textureView.g = null
                }
                if (textureView.h === request) {
                    textureView.h = null
                }
            }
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
