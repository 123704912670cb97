/*
 * Runs a full-screen night clock that keeps the screen on, shows clock skins in a ViewPager2 that
 * cannot be swiped, and moves a cat image back and forth across the screen. Skin choice, the cat
 * switch and the clock mode are restored from KVConfig prefs in initView; initData then picks the
 * alarm or toggle controls by the launch type. selectTheme, onResume and initData all end in
 * postRefresh, which posts refreshCat onto the pager so that it runs after layout. The cat loops
 * through catRunnable until catEnabled turns false, and alarm events close the page.
 */
package com.solnevik.sleep.pages.clock

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import app.sleep.adapters.ElectronicClockBinder
import app.sleep.adapters.FlipClockBinder
import app.sleep.adapters.NeonClockBinder
import app.sleep.adapters.TapeClockBinder
import events.EventBusHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.NapAlarmEvent
import com.solnevik.sleep.beans.event.SleepAlarmEvent
import com.solnevik.sleep.beans.others.FlipClockTheme
import com.solnevik.sleep.configs.FlipClockConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.music.WhiteNoiseActivity
import app.alarm.AppState
import app.alarm.DateUtils
import app.alarm.UserSession
import databinding.FlipClockBinding
import extensions.hide
import extensions.setOnClick
import extensions.show
import java.util.Calendar
import kotlin.random.Random
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import screen.ScreenUtils
import app.touch.StatusBarUtils
import ui.setAnimationEndListener
import density.DensityUtils
import widget.ClockView

/**
 * 翻页时钟页面
 */
class FlipClockActivity : ViewBindingActivity<FlipClockBinding>(), CustomAdapt {

