/*
 * Builds a TalkHandler bound to the main thread's looper.
 */
package com.solnevik.sleep.helpers

import android.os.Looper

/**
 * 主线程Handler工厂
 */
object MHandlerFactory: Function0<TalkHandler>{
    override fun invoke(): TalkHandler {
        // Each call creates a new handler, so callers that need one shared handler must keep the
        // returned instance.
        return TalkHandler(Looper.getMainLooper())
    }
}
