// Stand-in for MagicIndicator (not served): a frame holding a navigator and passing it the pager's
// scroll and selection events.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

open class MagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // callers also call setNavigator (the function below), so the JVM setter is renamed
    @set:JvmName("assignNavigator")
    var navigator: IPagerNavigator? = null
        set(value) {
            if (field === value) return
            field = value
            removeAllViews()
            if (value is View) {
                addView(value, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

    fun setNavigator(navigator: IPagerNavigator?) {
        this.navigator = navigator
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }

    fun c(position: Int) = onPageSelected(position)

    fun a(state: Int) = onPageScrollStateChanged(state)
}
