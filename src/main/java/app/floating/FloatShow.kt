package app.floating

import android.app.Activity
import android.view.View
import com.solnevik.sleep.R
import floatwindow.FloatManager

/**
 * Shows the gift-VIP float (its close button is ivCloseSpell) under [floatTag] at the side of
 * [activity]; [invokeView] sets up its views once inflated. It lives beside the builder, so the
 * manager (which EasyFloat's stand-in hands on to) does not depend on it.
 */
fun FloatManager.show(activity: Activity, floatTag: String, invokeView: (View) -> Unit) =
    FloatBuilder(activity).withFloatTag(floatTag)
        .setLayout(R.layout.float_lovers_vip) { invokeView(it) }.resultSide().build()
