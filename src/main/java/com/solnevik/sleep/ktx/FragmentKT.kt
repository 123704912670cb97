/*
 * Fragment extensions that forward loading calls to the host BaseActivity and convert dp/sp
 * through the fragment's resources. They also add a DialogFragment show that commits at once.
 */
package com.solnevik.sleep.ktx

import androidx.fragment.app.Fragment
import com.solnevik.sleep.base.BaseActivity
import me.simple.ktx.dp2px
import me.simple.ktx.sp2px

fun Fragment.showLoading(text: String? = null) {
    // A detached fragment or a non-BaseActivity host makes this a no-op; null text is passed as
    // "".
    val act = activity ?: return
    (act as? BaseActivity)?.showLoading(text ?: "")
}

fun Fragment.dismissLoading() {
    val act = activity ?: return
    (act as? BaseActivity)?.dismissLoading()
}


fun Fragment.dp2px(value: Float): Float {
    return resources.dp2px(value)
}

fun Fragment.sp2px(value: Float): Float {
    return resources.sp2px(value)
}

/** Shows the dialog at once, even after the host saved its state. */
fun androidx.fragment.app.DialogFragment.showNowAllowingStateLoss(manager: androidx.fragment.app.FragmentManager, tag: String? = null) {
    manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
}
