// Stand-in for simplepeng's SpiderMan crash viewer (not served): logs the throwable it is shown.
package com.simple.spiderman

import android.util.Log

object SpiderMan {
    @JvmStatic
    fun show(throwable: Throwable) {
        Log.e("SpiderMan", "caught", throwable)
    }
}
