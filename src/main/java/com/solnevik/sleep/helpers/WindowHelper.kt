/*
 * Manages the app's sleep-mode overlay windows: a full-screen sleep page, a small draggable sleep
 * hint, a strict-mode dialog, an alarm preview and two nap pages. Each is inflated from a layout
 * and kept in a field of this singleton, then added through one shared WindowManager. Show methods
 * check overlay permission and whether their field is already set before adding. Remove methods
 * report any failure and clear the field in finally, so a later show can add the view again. For a
 * nap, showNapAlarmView starts it and sets napping, napTime and napText, and showNapDoneView later
 * switches that same view to its finished state.
 */
package com.solnevik.sleep.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.local.PreviewAlarmBean
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.services.NapService
import com.solnevik.sleep.widgets.AlarmClockView
import com.solnevik.sleep.widgets.CancelNapProgressBar
import app.alarm.AppState
import app.alarm.DateUtils
import app.alarm.DragTouchListener
import app.alarm.TouchHandler
import image.coil2BitmapWithVersion
import span.SpanTextBuilder
import statusbar.StatusBarUtils
import util.setDebouncedClick
import extensions.setGone
import extensions.setOnClick
import util.setVisible
import extensions.showToast
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * The views live in static fields of this object, so each stays referenced until its remove method
 * clears it. All of them are inflated from the application context.
 */
@SuppressLint("StaticFieldLeak")
object WindowHelper {

    /**
     * 睡眠最简模式时的提示
     */
    var wrapSleepView: View? = null

    /**
     * 全屏睡眠页
     */
    private var fullSleepView: View? = null

    /**
     * 预览页
     */
    var previewView: View? = null

    /**
     * 小憩闹钟页
     */
    private var newNapAlarmView: View? = null

    /**
     * 小憩页
     */
    @Volatile
    @JvmField var napAlarmView :View? = null

    /**
     * 严格模式弹框
     */
    var forceView: View? = null

    /**
     * JvmName is needed because the windowManager property already compiles to a JVM getter named
     * getWindowManager. Java callers reach this function as windowManagerOf.
     */
    @JvmName("windowManagerOf")
    fun getWindowManager(): WindowManager = windowManager

