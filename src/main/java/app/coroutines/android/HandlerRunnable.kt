/*
 * Runnable that, when run, calls i with the stored HandlerContext inside the scope of dispatcher.
 */
package app.coroutines.android

import kotlinx.coroutines.android.HandlerContext
import og.f_2

class HandlerRunnable(val dispatcher: f_2, val context: HandlerContext) : Runnable {
  override fun run() {
    with(dispatcher) {
      i(context)
    }
  }
}
