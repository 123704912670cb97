package com.solnevik.sleep.clock

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.event.DonateEvent
import com.solnevik.sleep.configs.FlipClockConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.clock.FlipClockActivity
import com.solnevik.sleep.pages.clock.FlipClockSettingActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.run.AppHost
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flip clock: a keeper's clock switches to counting up and changes skins; others preview the skins and are led to the VIP page. */
@RunWith(RobolectricTestRunner::class)
class FlipClockTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() = AppHost.startBackend()
    }

    /** The clock, as the home's clock tile opens it. */
    private fun clock(): AppHost {
        val host = AppHost().start(Intent(RuntimeEnvironment.getApplication(), MainNewActivity::class.java))
        FlipClockActivity.launch(host.current(), 1, "首页")
        return host.settle()
    }

    private fun views(v: View, cls: String): List<View> =
        listOf(v).filter { it.javaClass.simpleName == cls } + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), cls) } } ?: emptyList())

    @Test
    fun aKeepersClockCountsUpAndChangesSkins() {
        Phone.login("13900003101", vip = true)
        val host = clock()
        val page = host.current() as FlipClockActivity
        host.steps("切换为正计时")
        assertEquals("切换为时钟", page.findViewById<TextView>(R.id.tvToggle).text.toString())
        host.steps("#btnTheme")
        views(page.findViewById(R.id.magicIndicator), "FlipClockIndicatorView")[5].performClick()
        host.settle()
        assertEquals(6, KVConfig.getPrefs().getInt("flip_theme_id", -1))
    }

    @Test
    fun othersPreviewTheSkinsAndAreLedToTheVipPage() {
        Phone.login("13900003102")
        val host = clock()
        assertEquals(FlipClockSettingActivity::class.java, host.current().javaClass)
        // the tips sheet shown over the preview closes by its close button only (it is not cancelable)
        host.steps("关闭")
        assertEquals(listOf(false), AppHost.windows().map { host.windowName(it) == "FlipClockTipDialog" }.distinct())
        views(host.current().findViewById(R.id.magicIndicator), "FlipClockIndicatorView")[7].performClick()
        host.steps("开通饲养员使用")
        assertEquals(DonateActivity::class.java, host.current().javaClass)
        EventBus.getDefault().post(DonateEvent()) // what a donation posts: the previewed skin is kept
        host.settle()
        assertEquals(FlipClockConfig.theme8.id, KVConfig.getPrefs().getInt("flip_theme_id", -1)) // the last, the tape clock's
    }
}
