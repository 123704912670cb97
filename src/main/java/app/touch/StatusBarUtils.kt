/*
 * Every entry point here makes the page's status bar transparent through utilcode's BarUtils,
 * either on an Activity or on a Fragment's host activity. setTransparent(Activity) is the single
 * place that calls BarUtils.transparentStatusBar, and the Fragment overloads, all the alias names
 * and the Activity extension at the bottom forward to it. setLightMode alone sets the icon colour.
 * setLightStatusBar and fullScreenWithDarkStatusBar are the two entry points that use both calls,
 * and they make the bar transparent first and set the icon mode second.
 */
package app.touch

import android.app.Activity
import android.view.Window
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils

/**
 * Status bar setup of the pages: a transparent status bar drawn over by the page
 * (utilcode BarUtils). The many names the pages call all set that up.
 */
object StatusBarUtils {

    @JvmStatic
    fun setTransparent(activity: Activity) {
        // All transparency in this object ends in this call, so a change here changes every alias
        // below.
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity, so the Fragment overloads must be called while the fragment is attached.
     */
    @JvmStatic
    fun setTransparent(fragment: Fragment) = setTransparent(fragment.requireActivity())

    /**
     * Dark status bar icons when [light] is true (for a light page), light icons otherwise.
     */
    @JvmStatic
    fun setLightMode(window: Window, light: Boolean) {
        // The window and the flag go straight to BarUtils. This call does not make the bar
        // transparent, so callers that want both pair it with setTransparent.
        BarUtils.setStatusBarLightMode(window, light)
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        setTransparent(activity)
        // Runs after setTransparent and passes true, which gives dark icons over the transparent
        // bar for light page content.
        setLightMode(activity.window, true)
    }

    @JvmStatic
    fun fullScreenWithDarkStatusBar(activity: Activity) {
        setTransparent(activity)
        // Passes false, so the icons are light, which suits dark content drawn behind the
        // transparent bar.
        setLightMode(activity.window, false)
    }

    /**
     * This overload and every overload down to transparentStatusBar only call setTransparent and
     * set no icon mode, so the window keeps whatever icon mode it already has.
     */
    @JvmStatic
    fun applyImmersive(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun applyImmersive(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun applyStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun applyStatusBar(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun applyTransparent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun applyTransparent(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun compat(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun compat(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun fit(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun fit(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun fitStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun fitStatusBar(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun fullScreen(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun fullScreen(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun immerse(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun immerse(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun immersive(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun immersive(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun init(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun init(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun refreshStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun refreshStatusBar(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun removePaddingStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun removePaddingStatusBar(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun setStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setStatusBar(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun setStatusBarTransparent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setStatusBarTransparent(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun setTranslucent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setTranslucent(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setTransparentStatusBar(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun setup(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setup(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun setupStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun setupStatusBar(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun translucent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun translucent(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun transparent(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun transparent(fragment: Fragment) = setTransparent(fragment.requireActivity())

    @JvmStatic
    fun transparentStatusBar(activity: Activity) = setTransparent(activity)

    @JvmStatic
    fun transparentStatusBar(fragment: Fragment) = setTransparent(fragment.requireActivity())
}

/**
 * Extension form for Kotlin callers, equal to StatusBarUtils.applyStatusBar(this), so it also only
 * sets transparency.
 */
fun Activity.applyStatusBar() = StatusBarUtils.setTransparent(this)
