// The loading dialog of a fragment (com.solnevik.sleep.ktx's dismissLoading) under the name this
// package's callers import.
package utils

import androidx.fragment.app.Fragment
import com.solnevik.sleep.ktx.dismissLoading as dismissLoadingOf

fun Fragment.dismissLoading() = dismissLoadingOf()

@JvmName("dismissLoadingOf")
fun dismissLoading(fragment: Fragment) = fragment.dismissLoadingOf()
