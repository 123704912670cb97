// Stand-in for EasyFloat (not served): told when a float window fails to show or is dismissed.
package com.lzf.easyfloat.interfaces

interface OnFloatCallbacks {
    fun onFail() {}
    fun dismiss() {}
}
