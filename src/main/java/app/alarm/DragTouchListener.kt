/*
 * Moves a view in a window by finger drag and treats a short press as a click. The down position
 * and time live in Ref holders that the caller passes in.
 */
package app.alarm

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.solnevik.sleep.helpers.WindowHelper
import kotlin.jvm.internal.Ref

class DragTouchListener(
  private val downX: Ref.IntRef,
  private val downY: Ref.IntRef,
  private val downTime: Ref.LongRef,
  private val layoutParams: WindowManager.LayoutParams,
  private val view: View,
  private val onClick: () -> Unit
) : View.OnTouchListener {
  override fun onTouch(
    v: View,
    event: MotionEvent
  ): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // The raw screen position is used, because the view itself moves during the drag.
        downX.element = event.rawX.toInt()
        downY.element = event.rawY.toInt()
        downTime.element = System.currentTimeMillis()
      }

      MotionEvent.ACTION_MOVE -> {
        val dx = event.rawX.toInt() - downX.element
        val dy = event.rawY.toInt() - downY.element
        // Stores the new position so that each move adds only the step since the last event.
        downX.element = event.rawX.toInt()
        downY.element = event.rawY.toInt()
        layoutParams.x += dx
        layoutParams.y += dy
        WindowHelper.getWindowManager().updateViewLayout(view, layoutParams)
      }

      MotionEvent.ACTION_UP -> {
        // A press shorter than 100 ms counts as a click, however far the finger moved.
        if (System.currentTimeMillis() - downTime.element < 100) {
          onClick()
        }
      }
    }
    // Returning true claims the gesture, so the MOVE and UP events keep arriving.
    return true
  }
}
