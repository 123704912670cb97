/*
 * Shows a picker of nap lengths from 10 to 90 minutes. When the start button is tapped, it checks
 * battery-optimization, notification, overlay and usage-access permissions before asking the
 * server to start a nap. On success it stores the chosen minutes and the start time in AppState
 * and opens NapIngActivity; a failed result or a status of -1 shows a toast instead. createBinding
 * binds the views, setupListeners fills the picker, and initView applies the number typeface to
 * the minute label and picker items. tryStartNap calls itself again from dialog callbacks, so each
 * permission prompt leads back to the full check.
 */
package com.solnevik.sleep.pages.nap.fragments

import app.alarm.AppState
import app.alarm.DateUtils
import android.content.Context
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.App
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.FontHelper
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.alarm.AlarmClockPermissionDialog
import com.solnevik.sleep.pages.nap.NapIngActivity
import com.solnevik.sleep.services.AppUsageService
import databinding.TimingNapBinding
import events.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.picker.PickerLayoutManager
import me.simple.picker.widget.TextPickerView
import app.ui.base.BaseBindingPageFragment
import app.util.ViewUtils
import extensions.setOnClick
class TimingNapFragment : BaseBindingPageFragment<TimingNapBinding>() {
  companion object {
    /**
     * Index into the picker list, so 0 selects "10", the first entry.
     */
    const val defaultIndex = 0

    // Starts the timed nap once battery optimization and the required permissions are granted,
    // otherwise shows the matching permission dialog and retries after it is confirmed.
    fun tryStartNap(fragment: TimingNapFragment) {
      // Stays false unless battery optimization is ignored and notifications are enabled; while
      // false, the alarm-clock permission dialog is shown at the end.
      var isIgnore = false
      App.instance!!.run {
        if ((App.contextHolder.getContext()
            .getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(
            packageName
          ) && PermissionHelper.isNotificationEnabled()
        ) {
          isIgnore = true
          // Usage access is only required on white-list models; other models pass this condition
          // with overlay permission and notifications alone.
          if (PermissionUtils.isGrantedDrawOverlays() &&
            (AppUsageService.hasUsageAccess() || !SleepHelper.isWhiteListModel()) &&
            PermissionHelper.isNotificationEnabled()
          ) {
            // The selected item is a zero-padded string such as "15", which toLong turns into 15.
            val minute = fragment.nap.picker.getSelectedItem().toLong()
            // Stored as text, for example "15", under the nap_duration key.
            KVConfig.getEditor().putString("nap_duration", minute.toString()).apply()
            val time = DateUtils.getNowTimestamp()
            // The duration is sent in seconds, so 15 minutes becomes 900.
            val body = NapStartBody(
              time, minute * 60,
              0
            )
            fragment.launchWithLoadingFragment() {
              val result = withContext(Dispatchers.IO) {
                ApiHelper.napApi.startSmallSleep(body)
              }
              if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
              } else {
                // A null data or any status other than -1 is treated as a started nap.
                when(result.data?.status){
                  -1->{
                    ViewUtils.showToast("有正在进行的小憩")
                  }else->{
                  (fragment.requireActivity() as BaseActivity).run{
                    Repo.getTarget(
                      this
                    )
                  }
                  // The minutes go into AppState.timestamp and the start timestamp into
                  // AppState.text, as assigned here.
                  AppState.timestamp = minute
                  AppState.text = time
                  // Opens the running-nap screen, passing 3.
                  NapIngActivity.start(fragment.requireActivity(), 3)
                }
                }
              }
            }
          } else {
            val permissionDialog = PermissionDialog()
            EventBusHelper.showDialog(permissionDialog, fragment.parentFragmentManager)
            // The listener is set after the dialog is shown; confirming runs the whole permission
            // check again.
            permissionDialog.onSureListener = {
              tryStartNap(fragment)
            }
          }
        }
      }
      // When the first check passed, isIgnore is true and only the network start or the overlay
      // dialog above has been triggered.
      if (!isIgnore) {
        val dialog = AlarmClockPermissionDialog()
        dialog.show(fragment.parentFragmentManager, "AlarmClockPermissionDialog")
        dialog.onConfirm={
          tryStartNap(fragment)
        }

      }


    }
  }

  private val nap
    get() = binding


  override fun initListener() {
    nap.btnStart.setOnClick {
      tryStartNap(this)
      TrackHelper.track("R.StartRegularRest")
    }
  }

  override fun setupListeners() {
    // Builds 81 entries, "10" through "90"; %02d keeps each at two digits.
    var list = ArrayList<String>()
    for (i in 10..90) {
      list.add(String.format("%02d", i))
    }
    nap.picker.setData(list)
    // The selection is posted so it runs after the picker has been laid out.
    nap.picker.post {
      nap.picker.setSelectedItem(defaultIndex)
    }
  }


  // Inflates the layout and binds its views; a missing view fails with its resource name.
  override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): TimingNapBinding {
    // Each step records the id it is checking, so the exception below names the first view not
    // found.
    val view = inflater.inflate(2131493193, root, false)
    var id = 2131296556
    val btnStart = ViewBindings.findChildViewById<ImageView>(view, 2131296556)
    if (btnStart != null) {
      id = 2131296872
      if (ViewBindings.findChildViewById<ImageView>(view, 2131296872) != null) {
        id = 2131297298
        val picker = ViewBindings.findChildViewById<TextPickerView>(view, 2131297298)
        if (picker != null) {
          id = 2131297713
          val textView = ViewBindings.findChildViewById<TextView>(view, 2131297713)
          if (textView != null) {
            id = 2131297845
            val tvMinute = ViewBindings.findChildViewById<TextView>(view, 2131297845)
            if (tvMinute != null) {
              id = 2131298063
              // This view and the one at the earlier id check are required to exist but are not
              // passed to TimingNapBinding.
              if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298063) != null) {
                return TimingNapBinding(view as ConstraintLayout, btnStart, picker, textView, tvMinute)
              }
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun initView() {
    nap.picker.e {
      nap.picker.post() {
        // Shifts the minute label by half the width left beside the picker, with integer division;
        // for example, root 1080 and picker 600 give 240 pixels.
        nap.tvMinute.translationX = ((nap.root.width - nap.picker.width) / 2).toFloat()
      }
    }

    FontHelper.setLtyNumTypeface(nap.tvMinute)
    // Both callbacks reapply the number typeface, so the picker's item views keep that font.
    nap.picker.d(object : PickerLayoutManager.a_2 {
      override fun a(picker: View) {
        FontHelper.setLtyNumTypeface(picker as TextView)

      }

      override fun c(picker: View) {
        FontHelper.setLtyNumTypeface(picker as TextView)
      }

    })
  }
}
