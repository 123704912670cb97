/*
 * Previews eight immersive clock themes and hands the chosen one on after a donate step. initView
 * fills the shared theme list, registers four item binders keyed by page position, and disables
 * swiping. Page changes then come only from the indicator callback into selectTheme, which updates
 * selectedIndex, themeId and the title colour. The apply button opens DonateActivity. A
 * DonateEvent arriving over EventBus saves themeId, finishes this page and starts either the clock
 * screen or this page again, depending on UserSession.requireVip(). The adapter must be set on the
 * pager before selectTheme runs, since selection and updateTapeClock read the pager's current
 * page.
 */
package com.solnevik.sleep.pages.clock

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import screen.ScreenUtils
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.beans.others.FlipClockTheme
import com.solnevik.sleep.configs.FlipClockConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.IndicatorHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.widgets.flip.TapeClockView
import com.solnevik.sleep.widgets.textview.MWTextView
import com.solnevik.sleep.widgets.textview.XLTextView
import app.sleep.adapters.ElectronicClockBinder
import app.sleep.adapters.FlipClockBinder
import app.sleep.adapters.NeonClockBinder
import app.sleep.adapters.TapeClockBinder
import app.ui.base.ActivityDismissListener
import app.util.onClick
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.binding.FlipClockSettingBinding
import me.jessyan.autosize.internal.CustomAdapt
import app.callbacks.findChildViewById
import events.EventBusHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import app.alarm.UserSession
import org.greenrobot.eventbus.ThreadMode
import app.touch.StatusBarUtils

/**
 * 沉浸时钟设置页
 */
class FlipClockSettingActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() , CustomAdapt{

    /** 类型 **/
    private val type by lazy { intent.getIntExtra("extra_type", 1) }
    /**
     * Starts at -1 so the first selectTheme call, for index 0 or 1, is never skipped by the
     * same-index check.
     */
    private var selectedIndex = -1
    /**
     * Holds the selected theme's id. It is written to KVConfig only when a DonateEvent arrives.
     */
    private var themeId =  FlipClockConfig.theme1.id
    /**
     * A theme's position in this list is both its pager page and its indicator index. The class
     * linker in initView picks binders by the same positions.
     */
    private val themeList by lazy {
        listOf(
            FlipClockConfig.theme1,
            FlipClockConfig.theme2,
            FlipClockConfig.theme3,
            FlipClockConfig.theme4,
            FlipClockConfig.theme5,
            FlipClockConfig.theme6,
            FlipClockConfig.theme7,
            FlipClockConfig.theme8,
        )
    }
    private val themeItems = ArrayList<FlipClockTheme>()
    /**
     * The adapter keeps this list instance, so initView refills it in place instead of replacing
     * it.
     */
    private val adapter = MultiTypeAdapter(themeItems)

    /**
     * 创建ViewBinding实例
     * @return ViewBinding 实例
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131492935, null, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var id = 2131296409
        // Each lookup sets id first, so the exception reports the first missing view. This first
        // view and the image view checked further down are only tested, not kept in the binding.
        if (findChildViewById<ConstraintLayout>(view, 2131296409) != null) {
            id = 2131296443
            val btnApply = findChildViewById<MWTextView>(view, 2131296443)
            if (btnApply != null) {
                id = 2131296642
                val viewPager = findChildViewById<ViewPager2>(view, 2131296642)
                if (viewPager != null) {
                    id = 2131296879
                    val ivBack = findChildViewById<ImageView>(view, 2131296879)
                    if (ivBack != null) {
                        id = 2131297120
                        if (findChildViewById<ImageView>(view, 2131297120) != null) {
                            id = 2131297184
                            val magicIndicator = findChildViewById<MagicIndicator>(view, 2131297184)
                            if (magicIndicator != null) {
                                id = 2131297761
                                val tvTitle = findChildViewById<XLTextView>(view, 2131297761)
                                if (tvTitle != null) {
                                    return FlipClockSettingBinding(
                                        view as ConstraintLayout,
                                        btnApply,
                                        viewPager,
                                        ivBack,
                                        magicIndicator,
                                        tvTitle
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Through AndroidAutoSize's CustomAdapt, this page scales so that the screen width counts as
     * 812 dp.
     */
    override fun getSizeInDp(): Float = 812f

    override fun isBaseOnWidth(): Boolean = true

