// Stand-in for EasyFloat (not served). The app shows its float windows through its own manager
// (floatwindow.FloatManager), so this stand-in holds no windows and has none to dismiss.
package com.lzf.easyfloat

object EasyFloat {
    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null, force: Boolean = false) {
    }
}
