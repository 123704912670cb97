// Stand-in for EasyFloat (not served): sets up a float window's view once it is inflated.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