    /**
     * Created on first use from the application context. The default lazy is synchronized, so
     * threads racing on first use get the same instance.
     */
    val windowManager: WindowManager by lazy { App.contextHolder.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    /**
     * showTalkMessage sends message 11 to this handler five seconds after a talk message is shown.
     */
    private val mHandler by lazy{ TalkHandler()}

    /**
     * Set to true when showNapAlarmView first inflates and adds the nap view.
     */
    val napViewShown = AtomicBoolean(false)

    /**
     * Set to true by showNapDoneView once the nap page switches to its finished state.
     */
    val napDone = AtomicBoolean(false)

    // The running nap: whether one runs, its length in minutes and its start time text.
    var napping = AtomicBoolean(false)
    /**
     * showNapAlarmView sets this to todayNap seconds divided by 60. For example, 1800 gives 30,
     * and 1830 also gives 30 because integer division drops the remainder.
     */
    var napTime: Long = 0L
    var napText: String = ""


    /**
     * removeOverlayView and release only remove the preview window. The sleep, force and nap
     * overlays stay up.
     */
    fun removeOverlayView() = removePreviewView()

    // The names the sleeping page calls these by: the screen lights up for an alarm, and at the
    // end of a sleep its windows and the alarm overlay go.
    fun showAlarm(activity: Activity) = lightScreen(activity)

    fun hideAll() = removeAllSleepViews()

    fun release() = removePreviewView()

    /**
     * Calling this when nothing is shown does nothing. After a call, previewView is always null,
     * even if removal threw.
     */
    @JvmStatic
    fun removePreviewView() {
        if (previewView != null) {
            try {
                // If the view is not attached to the window manager, removeView throws. The catch
                // reports that and the finally still clears the field.
                windowManager.removeView(previewView!!)
            } catch (e: Throwable) {
                NetHelper.report(e)
            } finally {
                previewView = null
            }
        }
    }

    @JvmStatic
    /** Lights the screen of [context]'s activity (nothing for another context). */
    fun lightUpScreen(context: android.content.Context) {
        (context as? Activity)?.let { lightScreen(it) }
    }

    /**
     * All the work happens in applyScreenBrightness; the callback here does nothing.
     */
    fun lightScreen(activity: Activity) {
        applyScreenBrightness(activity, 255f, onLightScreen = {})

    }


    /**
     * Without overlay permission this shows a toast and returns without adding. The caller's field
     * keeps the inflated view in that case.
     */
    fun addOverlayView(view: View) {
        if (!Settings.canDrawOverlays(App.contextHolder.appContext)) {
            showToast("请先授权悬浮窗权限")
            return
        }
        try {
            val layoutParams = WindowManager.LayoutParams()
            // On API 26 and above, other apps' windows must use TYPE_APPLICATION_OVERLAY. Older
            // releases use TYPE_PHONE.
            layoutParams.type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
            layoutParams.format = PixelFormat.TRANSLUCENT
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            // No FLAG_NOT_FOCUSABLE is set, so this full-screen window takes focus and touches.
            // NO_LIMITS lets it extend past the screen decorations.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            //固定屏幕方向
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            layoutParams.gravity = Gravity.BOTTOM

            // getRealSize gives the physical size including system bars, measured in the current
            // rotation.
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getRealSize(size)
            //按当前屏幕方向取宽高
            if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.width = size.x
                layoutParams.height = size.y
            } else {
                layoutParams.width = size.y
                layoutParams.height = size.x
            }
            // Failures are reported and swallowed, and the field holding the view is cleared so a
            // later show call can add it again. The nap view stays, so the nap's end still rings.
            windowManager.addView(view, layoutParams)
        } catch (e: Throwable) {
            NetHelper.report(e)
            // The checks use identity (===), so only the field that holds this exact view is
            // cleared.
            if (fullSleepView === view) fullSleepView = null
            if (forceView === view) forceView = null
            if (newNapAlarmView === view) newNapAlarmView = null
            if (previewView === view) previewView = null
        }
    }


    /**
     * 悬浮窗可拖动
     */
    fun addDraggableOverlay(view: View?, onClick: () -> Unit) {
        // A null view is ignored. Unlike addOverlayView, this method has no try block, so an
        // addView failure reaches the caller; showWrapSleepView catches it.
        if(view == null){
            return
        }
        if (!Settings.canDrawOverlays(App.contextHolder.appContext)) {
            showToast("请先授权悬浮窗权限")
            return
        }
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE


        // NOT_FOCUSABLE lets key input keep going to whatever is underneath, and WRAP_CONTENT
        // sizes the window to the small hint view.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.format = PixelFormat.TRANSLUCENT

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getRealSize(size)

        // The horizontal offset starts at the full real screen width. The drag listener is given
        // this same layoutParams object to move the window afterwards.
        layoutParams.x = size.x
        windowManager.addView(view, layoutParams)

        // These are mutable boxes that DragTouchListener reads and updates across touch events.
        // They hold the last pointer position and the press time, which starts at the time the
        // overlay is added.
        val lastX = Ref.IntRef()
        val lastY = Ref.IntRef()
        val lastPressTime = Ref.LongRef()
        lastPressTime.element = System.currentTimeMillis()
        view.setOnTouchListener(
            DragTouchListener(
                lastX,
                lastY,
                lastPressTime,
                layoutParams,
                view,
                onClick
            )
        )
    }

    /**
     *  移除全屏睡眠闹钟
     * */
    @Synchronized
    fun removeFullSleepView() {
        // This is synchronized on the same object monitor as showFullSleepView, so a show and a
        // remove of the full page cannot interleave.
        if(fullSleepView == null) return
        try {
            windowManager.removeView(fullSleepView)
        } catch (e: Throwable) {
            NetHelper.report(e)
        } finally {
            fullSleepView = null
        }

    }

