/*
 * Built through of, launch finds or adds a headless ResultFragment under a fixed tag; the fragment
 * keeps one listener per request code, starts the intent and hands the matching result back once.
 */
package launcher

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Starts an activity for a result and hands the result to a listener, through a headless fragment
 * added to the host activity.
 */
class ActivityLauncher private constructor(private val activity: FragmentActivity, private val intent: Intent) {

    fun interface ActivityResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    fun launch(requestCode: Int, listener: ActivityResultListener) {
        val manager = activity.supportFragmentManager
        // When no fragment has the tag yet, commitNow adds one synchronously, so it is attached
        // before start calls startActivityForResult on it.
        val fragment = manager.findFragmentByTag(TAG) as? ResultFragment
            ?: ResultFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        fragment.start(intent, requestCode, listener)
    }

    class ResultFragment : Fragment() {
        /**
         * Keyed by request code; launching again with the same code replaces the earlier listener.
         */
        private val listeners = HashMap<Int, ActivityResultListener>()

        fun start(intent: Intent, requestCode: Int, listener: ActivityResultListener) {
            listeners[requestCode] = listener
            @Suppress("DEPRECATION")
            startActivityForResult(intent, requestCode)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            // remove lets each listener fire at most once; a result with no registered listener is
            // ignored.
            listeners.remove(requestCode)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val TAG = "activity_launcher"

        @JvmStatic
        fun of(activity: FragmentActivity, intent: Intent) = ActivityLauncher(activity, intent)
    }
}
