/*
 * A dialog for picking a nap length of 10 to 90 minutes and starting the nap on the server. The
 * picker is filled first and preselected only after it is laid out, and the arrow buttons step it
 * with wrap-around. Starting a nap saves the choice, sends the current time and the length in
 * seconds, and on success dismisses the dialog, calls onNapStart and shows the nap alarm view.
 */
package com.solnevik.sleep.pages.nap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import app.alarm.DateUtils
import app.binding.NapTimeBinding
import app.ui.base.BaseBindingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

class SetNapTimeDialog : BaseBindingDialogFragment<NapTimeBinding>() {

  /**
   * Runs only after the server accepts the start, right after dismiss().
   */
  var onNapStart: () -> Unit = {}

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NapTimeBinding {
    return NapTimeBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val dataList = mutableListOf<String>()
    // Index i-10 holds minute i, so index 20 is "30". The default selection relies on this offset.
    for (i in 10..90) {
      dataList.add(String.format("%02d", i)) // %02d 格式化为2位整数，不足2位前面补0
    }
    binding.apply {
      datePicker.setData(dataList)

      // Posted so the selection happens after layout. A saved duration that is not in the list
      // falls back to the default minute.
      datePicker.post {
        val index = dataList.indexOf(KVConfig.napDuration)
        if (index != -1) {
          datePicker.selectItem(index)
        } else {
          datePicker.selectItem(AppConfig.defaultMinute - 10)
        }
      }

      ViewUtils.setOnClickThrottled(ivTop) {
        val index = datePicker.itemIndex
        if (index != -1) {
          // Going up from the first item jumps to the last one without animation. Otherwise the
          // picker smooth-scrolls one step.
          if (index <= 0) {
            datePicker.scrollToPosition(datePicker.items.size - 1)
          } else {
            datePicker.smoothScrollToPosition(index - 1)
          }
        }
      }

      ViewUtils.setOnClickThrottled(ivBottom) {
        val index = datePicker.itemIndex
        if (index != -1) {
          // Going down from the last item jumps back to index 0.
          if (index >= datePicker.items.lastIndex) {
            datePicker.scrollToPosition(0)
          } else {
            datePicker.smoothScrollToPosition(index + 1)
          }
        }
      }

      ViewUtils.setOnClickThrottled(btnStart) {
        val napDuration = datePicker.item

        // Saved before the request, so the choice persists even if the start fails.
        KVConfig.edit().putString("nap_duration", napDuration).apply()

        val sleepDuration = napDuration.toLong()
        val napTime = DateUtils.nowTimestamp
        // Converts minutes to seconds, so "30" becomes 1800.
        val seconds = sleepDuration * 60

        val body = NapStartBody(napTime, seconds)
        launchWithLoadingFragment {
          val result = withContext(Dispatchers.IO) {
            ApiHelper.napApi.startSmallSleep(body)
          }
          if (result.isFailure()) {
            ViewUtils.showToast(result.msg)
          } else {
            result.data?.apply {
              // Status -1 aborts with a message and leaves the dialog open. Null data is treated
              // as success.
              if (status == -1) {
                ViewUtils.showToast("有正在进行的小憩")
                return@launchWithLoadingFragment
              }
            }

            dismiss()
            onNapStart()
            WindowHelper.napTime = sleepDuration
            WindowHelper.napText = napTime
            WindowHelper.showNapAlarmView(napTime, seconds)
          }
        }
      }
    }
  }
}