    @Synchronized
    fun removeNapAlarmView(){
        // Like the other remove methods, a removeView failure here is reported and napAlarmView
        // is cleared.
        if(napAlarmView == null) return
        try {
            windowManager.removeView(napAlarmView)
        } catch (e: Throwable) {
            NetHelper.report(e)
        } finally {
            napAlarmView = null
        }

        }
    /**
     * 移除小憩闹钟
     * */
    fun removeNewNapAlarmView(){
        // Unlike the other remove methods, this one clears the field even when it is already null
        // and is not synchronized.
        try{
            if(newNapAlarmView != null){
                windowManager.removeView(newNapAlarmView!!)
            }
        }catch (e: Throwable){
            NetHelper.report(e)
        }finally {
            newNapAlarmView = null
        }

    }

    /**
     * 移除所有睡眠模式的视图
     * */
    fun removeAllSleepViews(){
        // Only the full page and the wrap hint are removed here. The preview, force and nap
        // windows stay.
        removeFullSleepView()
        removeWrapSleepView()
    }

    fun removeWrapSleepView(){
        if(wrapSleepView == null){
            return
        }
        try {
            windowManager.removeView(wrapSleepView!!)
        }catch (e:Throwable){
            NetHelper.report(e)
        }finally {
            wrapSleepView = null
        }
    }


    /**
     * Refreshes the greeting, time, date and weather texts on a view containing lv_a. A null view
     * is ignored.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindGreeting(previewView: View?) {
      if(previewView == null){
          return
      }
        val clockView = previewView.findViewById<AlarmClockView>(R.id.lv_a)
        // While the clock view reports it is captured, the texts are left unchanged.
        if (clockView.viewIsCaptured) {
            return
        }
        val currentCal = Calendar.getInstance()
        val hourOfDay = DateUtils.getHourOfDay(currentCal)
        // Hours 6–12 get the morning greeting and 13–18 the afternoon one. Every other hour,
        // including 0–5 after midnight, gets the evening greeting, so 5 a.m. counts as evening.
        val greeting = when (hourOfDay) {
            in 6..12 -> "上午好"
            in 13..18 -> "下午好"
            else -> "晚上好"
        }


        val time = DateUtils.formatDate(currentCal, DateUtils.hourMinuteFormat)
        val dateAndWeek = DateUtils.formatDate(
            currentCal, DateUtils.monthDayFormat
        )
        // The weather description defaults to the stored fallback and the temperature defaults to
        // empty, giving e.g. "晴 " when nothing is saved.
        val weatherDesc = KVConfig.sp.getString("weather_name", "晴")
        val weatherTemperature = KVConfig.sp.getString("temperature", "")
        val weather = String.format("%s %s", weatherDesc, weatherTemperature)

        previewView.findViewById<TextView>(R.id.tv_greeting).text = greeting
        previewView.findViewById<TextView>(R.id.tv_time).text = time
        previewView.findViewById<TextView>(R.id.tv_weather).text = dateAndWeek
        previewView.findViewById<TextView>(R.id.tv_weather_temperature).text = weather
    }




    /**
     * Returns early if the activity has no window or attributes. Otherwise it removes the
     * view_holder child from the content view, drops the keep-screen-on flag and applies the
     * brightness.
     */
    fun applyScreenBrightness(
        activity: Activity,
        screenBrightness: Float,
        onLightScreen: () -> Unit
    ) {
        val window = activity.window ?: return
        val attributes = window.attributes ?: return
        val decorView = window.decorView as ViewGroup

        val topView = decorView.findViewById<ViewGroup>(android.R.id.content)
        topView.findViewById<View>(R.id.view_holder)?.let {
            topView.removeView(it)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        attributes.screenBrightness = screenBrightness
        // Writing the attributes back through window.attributes is what makes the window apply the
        // new brightness. Changing the object alone does not.
        window.attributes = attributes

        StatusBarUtils.setLightMode(window, true)
        // The callback runs last, after brightness and status-bar mode are set.
        onLightScreen()
    }

    /**
     * Opens the system screen for the app's overlay permission, pointed at this package.
     */
    fun requestOverlayPermission(activity: Activity) {
        val intent =
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                data = Uri.parse("package:${Utils.getApp().packageName}")
            }
        // Some devices have no activity for this intent. In that case the app details settings
        // page opens instead.
        if (Utils.getApp().packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size <= 0) {
            PermissionUtils.launchAppDetailsSettings()
            return
        }
        // The result comes back to the activity's onActivityResult with request code 120.
        activity.startActivityForResult(intent, 120)
    }

