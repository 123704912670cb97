// Stand-in for simplepeng's ARProxy (not served): starts an activity for a result and hands the
// result to a callback, through a headless fragment of the calling activity.
package com.simple.proxy

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ARProxy private constructor(private val activity: Activity?, private val intent: Intent) {

    fun startActivityForResult(requestCode: Int, callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        val host = activity as? FragmentActivity
        if (host == null) {
            activity?.startActivity(intent)
            return
        }
        val fragment = ResultFragment()
        fragment.callback = callback
        host.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }

    class ResultFragment : Fragment() {
        internal var callback: ((Int, Int, Intent?) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            callback?.invoke(requestCode, resultCode, data)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "ARProxy"

        @JvmStatic
        fun navTo(activity: Activity?, intent: Intent) = ARProxy(activity, intent)

        @JvmStatic
        fun navTo(activity: Activity?, target: Class<out Activity>): ARProxy {
            val context = activity ?: return ARProxy(null, Intent())
            return ARProxy(activity, Intent(context, target))
        }
    }
}
