package task

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerTitleBarBinding
import com.solnevik.sleep.base.ViewBindingActivity

/**
 * Each tick (on the Timer's thread) rebinds the challenge list on the main thread, so the daily
 * challenges' countdowns, computed at bind time, move on by a second.
 */
class CountdownTask(private val activity: Activity) : java.util.TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            if (activity.isFinishing) return@runOnUiThread
            val binding = (activity as? ViewBindingActivity<*>)?.binding as? RecyclerTitleBarBinding
            val list: RecyclerView = binding?.recyclerView ?: return@runOnUiThread
            list.adapter?.notifyItemRangeChanged(0, list.adapter?.itemCount ?: 0)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