    /** The preview under the name the alarm settings page calls. */
    fun showPreviewAlarmView(bean: PreviewAlarmBean) = previewNewSleepAlarmView(bean)

    /**
     * Builds and shows a full-screen alarm preview for the bean and plays its sound. Any failure
     * after the permission check is reported and swallowed.
     */
    fun previewNewSleepAlarmView(bean: PreviewAlarmBean) {
        val contextHolder = App.contextHolder
        val appContext = contextHolder.appContext
        if(!Settings.canDrawOverlays(appContext)){
            showToast("请先授权悬浮窗权限")
            return
        }
        try {
            val previewView =
                LayoutInflater.from(appContext)
                    .inflate(
                        R.layout.item_sleep_preview, null
                    )
            previewView?.run {
                val timeTextView = findViewById<TextView>(R.id.tv_time)
                val dateTextView = findViewById<TextView>(R.id.tv_date)
                val clockView = findViewById<AlarmClockView>(R.id.lv_a)
                val laterMinuteTextView = findViewById<TextView>(R.id.tv_minute_value)

                // The preview background and dark layer are made visible here; those views are
                // optional in the layout.
                findViewById<View?>(R.id.iv_preview_background)?.apply {
                    visibility = View.VISIBLE
                }
                findViewById<View?>(R.id.ll_preview_dark)?.apply {
                    visibility = View.VISIBLE
                }

                laterMinuteTextView.text = bean.laterMinute.toString()
                //设置时间
                val cal = Calendar.getInstance()
                val monthDayString = DateUtils.formatDate(cal, DateUtils.monthDayFormat)
                val hourMinuteString = DateUtils.formatDate(cal, DateUtils.hourMinuteFormat)
                val weekString = DateUtils.getWeekdayFullName(cal)
                timeTextView.text = hourMinuteString
                dateTextView.text = String.format("%s %s", monthDayString, weekString)
                // previewView is stored in the field before it is added, so removePreviewView
                // called from elsewhere also removes it.
                clockView.onExit = {
                    removePreviewView()
                }

            }
            // Other playback is paused before the alarm sound starts.
            MixerAudioPlayer.pause()
            AlarmMediaHelper.playAlarm(bean.soundPath, 4)
            // Any earlier preview is removed before the field is reassigned, so only one preview
            // window exists at a time and the old one is not orphaned.
            removePreviewView()
            WindowHelper.previewView = previewView
            addOverlayView(previewView!!)
        } catch (e: Throwable) {
            NetHelper.report(e)
        }
    }

    /**
     * Does nothing unless the wrap hint is showing.
     */
    fun showTalkMessage(text: String) {
        wrapSleepView?.let {
            val tvTalk = it.findViewById<TextView>(R.id.tv_msg)
            tvTalk.setVisible()
            tvTalk.text = text
            // Pending message 11 is removed before the new one is queued. Each new talk message
            // therefore restarts the five-second timer instead of stacking timers.
            mHandler.removeMessages(11)
            mHandler.sendEmptyMessageDelayed(11, 5000)
        }
    }