    /**
     * 初始化视图
     */
    override fun initView() {
        StatusBarUtils.setupStatusBar(this)
        ScreenUtils.adjustDisplay(this)
        // 注册EventBus订阅者
        EventBusHelper.register(EventBus.getDefault(), this)
        (binding as FlipClockSettingBinding).let { vb ->
            vb.root.postDelayed({
                // The tip dialog opens one second after setup. It is posted on the root view so
                // the page is laid out first.
                FlipClockTipDialog(this@FlipClockSettingActivity).apply {
                    show()
                    setOnDismissListener(ActivityDismissListener(this@FlipClockSettingActivity, 1))
                }
            }, 1000)
            vb.tvTitle.text = "预览中"
            themeItems.clear()
            themeItems.addAll(themeList)
            adapter.register(FlipClockTheme::class).to(
                FlipClockBinder(true),
                ElectronicClockBinder(true),
                NeonClockBinder(),
                TapeClockBinder(),
            ).withKotlinClassLinker { position, _ ->
                    when (position) {
                        5 -> ElectronicClockBinder::class
                        6 -> NeonClockBinder::class
                        7 -> TapeClockBinder::class
                        else -> FlipClockBinder::class
                    }
                }
            // With swiping off, pages change only through the indicator callback into selectTheme,
            // which keeps selectedIndex and the shown page in step.
            vb.viewPager.isUserInputEnabled = false
            vb.viewPager.adapter = adapter
            // The limit equals the theme count of 8, so every page stays bound while the user
            // switches between them.
            vb.viewPager.offscreenPageLimit = themeList.size
            // type 2 opens on theme 0. Any other value, including the default 1, opens on theme 1.
            selectTheme(if (type == 2) 0 else 1)
            IndicatorHelper.applyFlipClockIndicator(
                this,
                vb.magicIndicator,
                vb.viewPager
            ) { index ->
                selectTheme(index)
            }
        }
    }

    /**
     * 初始化点击监听
     */
    override fun initData() {
        (binding as FlipClockSettingBinding).let { vb ->
            vb.ivBack.onClick {
                finish()
            }
            vb.btnApply.onClick {
                // The theme is not saved here. Saving happens in onDonateEvent once a DonateEvent
                // is received.
                DonateActivity.start(activityContext, "Clock")
            }
        }
    }

    /**
     * 选择时钟样式
     * @param index 样式索引
     */
    private fun selectTheme(index: Int) {
        // Skips repeat selections, such as the indicator reporting the page already shown.
        if (selectedIndex == index) {
            return
        }
        selectedIndex = index
        // index must be within 0 to 7, or themeList[index] throws.
        val bean = themeList[selectedIndex]
        //保持选择id
        themeId = bean.id
        (binding as FlipClockSettingBinding).let { vb ->
            vb.viewPager.setCurrentItem(selectedIndex, false)
            vb.tvTitle.setTextColor(bean.topDateTextColor)
        }
        // Refreshes the tape clock on the newly current page.
        updateTapeClock()
    }


    override fun initListeners() {

    }


    /**
     * EventBus事件监听
     * @param event DonateEvent 赞助事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDonateEvent(event: DonateEvent) {
        // The save is queued before finish(). apply() writes asynchronously.
        KVConfig.editor().putInt("flip_theme_id", themeId).apply()
        finish()
        // finish() only schedules teardown, so the context and type captured here are still usable
        // for starting the next screen.
        val context = activityContext
        val clockType = type
        ThinkingHelper.clickAlarmTab("沉浸时钟", "")
        // When requireVip() returns true, the clock screen opens with the same extra_type.
        // Otherwise this settings page is started again with that type.
        if (UserSession.requireVip()) {
            val intent = Intent(context, FlipClockActivity::class.java)
            intent.putExtra("extra_type", clockType)
            context.startActivity(intent)
        } else {
            val intent = Intent(context, FlipClockSettingActivity::class.java)
            intent.putExtra("extra_type", clockType)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.refreshStatusBar(this)
        // Also refreshes the tape clock on return from other screens, such as DonateActivity.
        updateTapeClock()
    }

    /**
     * 刷新当前页的磁带时钟
     */
    private fun updateTapeClock() {
        (binding as FlipClockSettingBinding).let { vb ->
            val position = vb.viewPager.currentItem
            // Relies on ViewPager2's first child being its internal RecyclerView, which is how the
            // page's view holder is reached.
            val recyclerView = vb.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
            // The holder is null when that page is not laid out yet, and the safe calls then do
            // nothing.
            val holder = recyclerView.findViewHolderForAdapterPosition(position)
            holder?.itemView?.findViewById<View>(R.id.electronicClock)?.let {
                // Only a TapeClockView found under electronicClock is refreshed. Other views at
                // that id are left alone.
                if (it is TapeClockView) {
                    it.refresh()
                }
            }
        }
    }

    companion object {
    }

}
