/*
 * Retention popup that shows a cover image and, once the server accepts the open request, a live
 * hour/minute/second countdown to the returned expiration time. setData loads the image and starts
 * a loading coroutine that calls the award API on the IO dispatcher. On success it stores the
 * time, reveals the timer and calls onOpen. The countdown reposts itself on a main-looper Handler
 * every 120 ms until onDestroy removes it. setData reads binding, so it needs the view created.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialogFragment
import coil.load
import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.beans.resp.BackDialog156Result
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import app.binding.DialogBackBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.alarm.DateUtils
import extensions.setClickListener
import extensions.showToast
import java.util.Calendar

class BackDialog156: BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {
    /**
     * Runs only after a successful open request, once the timer has first been drawn.
     */
    var onOpen: () -> Unit = {

    }

    companion object {
        const val defaultCode = 0
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until getTime succeeds; while it is null or empty, updateCountdown returns
     * without posting, so no ticking happens.
     */
    private var expirationTime: String? = null


    fun setData(result: BackDialog156Result) {
        launchWithLoadingFragment {
            getTime()
        }

        (binding as DialogBackBinding).ivCover.load(result.picture)
        (binding as DialogBackBinding).ivCover.setClickListener {
            // Tapping the cover closes the popup.
            dismissAllowingStateLoss()
        }
    }

    private suspend fun getTime() {
        val response = withContext(Dispatchers.IO) {
            ApiHelper.awardApi.openRetentionPopover156(NullBody())
        }
        // On failure the message is toasted, the timer stays hidden and onOpen is not called.
        if(response.respIsFail()){
            response.msg.showToast()
            return
        }
        expirationTime = response.data?.expirationTime
        (binding as DialogBackBinding).timeWrapper.visibility = View.VISIBLE
        updateCountdown()
        onOpen()
    }


    private fun updateCountdown() {
        if (expirationTime.isNullOrEmpty()) return
        val calendar = Calendar.getInstance()
        val endTime = DateUtils.parseDate(expirationTime!!, DateUtils.dateTimeFormat)
        // Splits the span from now to endTime; elements 1 to 3 are shown as hours, minutes and
        // seconds, and element 0 is not displayed.
        val result = DateUtils.splitDuration(calendar, endTime)
        with(binding as DialogBackBinding) {
            // Pads to two digits, so 5 becomes "05".
            tvHour.text = "%02d".format(result[1])
            tvMinute.text = "%02d".format(result[2])
            tvSecond.text = "%02d".format(result[3])
        }
        // Each call posts the next one, forming a single chain; 120 ms keeps the seconds display
        // close to the real turnover.
        handler.postDelayed(tickRunnable, 120L)
    }

    /**
     * A single instance is kept so removeCallbacks can match the posted runnable.
     */
    private val tickRunnable = Runnable { updateCountdown() }

    override fun onDestroy() {
        // Removed before super so no tick touches the binding after destruction.
        handler.removeCallbacks(tickRunnable)
        super.onDestroy()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the dismiss button or the cover can close the popup.
        isCancelable = false
        with(binding as DialogBackBinding){
            btnDismiss.setClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = DialogBackBinding.inflate(inflater, container, false)
}