    /**
     * Shows nothing unless FocusModeConfig.isLightOpen is true and modeType is not 0.
     */
    fun showForceView() {
        if (!FocusModeConfig.isLightOpen) {
            return
        }
        if(FocusModeConfig.modeType == 0){
            return
        }
        val appContext = App.contextHolder.appContext
        if (!Settings.canDrawOverlays(appContext)) {
            showToast("请先授权悬浮窗权限")
            return
        }
        // The dialog is inflated and added only once. Later calls reuse it.
        forceView?: kotlin.run {
            forceView =
                LayoutInflater.from(appContext)
                    .inflate(
                        R.layout.item_sleep_force_mode, null
                    )
            addOverlayView(forceView!!)

        }
        // Text and listeners are rebound on every call, so calling again refreshes the white-list
        // button visibility.
        forceView?.run {
            val msgTextView = findViewById<TextView>(R.id.tv_force)
            val btnUseWhite = findViewById<TextView>(R.id.btn_forever_use)
            val btnBack = findViewById<TextView>(R.id.btn_back)
            val btnGiveUp = findViewById<View>(R.id.iv_force_give_up)
            // Builds the message from four separately colored segments, with the first and third
            // in the highlight color.
            val spannableString = SpanTextBuilder()
            spannableString.append("严格模式正在进行", ForegroundColorSpan(Color.parseColor("#F88282")))
            spannableString.append(
                ",请不要玩手机了哦,如果需要放弃可点击底部放弃按钮,但是",
                ForegroundColorSpan(Color.parseColor("#6F594C"))
            )
            spannableString.append("放弃后就无法获得成功奖励", ForegroundColorSpan(Color.parseColor("#F88282")))
            spannableString.append("了~", ForegroundColorSpan(Color.parseColor("#6F594C")))
            msgTextView.text = spannableString

            btnUseWhite.visibility = if(SleepHelper.isWhiteListActive()){ View.VISIBLE }else {View.GONE}
            btnUseWhite.setDebouncedClick(ForceUseWhiteListener)

            btnBack.setDebouncedClick(ForceBackListener)
            btnGiveUp.setDebouncedClick(ForceGiveUpListener)
        }
    }

    /**
     * 显示全屏睡眠闹钟
     * */
    @Synchronized
    @SuppressLint("NewApi")
    fun showFullSleepView() {
        try {
            // Returns if sleep mode is off, if permission is missing, or if the page is already
            // up. Being synchronized, two calls cannot both pass the null check.
            if(!SleepHelper.sleepModeOn.get()) return
            val appContext = App.contextHolder.appContext
            if (!Settings.canDrawOverlays(appContext)) {
                showToast("请先授权悬浮窗权限")
                return
            }
            if(fullSleepView != null) return
            fullSleepView =
                LayoutInflater.from(appContext).inflate(R.layout.layout_sleep_full_mode, null)
            fullSleepView?.let {
                it.findViewById<View?>(R.id.btn_back)?.let { view ->
                    view.setOnClick(FullSleepClickListener)
                }
            }
            fullSleepView?.let {
                val ll = it.findViewById<View?>(R.id.ll_full_sleep)
                // The ll_full_sleep view, possibly null, is passed to SleepHelper.withTarget
                // wrapped in a FullSleepCallback.
                SleepHelper.withTarget(FullSleepCallback(ll))
                ll?.setOnClick(FullSleepListener)
                // The stop option is shown and wired only when the white list is active.
                if (SleepHelper.isWhiteListActive()) {
                    val stopText = it.findViewById<View?>(R.id.tv_sleep_stop)
                    stopText?.setVisible()
                    stopText?.setOnClick(FullSleepStopListener)
                }
            }
            // One counter, starting at 1, is shared by every tap on rl_main_body for the lifetime
            // of this page.
            val clickCounter = Ref.IntRef()
            clickCounter.element = 1
            //绑定点击事件
            fullSleepView?.let {
                it.findViewById<View?>(R.id.rl_main_body)?.run {
                    setOnClick(FullSleepTapListener(clickCounter))
                }
            }

            addOverlayView(fullSleepView!!)

        }catch (e:Throwable){
            NetHelper.report(e)
            // addOverlayView clears the field on its own failures. This catch covers errors raised
            // earlier, during inflation or binding.
            fullSleepView = null
        }
    }

