/*
 * Shows an alarm editor with an hour-minute wheel, a sound row, preview, save and delete controls,
 * and hands the chosen values back through the save and delete callbacks. The picked sound arrives
 * from the sound list screen as a `CheckedAlarmSoundEvent`, which updates both the sound fields
 * and `previewBean`. Those fields must be set before preview or save reads them. The dialog
 * listens for the event only while it is attached to a window. Saving a default alarm first checks
 * that its time falls inside the sleep target's bedtime-to-wake window.
 */
package com.solnevik.sleep.pages.clock.dialogs

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingActivity
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.beans.event.CheckedAlarmSoundEvent
import com.solnevik.sleep.beans.item.LocalSoundItem
import com.solnevik.sleep.beans.local.PreviewAlarmBean
import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.resp.AlarmClockResult
import com.solnevik.sleep.dialogs.PermissionDialog
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.WindowHelper
import com.solnevik.sleep.pages.alarm.AlarmClockSoundsActivity
import com.solnevik.sleep.widgets.textview.XLTextView
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView
import app.binding.AddAlarmClockDialogBinding
import extensions.setOnClick
import extensions.showToast
import fragments.showDialog
import ktx.findChildViewById
import extensions.requestFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.alarm.DateUtils
import java.util.Calendar

class AddAlarmClockDialog(context: Context) : BaseBindingActivity<AddAlarmClockDialogBinding>(context) {

    /**
     * When non-null and marked default, the save button checks the bedtime-to-wake window before
     * calling the save callback.
     */
    var alarmClock: AlarmClockResult.DetailsData? = null
    /**
     * The event handler keeps this and `localSound` exclusive: setting one clears the other.
     */
    var systemSound: AlarmClockSoundsResult.DetailsData? = null
    var localSound: LocalSoundItem? = null
    /**
     * Gets the system sound id (null when a local sound or none was picked), the time text, and
     * the local sound's name and path (both null unless a local sound was picked).
     */
    var onSaveListener: ((id: Long?, timeText: String, soundName: String?, soundPath: String?) -> Unit)? = null
    var onDeleteListener: (() -> Unit)? = null
    /**
     * Shared by preview and the sound event: the event fills `soundPath`, and the preview sets
     * `laterMinute` just before it is shown.
     */
    val previewBean by lazy {
        PreviewAlarmBean()
    }

    companion object {

        /**
         * If the draw-overlay permission is missing, shows the permission dialog and returns
         * without previewing.
         */
        fun previewAlarmClock(dialog: AddAlarmClockDialog) {
            if (!PermissionUtils.isGrantedDrawOverlays()){
                val permissionDialog = PermissionDialog()
                val supportFragmentManager = dialog.requestFragmentActivity().supportFragmentManager
                permissionDialog.showDialog(supportFragmentManager)
                // Retry the preview once the permission dialog is confirmed
                permissionDialog.onSureListener = {
                    previewAlarmClock(dialog)
                }
                return
            }

            // Falls back to 5 when there is no sleep target or its `moreSleep` is null.
            dialog.previewBean.laterMinute =     SleepHelper.getTarget()?.moreSleep ?: 5
            WindowHelper.showPreviewAlarmView(dialog.previewBean)
        }
    }