    companion object {
        const val EXTRA_TYPE = "extra_type"

        /**
         * Logs entry, then opens FlipClockSettingActivity instead of the clock when
         * UserSession.requireVip() returns false; either way the type goes along under EXTRA_TYPE.
         */
        fun launch(context: Context, type: Int, from: String) {
            ThinkingHelper.trackEnter("沉浸时钟", from)
            if (!UserSession.requireVip()) {
                val intent = Intent(context, FlipClockSettingActivity::class.java)
                intent.putExtra(EXTRA_TYPE, type)
                context.startActivity(intent)
                return
            }
            context.startActivity(Intent(context, FlipClockActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }

    /**
     * Launch type, 1 when absent: 1 shows the mode toggle, 2 the alarm button and alarm time, 3 a
     * wake time computed from AppState, 4 starts in mode 2, and any other value behaves like 1.
     */
    private val clockType: Int by lazy { intent.getIntExtra(EXTRA_TYPE, 1) }
    private var themeViewShown = false // 皮肤列表是否展开
    private var catInAnim: TranslateAnimation? = null
    private var catOutAnim: Animation? = null
    private var contentVisible = true

    private val themeList: List<FlipClockTheme> by lazy {
        listOf(
            FlipClockConfig.theme1, FlipClockConfig.theme2,
            FlipClockConfig.theme3, FlipClockConfig.theme4,
            FlipClockConfig.theme5, FlipClockConfig.theme6,
            FlipClockConfig.theme7, FlipClockConfig.theme8,
        )
    }
    /**
     * Starts at -1 so the first selectTheme call never matches and returns early.
     */
    private var currentThemeIndex = -1
    /**
     * 1 stops the ClockView (clock), 2 starts it from calendar (count-up), per toggleClockMode.
     */
    private var clockMode = 1
    private var catEnabled = true
    private val items = ArrayList<FlipClockTheme>()
    private val pagerAdapter = MultiTypeAdapter(items)
    private val calendar: Calendar = Calendar.getInstance()

    override fun createBinding(): FlipClockBinding =
        FlipClockBinding.inflate(layoutInflater)

    override fun initView() {
        ScreenUtils.setup(this)
        StatusBarUtils.fullScreen(this)
        EventBusHelper.registerSafely(EventBus.getDefault(), this)
        // 保持屏幕常亮
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Mode is applied only after a post, because getCurrentClockView returns null until the
        // pager has bound its page, and start or stop would then be skipped.
        clockMode = if (clockType == 4) 2 else 1
        binding.clockViewPager.post { toggleClockMode() }

        // 延迟加载猫咪开关
        binding.catView.postDelayed({
            // Defaults to true, so the cat shows until the user turns it off with btnFSP.
            catEnabled = KVConfig.getPrefs().getBoolean("fsp_is_open", true)
            refreshCat()
        }, 100)

        binding.brightnessView.apply {
            // A negative screenBrightness means no window override, so the base is the system
            // setting scaled from 0..255, e.g. 128 gives 0.502. Adding delta 51 (0.2) gives 0.702;
            // results are clamped to 0.1..1.
            onSetBrightness = { delta ->
                val activity = getActivity()
                val attributes = activity.window.attributes
                val current = if (attributes.screenBrightness < 0f)
                    Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f
                else attributes.screenBrightness
                val brightness = delta / 255f + current
                attributes.screenBrightness = brightness
                if (brightness > 1f) {
                    attributes.screenBrightness = 1f
                } else if (brightness < 0.1f) {
                    attributes.screenBrightness = 0.1f
                }
                activity.window.attributes = attributes
            }
            // A tap first closes an open skin list; only when it is closed does a tap toggle the
            // controls overlay.
            onTap = {
                if (themeViewShown) {
                    themeViewShown = false
                    binding.themeView.hide()
                } else {
                    contentVisible = !contentVisible
                    binding.contentView.visibility = if (contentVisible) View.VISIBLE else View.GONE
                }
            }
        }

        // 初始化ViewPager
        items.clear()
        items.addAll(themeList)
        // All eight skins share the FlipClockTheme class, so the binder is chosen by position: 5
        // electronic, 6 neon, 7 tape, and 0 to 4 the flip clock.
        pagerAdapter.register(FlipClockTheme::class)
            .to(
                FlipClockBinder(),
                ElectronicClockBinder(),
                NeonClockBinder(),
                TapeClockBinder()
            )
            .withKotlinClassLinker { position, _ ->
                when (position) {
                    5 -> ElectronicClockBinder::class
                    6 -> NeonClockBinder::class
                    7 -> TapeClockBinder::class
                    else -> FlipClockBinder::class
                }
            }
        binding.clockViewPager.apply {
            // Swiping is off; pages change only through selectTheme. The offscreen limit equal to
            // the item count keeps all eight pages attached.
            setUserInputEnabled(false)
            adapter = pagerAdapter
            offscreenPageLimit = items.size
        }

        // 恢复之前选的皮肤
        var savedThemeId = KVConfig.getPrefs().getInt("flip_theme_id", -1)
        // With no saved id, type 2 defaults to theme1 and every other type to theme2. If the saved
        // id matches no skin, nothing is selected and currentThemeIndex stays -1.
        if (savedThemeId == -1) {
            // 第一次进来：按时钟类型选择默认皮肤
            savedThemeId = if (clockType == 2)
                FlipClockConfig.theme1.id
            else
                FlipClockConfig.theme2.id
        }
        themeList.forEachIndexed { index, theme ->
            if (theme.id == savedThemeId) {
                // Passes save as false so restoring a skin does not write the prefs again.
                selectTheme(index, false)
                currentThemeIndex = index
            }
        }

        // MagicIndicator联动
        IndicatorHelper.bind(
            this, binding.magicIndicator, binding.clockViewPager,
            onItemClick = { selectTheme(it, true) }
        )
    }

    override fun initData() {
        binding.apply {
            when (clockType) {
                1 -> viewToggle.show()

                2 -> {
                    btnClock.show()
                    val alarm = SleepHelper.getAlarmTime()
                    // An empty alarm string shows the not-set hint instead of the time row.
                    if (alarm.isEmpty()) {
                        viewNotSetAlarm.show()
                    } else {
                        updateAlarmTimeVisibility()
                        tvAlarmTime.text = alarm
                        postRefresh()
                    }
                }

                3 -> {
                    updateAlarmTimeVisibility()
                    // Wake time is the start time plus durationMinutes, e.g. a start of 23:30 plus
                    // 480 minutes gives 07:30, formatted with displayPattern.
                    val sleepTime = DateUtils.parse(AppState.startTime, DateUtils.timePattern)
                    val calendar = DateUtils.copy(sleepTime)
                    calendar.add(Calendar.MINUTE, AppState.durationMinutes.toInt())
                    val alarm = DateUtils.format(calendar, DateUtils.displayPattern)
                    DateUtils.adjustDate(sleepTime, calendar)
                    tvAlarmTime.text = alarm
                    postRefresh()
                }

                else -> viewToggle.show()
            }
        }
        postRefresh()
    }

    override fun initListener() {
        binding.apply {
            ivBack.setOnClick { finish() }
            btnMusic.setOnClick {
                WhiteNoiseActivity.start(getActivity())
                TrackHelper.trackWithLabel("ClickWhiteNoise", "Clock")
            }
            btnClock.setOnClick {
                MyAlarmClockActivity.start(getActivity(), null)
                TrackHelper.trackWithLabel("A.Alarm.Show", "Clock Page")
            }
            btnTheme.setOnClick {
                themeViewShown = true
                binding.themeView.show()
                val lp = binding.magicIndicator.layoutParams
                // Sets the indicator to 75 dp each time the skin list opens.
                lp.height = DensityUtils.dp2px(this@FlipClockActivity, 75f).toInt()
                binding.magicIndicator.layoutParams = lp
                TrackHelper.track("C.Skin.click")
            }
            themeView.setOnClick { themeViewShown = false; binding.themeView.hide() }
            viewToggle.setOnClick {
                clockMode = if (clockMode == 1) 2 else 1
                toggleClockMode()
            }
            btnFSP.setOnClick {
                catEnabled = !catEnabled
                refreshCat()
                // Saves the new cat state under the same key initView reads.
                KVConfig.getPrefs().putBoolean("fsp_is_open", catEnabled).apply()
            }
        }
    }

    override fun onDestroy() {
        // Stops a pending restart of the cat loop, which posts catRunnable on binding.root.
        binding.root.removeCallbacks(catRunnable)
        super.onDestroy()
    }

    // ---- 主题切换 ----

    fun selectTheme(index: Int, save: Boolean) {
        // Choosing the page already shown does nothing: no recolor, no refresh, no save.
        if (currentThemeIndex == index) return
        currentThemeIndex = index

        val theme = themeList[currentThemeIndex]

        binding.apply {
            magicIndicator.setBackgroundResource(theme.bottomBarColor)
            viewToggle.setBackgroundResource(theme.switchBgRes)
            ivToggle.setImageResource(theme.switchRes)
            tvToggle.setTextColor(theme.topDateTextColor)
            // Overrides the color set on the line above, so switchTextColor is the one shown.
            tvToggle.setTextColor(theme.switchTextColor)
            // Runs before updateAlarmTimeVisibility, which reads currentItem and must see the new
            // page.
            clockViewPager.setCurrentItem(currentThemeIndex, false)
        }

        // 皮肤切换后同步预约时间可见性
        updateAlarmTimeVisibility()
        // Restarts the cat pass, since refreshCat starts a new animation whenever the cat is on.
        postRefresh()

        // 切换皮肤时，记住选择
        if (save) KVConfig.getPrefs().putInt("flip_theme_id", theme.id).apply()
    }

    // ---- 时钟模式 ----

    private fun toggleClockMode() {
        if (clockMode == 1) {
            getCurrentClockView()?.stop()
            binding.tvToggle.text = "切换为正计时"
        } else {
            getCurrentClockView()?.start(calendar)
            binding.tvToggle.text = "切换为时钟"
        }
    }

    // ---- ViewPager2 页面获取 ----

    /** 当前ViewPager页面持有的ClockView */
    private fun getCurrentPageView(): View? {
        // ViewPager2 keeps its pages in an internal RecyclerView as child 0, and the view holder
        // for the current position holds the clockView.
        val pos = binding.clockViewPager.currentItem
        val rv = binding.clockViewPager.getChildAt(0) as RecyclerView
        // Returns null before the page is bound.
        val vh = rv.findViewHolderForAdapterPosition(pos) ?: return null
        return vh.itemView.findViewById(R.id.clockView)
    }

    /**
     * Null when the page is not bound or its clockView is not a ClockView.
     */
    private fun getCurrentClockView(): ClockView? = getCurrentPageView() as? ClockView

    // ---- 猫咪动画 ----

    /** 猫咪Y方向可选位置（父布局高度比例） */
    private val yOffsets = arrayOf(-0.1f, 0.0f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f)

    /**
     * Posted when the return trip ends, so each cycle begins with a new random row.
     */
    private val catRunnable = Runnable { refreshCat() }

    /**
     * Sets the switch icon, then either starts a new pass or cancels both animations and hides the
     * cat.
     */
    private fun refreshCat() {
        if (catEnabled) {
            binding.ivFSP.setImageResource(R.drawable.ic_device_show_setting_on)
        } else {
            binding.ivFSP.setImageResource(R.drawable.ic_device_show_setting_off)
        }
        if (catEnabled) {
            startCatAnim()
        } else {
            catInAnim?.cancel(); catOutAnim?.cancel()
            binding.catView.animation?.cancel()
            binding.catView.clearAnimation()
            binding.catView.hide()
        }
    }

    /**
     * One cycle is 7 s moving right from one cat width off the left edge to 4.8 widths, then 7 s
     * back at the same height. The height is one of the 11 yOffsets, a fraction of the parent
     * height from -0.1 to 0.9.
     */
    private fun startCatAnim() {
        if (!catEnabled) return
        binding.catView.show()

        val yValue = yOffsets[Random.nextInt(yOffsets.size)]
        val inDuration = 7000L  // 向右移动
        val outDuration = 7000L // 向左返回（和去程同速度）
        catInAnim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 4.8f,
            Animation.RELATIVE_TO_PARENT, yValue, Animation.RELATIVE_TO_PARENT, yValue,
        ).apply {
            duration = inDuration
            setAnimationEndListener {
                // Checks catEnabled at the end of each leg so that turning the cat off stops the
                // loop.
                if (!catEnabled) return@setAnimationEndListener
                catOutAnim = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 4.8f, Animation.RELATIVE_TO_SELF, -1f,
                    Animation.RELATIVE_TO_PARENT, yValue, Animation.RELATIVE_TO_PARENT, yValue,
                ).apply {
                    duration = outDuration
                    setAnimationEndListener {
                        if (!catEnabled) return@setAnimationEndListener
                        binding.root.postDelayed(catRunnable, 0L)
                    }
                }
                // 镜像水平翻转猫咪，因为向左滑动
                binding.catView.scaleX = -1f
                binding.catView.startAnimation(catOutAnim!!)
            }
        }
        // 恢复正常方向
        binding.catView.scaleX = 1f
        binding.catView.startAnimation(catInAnim!!)
    }

    // ---- 预约时间显示控制 ----

    private fun updateAlarmTimeVisibility() {
        // Type 1 never shows the alarm time. Other types hide it only on the last skin (index 7,
        // the tape clock) and show it on the others.
        clockType.let { type ->
            if (type == 1) {
                binding.viewAlarmTime.hide()
                return
            }
            val isLast = binding.clockViewPager.currentItem == themeList.lastIndex
            binding.viewAlarmTime.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }

    // ---- 屏幕适配 (CustomAdapt) ----

    override fun isBaseOnWidth(): Boolean = true
    /**
     * AndroidAutoSize scales this screen by width against an 812 dp design width.
     */
    override fun getSizeInDp(): Float = 812f

    // ---- 闹钟事件 ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNapAlarmEvent(event: NapAlarmEvent) { finish() }

    /**
     * A nap or sleep alarm event closes the clock page, handled on the main thread for both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepAlarmEvent(event: SleepAlarmEvent) { finish() }

    override fun onResume() {
        super.onResume()
        // Full screen is applied again on each resume, since leaving and coming back can bring the
        // system bars back.
        StatusBarUtils.fullScreen(this)
        binding.root.post { postRefresh() }
    }
    /**
     * Posting makes refreshCat run after pending layout, so the cat starts against the laid-out
     * parent.
     */
    private fun postRefresh() {
        binding.clockViewPager.post { refreshCat() }
    }
}