    /**
     * 显示小憩页
     */
    @Synchronized
    @SuppressLint("ClickableViewAccessibility")
    fun showNapAlarmView(arrangeTime:String?, todayNap: Long?){
        // The nap view is inflated, greeted and added only on the first call. Later calls reuse it
        // and only rebind it.
        if(napAlarmView == null) {
            napAlarmView = LayoutInflater.from(App.contextHolder.appContext).inflate(R.layout.layout_nap_add_alarm, null)
            bindGreeting(napAlarmView)
            addOverlayView(napAlarmView!!)
            napViewShown.set(true)
        }

        val cancelNapProgressBar =  napAlarmView?.findViewById<CancelNapProgressBar?>(R.id.cp_cancel)
        cancelNapProgressBar?.onCancelListener = NapCancelListener

        napAlarmView?.findViewById<View?>(R.id.rl_nap)?.setOnTouchListener(
            TouchHandler(cancelNapProgressBar, 0)
        )

        val alarmClockView = napAlarmView?.findViewById<AlarmClockView?>(R.id.lv_a)
        // The clock view cannot be exited while the nap runs; showNapDoneView sets canExit back to
        // true.
        alarmClockView?.canExit = false

        //显示弹框内容
        val nap_text = napAlarmView?.findViewById<View?>(R.id.tv_nap_text)
        val nap_time = napAlarmView?.findViewById<TextView?>(R.id.tv_nap_minute_value)

        val tvTip = napAlarmView?.findViewById<TextView?>(R.id.tv_nap_time_tip)

       // The nap starts only when both arrangeTime and todayNap are given. Otherwise only the view
       // state below changes and no service starts.
       if(!arrangeTime.isNullOrEmpty() && todayNap != null){
           nap_time?.let{
               // todayNap is in seconds. For example, 1200 shows as 20 minutes.
               val minuteValue = todayNap / 60

               it.text = String.format("%s分钟", minuteValue)
           }

           //计算唤醒时间
           val nowDate = DateUtils.parseDate(arrangeTime, DateUtils.dateTimeFormat)
           nowDate.add(Calendar.SECOND, todayNap.toInt())
           val timeString = DateUtils.formatDate(nowDate, DateUtils.hourMinuteFormat)
           tvTip?.let{
               val hint_nap = String.format("将在%s唤醒你", timeString)
               it.text = hint_nap
           }
           napTime = todayNap / 60
           napText = arrangeTime
           napping.set(true)
           //开启小睡
           NapService.controller.start(App.contextHolder.appContext, arrangeTime, todayNap)
           NotifyHelper.notifyNap()
       }

        val nap_progress_part = napAlarmView?.findViewById<View?>(R.id.rl_progress)
        val nap_clock_part = napAlarmView?.findViewById<View?>(R.id.ll_nap_unlock)
        // Switches the page to its in-progress state: the unlock part and nap text are hidden, and
        // the progress part and wake-time tip are shown. showNapDoneView does the reverse.
        if(nap_clock_part != null){
            nap_clock_part.setGone()
        }
        if(nap_progress_part != null){
            nap_progress_part.setVisible()
        }
        if(nap_text!= null){
            nap_text.setGone()
        }
        if(tvTip != null){
            tvTip.setVisible()
        }
    }
    /**
     * 显示小睡结束页
     */
    fun showNapDoneView(todayNap: Long, callback: () -> Unit){
        // Without a shown nap view there is nothing to switch, so napDone stays unchanged.
        if(napAlarmView ==  null){
            return
        }
        napDone.set(true)
        val alarmClockView = napAlarmView?.findViewById<AlarmClockView?>(R.id.lv_a)
        alarmClockView?.canExit = true

        // Exiting is allowed again, and leaving the clock view runs the caller's callback through
        // NapDoneExitListener.
        alarmClockView?.onExit = NapDoneExitListener(callback)
        //显示弹框内容
        val nap_text = napAlarmView?.findViewById<View?>(R.id.tv_nap_text)
        val nap_time = napAlarmView?.findViewById<TextView?>(R.id.tv_nap_minute_value)
        val tvTip = napAlarmView?.findViewById<TextView?>(R.id.tv_nap_time_tip)

        nap_time?.let{
            // todayNap is written as given, without the division by 60 that showNapAlarmView
            // applies.
            it.text = String.format("%s分钟", todayNap)
        }

        val nap_progress_part = napAlarmView?.findViewById<View?>(R.id.rl_progress)
        val nap_clock_part = napAlarmView?.findViewById<View?>(R.id.ll_nap_unlock)
        if(nap_clock_part != null){
            nap_clock_part.setVisible()
        }
        if(nap_progress_part != null){
            nap_progress_part.setGone()
        }
        if(nap_text!= null){
            nap_text.setVisible()
        }
        if(tvTip != null){
            tvTip.setGone()
        }
        //关闭小睡播放
        AlarmMediaHelper.stopAlarm(4)
        AlarmMediaHelper.playDefaultAlarm()
    }