    override fun createBinding(): AddAlarmClockDialogBinding {
        // Looks up each required child in a fixed order. `missingId` always holds the id being
        // checked, so the exception names the first view that is absent.
        val view = layoutInflater.inflate(2131493032, null, false)
        var missingId = 2131296526
        val btnPreview = findChildViewById(view, 2131296526) as XLTextView?
        if (btnPreview != null) {
            missingId = 2131296563
            val btnSure = findChildViewById(view, 2131296563) as XLTextView?
            if (btnSure != null) {
                missingId = 2131296872
                // This view is required to exist but is not passed into the binding.
                if ((findChildViewById(view, 2131296872) as ImageView?) != null) {
                    missingId = 2131296926
                    val ivDelAlarmClock = findChildViewById(view, 2131296926) as ImageView?
                    if (ivDelAlarmClock != null) {
                        missingId = 2131297909
                        val tvSoundName = findChildViewById(view, 2131297909) as XLTextView?
                        if (tvSoundName != null) {
                            missingId = 2131297970
                            val tvLabel = findChildViewById(view, 2131297970) as XLTextView?
                            if (tvLabel != null) {
                                missingId = 2131298171
                                val viewRing = findChildViewById(view, 2131298171) as ConstraintLayout?
                                if (viewRing != null) {
                                    missingId = 2131298249
                                    val wheelView = findChildViewById(view, 2131298249) as HourMinuteWheelView?
                                    if (wheelView != null) {
                                        return AddAlarmClockDialogBinding(
                                            view as ConstraintLayout, btnPreview, btnSure, ivDelAlarmClock,
                                            tvSoundName, tvLabel, viewRing, wheelView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so `missingId` names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkedAlarmSoundEvent(event: CheckedAlarmSoundEvent) {
        // Type 1 takes the system item; any other type takes the local item. Either branch may
        // write a null name or path if that item is null.
        if (event.type == 1) {
            systemSound = event.systemItem
            localSound = null
            binding.tvSoundName.text = event.systemItem?.name
            previewBean.soundPath = event.systemItem?.url
        } else {
            localSound = event.localItem
            systemSound = null
            binding.tvSoundName.text = event.localItem?.name
            previewBean.soundPath = event.localItem?.path
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check is needed because EventBus throws when the same subscriber is registered
        // twice, and this can run on each attach.
        with(EventBus.getDefault()) {
            if (!isRegistered(this@AddAlarmClockDialog)) {
                register(this@AddAlarmClockDialog)
            }
        }
    }

    /**
     * Unregistering on detach stops events from reaching a dialog that is no longer shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        with(EventBus.getDefault()) {
            if (isRegistered(this@AddAlarmClockDialog)) {
                unregister(this@AddAlarmClockDialog)
            }
        }
    }

    override fun initViews() {
        binding.wheelView.centerColor = Color.parseColor("#F4F7FF")

        binding.ivDelAlarmClock.setOnClick {
            onDeleteListener?.invoke()
        }

        binding.btnPreview.setOnClick {
            previewAlarmClock(this)
        }

        binding.btnSure.setOnClick {
            val hour = binding.wheelView.hour
            val minute = binding.wheelView.minute

            // Today's date with the wheel's hour and minute. Only those two fields reach
            // `timeText`.
            val cal = Calendar.getInstance().also {
                it.set(Calendar.HOUR_OF_DAY, hour)
                it.set(Calendar.MINUTE, minute)
            }
            val timeText = DateUtils.formatDate(cal, DateUtils.hourMinuteFormat)

            if (alarmClock != null) {
                // The default alarm must ring between bedtime and wake-up time
                if (SleepHelper.getTarget() != null && alarmClock!!.isDefault) {
                    val sleepTime =
                        DateUtils.parseDate(
                            SleepHelper.getTarget()!!.startTime,
                            DateUtils.hourMinuteFormat
                        )
                    val wakeTime =
                        DateUtils.parseDate(
                            SleepHelper.getTarget()!!.endTime,
                            DateUtils.hourMinuteFormat
                        )

                    val alarmClockTime =
                        DateUtils.parseDate(timeText, DateUtils.hourMinuteFormat)

                    // Handles windows that cross midnight. For example, with bedtime 23:00 and
                    // wake 07:00, wake is moved to 07:00 the next day.
                    if (wakeTime.before(sleepTime)) {
                        wakeTime.add(Calendar.DAY_OF_YEAR, 1)
                    }

                    // An alarm earlier in the day than bedtime counts as the next day. With the
                    // times above, 06:30 becomes next-day 06:30 and passes the check. 08:00
                    // becomes next-day 08:00, which is after wake, so a toast is shown and nothing
                    // is saved.
                    if (alarmClockTime.before(sleepTime)) {
                        alarmClockTime.add(Calendar.DAY_OF_YEAR, 1)
                    }

                    if (alarmClockTime.after(wakeTime)) {
                        showToast("闹钟时间需在就寝时间与起床时间之间")
                        return@setOnClick
                    }

                    if (alarmClockTime.before(sleepTime)) {
                        showToast("闹钟时间需在就寝时间与起床时间之间")
                        return@setOnClick
                    }
                }
            }
            // Name and path come only from a local sound. A system sound is identified to the
            // callback by its id alone.
            val soundName =
                if (localSound != null) localSound!!.name else null
            val soundPath = if (localSound != null) {
                localSound!!.path
            } else {
                null
            }
            onSaveListener?.invoke(
                systemSound?.id,
                timeText, soundName, soundPath
            )
        }

        binding.viewRing.setOnClick {
            // The sound chosen there returns as a `CheckedAlarmSoundEvent`, which this dialog
            // receives only while it is still attached.
            context.startActivity(Intent(context, AlarmClockSoundsActivity::class.java))
        }
    }
}
