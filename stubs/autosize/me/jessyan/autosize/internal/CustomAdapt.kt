// Stand-in for AndroidAutoSize (not served): a screen that gives its own design size.
package me.jessyan.autosize.internal

interface CustomAdapt {
    fun isBaseOnWidth(): Boolean
    fun getSizeInDp(): Float
}
