// The loading dialog of a fragment (com.solnevik.sleep.ktx's showLoading/dismissLoading) under the
// names this package's callers import.
package loading

import androidx.fragment.app.Fragment
import com.solnevik.sleep.ktx.dismissLoading as dismissLoadingOf
import com.solnevik.sleep.ktx.showLoading as showLoadingOf

fun Fragment.showLoading() = showLoadingOf()

fun Fragment.hideLoading() = dismissLoadingOf()

fun Fragment.hideLoadingFragment() = dismissLoadingOf()
