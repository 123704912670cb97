package floatcallbacks

import com.lzf.easyfloat.interfaces.OnInvokeView

/** Told whether the overlay permission was granted once the user comes back from the settings. */
interface PermissionCallback {
    fun onPermissionResult(isOpen: Boolean)
}

typealias ViewInvoker = OnInvokeView
