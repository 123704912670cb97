/*
 * Creates Handlers with asynchronous messages for a given looper, and on first use of the object
 * also tries to wrap one for the main looper in a HandlerContext, turning any failure into null.
 * createMainHandler picks its path by API level: Handler.createAsync from API 28 on, otherwise the
 * three-argument constructor whose last argument requests async messages, and a plain synchronous
 * Handler when that constructor is absent.
 */
package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

object MainDispatcherLoader {

  init {
    // null when the dispatcher could not be created
    val mainDispatcher = runCatching {
      HandlerContext(createMainHandler(Looper.getMainLooper()), null, false)
    }.getOrNull() as HandlerDispatcher?
  }

  @Volatile
  private var choreographer: android.view.Choreographer? = null

  @JvmStatic
  fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val constructor = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
      return constructor.invoke(null, looper) as Handler
    }
    try {
      val constructor = Handler::class.java.getDeclaredConstructor(
        Looper::class.java,
        Handler.Callback::class.java,
        Boolean::class.javaPrimitiveType
      )
      return constructor.newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
      // Hidden constructor absent. Fall back to non-async constructor.
      return Handler(looper)
    }
  }
}
