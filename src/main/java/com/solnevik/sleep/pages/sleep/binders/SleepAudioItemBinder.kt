/*
 * Binds one sleep audio row: start time and length come from the entity, followed by a ring
 * progress bar with fixed styling and a share icon. Taps are not handled here. They go to the
 * onProgressClick and onShareClick callbacks, which the owner assigns; while a callback is null,
 * its tap does nothing.
 */
package com.solnevik.sleep.pages.sleep.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.alarm.DateUtils
import app.binding.SleepAudioBinding
import app.ui.base.BindingViewHolder
import app.util.onClick
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.db.SleepAudioEntity
import com.solnevik.sleep.widgets.RoundProgressBar
import java.util.Calendar

class SleepAudioItemBinder : ViewBindingItemBinder<SleepAudioEntity, SleepAudioBinding>() {

  var onProgressClick: ((SleepAudioEntity, RoundProgressBar) -> Unit)? = null
  var onShareClick: ((SleepAudioEntity) -> Unit)? = null

  override fun bindItem(
      holder: BindingViewHolder,
      binding: SleepAudioBinding,
      item: SleepAudioEntity
  ) = binding.run {
    val cal = Calendar.getInstance()
    // startTime is taken as epoch milliseconds and then shown with timeFormat.
    cal.timeInMillis = item.startTime
    timeView.text = DateUtils.formatDate(cal, DateUtils.timeFormat)
    // The duration is inserted as-is before the suffix, so a duration of 30 yields "30秒".
    durationView.text = "%s秒".format(item.duration)
    // 点击环形进度条时回调当前条目和进度条
    progressBar.onClick {
      onProgressClick?.invoke(item, progressBar)
    }
    //进度值
    progressBar.progressColor = Color.parseColor("#D5B1F7")
    progressBar.progressValue = 25f
    progressBar.bgColor = Color.TRANSPARENT

    ivShare.onClick {
      onShareClick?.invoke(item)
    }
  }

  override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup): SleepAudioBinding {
    return SleepAudioBinding.inflate(layoutInflater, parent, false)
  }
}