    fun showNewNapAlarmView( callback: () -> Unit){
        try {
            val contextHolder = App.contextHolder
            val appContext = contextHolder.appContext
            if(!Settings.canDrawOverlays(appContext)){
                showToast("请先授权悬浮窗权限")
                return
            }
            // Only one nap alarm window at a time. While one is shown, further calls do nothing.
            if(newNapAlarmView != null){
                return
            }
            newNapAlarmView =
                LayoutInflater.from(appContext)
                    .inflate(
                        R.layout.item_sleep_alarm, null
                    )
            newNapAlarmView?.run {
                val timeTextView = findViewById<TextView>(R.id.tv_time)
                val laterMinuteTextView = findViewById<TextView>(R.id.tv_date)
                val clockView = findViewById<AlarmClockView>(R.id.lv_a)
                val isCastrate = findViewById<View>(R.id.iv_castrate)


                // %02d pads to two digits, so a value of 7 shows as 07:00.
                val time = String.format(
                    "%02d:00", AppState.timestamp
                )
                timeTextView.text = time
                laterMinuteTextView.text = "本次小憩时长"

                // The helmet image is loaded asynchronously and delivered to NewNapImageListener,
                // which is given this view.
                appContext.coil2BitmapWithVersion(R.drawable.ic_nap_helmet, NewNapImageListener(this))
                // Exiting the clock view calls NewNapExitListener with the caller's callback.
                clockView.onExit = NewNapExitListener(callback)
            }
            MixerAudioPlayer.pause()
            AlarmMediaHelper.playDefaultAlarm()
            addOverlayView(newNapAlarmView!!)
        } catch (e: Throwable) {
            NetHelper.report(e)
        }
    }


    fun showWrapSleepView() {
        try {
            // Returns if sleep mode is off, if the hint is already shown, or if the full page is
            // up. So the hint never appears on top of the full page from here.
            if(!SleepHelper.sleepModeOn.get()) return
            if(wrapSleepView != null) return
            if(fullSleepView != null) return
            wrapSleepView ?: kotlin.run {
                wrapSleepView = LayoutInflater.from(App.contextHolder.appContext)
                    .inflate(R.layout.layout_sleep_wrap_mode, null)
            }
            // Exit and click handling are given to WrapSleepExitListener through the drag
            // listener's click callback.
            addDraggableOverlay(wrapSleepView, WrapSleepExitListener)
        }catch (e:Throwable){
            // addDraggableOverlay lets addView errors through, so both fields are cleared here to
            // let a later call try again.
            NetHelper.report(e)
            wrapSleepView = null
            fullSleepView = null
        }
    }






}
