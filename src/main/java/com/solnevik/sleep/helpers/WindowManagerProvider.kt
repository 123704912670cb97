/*
 * Looks up the system WindowManager.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.view.WindowManager
import com.solnevik.sleep.App

/**
 * 获取WindowManager
 */
object WindowManagerProvider: Function0<WindowManager> {
    override fun invoke(): WindowManager {
        // It uses the application context rather than an activity, so the result is not tied to
        // any activity's lifecycle.
        return App.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
