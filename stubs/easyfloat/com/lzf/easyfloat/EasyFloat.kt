// Stand-in for EasyFloat (not served). The app keeps its float windows in its own copy of the
// library's manager (floatwindow.FloatManager), so dismissing one by tag is handed on to it.
package com.lzf.easyfloat

import floatwindow.FloatManager

object EasyFloat {
    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null, force: Boolean = false) {
        FloatManager.dismiss(tag, force)
    }
}
