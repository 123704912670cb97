// Stand-in for EasyFloat (not served): the settings of one float window.
package com.lzf.easyfloat.data

import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView

/**
 * Only these settings are kept. The library's FloatConfig also holds others, such as whether the
 * window can be dragged and where it starts.
 */
data class FloatConfig(
    var layoutId: Int? = null,
    var layoutView: View? = null,
    var floatTag: String? = null,
    var isAnim: Boolean = false,
    var hasEditText: Boolean = false,
    var immersionStatusBar: Boolean = false,
    var needShow: Boolean = true,
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var gravity: Int = 0,
    var offsetPair: Pair<Int, Int> = Pair(0, 0),
    var invokeView: OnInvokeView? = null,
    var callbacks: OnFloatCallbacks? = null,
    var floatCallbacks: OnFloatCallbacks? = null,
    var floatAnimator: OnFloatAnimator? = null,
    val filterSet: MutableSet<String> = mutableSetOf()
)
