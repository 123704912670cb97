/*
 * A full-screen version of the home style picker. It lists the two styles, tracks the tapped one
 * in selectedStyle and, on confirm, either sends non-VIP users who chose the scene style to the
 * donate page or saves the choice on the server. A successful save updates indexStyle on the
 * session user and restarts the main screen. A failed save shows the server message and changes
 * nothing locally.
 */
package com.solnevik.sleep.pages.style

import app.adapter.ViewTypeAdapter
import android.content.Context
import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.HomeStyleItem
import com.solnevik.sleep.beans.req.IndexStyleBody
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.award.DonateActivity
import databinding.HomeStyleActivityBinding
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import app.alarm.UserSession
import app.touch.StatusBarUtils
import app.util.ViewUtils
import extensions.onClick
class HomeStyleActivity : ViewBindingActivity<HomeStyleActivityBinding>() {

    private val styleItems = ArrayList<HomeStyleItem>()
    private val adapter = MultiTypeAdapter(styleItems, 6)

    // the user held in memory, else the one saved in the KV store
    private var selectedStyle: Int = run {
        // The same lookup as in updateStyle: memory first, then the stored JSON, caching the
        // decoded user; the result is 0 when no user is found.
        var user = UserSession.currentUser
        if (user == null) {
            val string = KVConfig.kv.getString("user", "")
            if (!string.isNullOrEmpty()) {
                user = NetHelper.json.decodeFromString<User>(string)
                UserSession.currentUser = user
            }
        }
        user?.indexStyle ?: 0
    }

    override fun initView() {
        StatusBarUtils.translucent(this)
        // Typed to HomeStyleItem, so the click handler receives the item without a cast.
        val binder = ViewTypeAdapter<HomeStyleItem>(18)
        binder.onItemClick = { item: HomeStyleItem, _: Int ->
            styleItems.forEach { it.isChecked = false }
            item.isChecked = true
            adapter.notifyDataSetChanged()
            selectedStyle = item.type
            TrackHelper.trackEventWithValue("HomeSwitch.Choice",if (item.type==1) "Scene" else "Classic")
        }
        adapter.register(HomeStyleItem::class.java, binder)
        binding.ivBack.onClick { finish() }
        TrackHelper.trackEvent("HomeSwitch.IM")
    }

    override fun initData() {
        // Rebuilt from scratch on each call; neither item is checked if the stored style is
        // outside 0 and 1.
        styleItems.clear()
        styleItems.add(
            HomeStyleItem(
                type = 1,
                resId = R.drawable.home_style_scene,
                name = "手绘插画",
                isChecked = 1 == selectedStyle,
                showVip = true
            )
        )
        styleItems.add(
            HomeStyleItem(
                type = 0,
                resId = R.drawable.home_style_classic,
                name = "功能列表",
                isChecked = selectedStyle == 0,
                showVip = false
            )
        )

        binding.styleList.setAdapter(adapter)
    }

    override fun initListener() {
        binding.btnSure.onClick {
            // Only the scene style (1) needs VIP; the list style (0) is sent without any check.
            if (selectedStyle==1&&!UserSession.requireVip()){
                DonateActivity.start(context,"HomeSwitch")
            }else {
                // The body captures selectedStyle now, so a tap during the request does not change
                // what is sent.
                val data = IndexStyleBody(selectedStyle)
                launchWithLoadingActivity { updateStyle(data) }
                ThinkingHelper.instance.trackEvent("首页风格立即使用", null)
            }
        }
    }

    override fun createBinding(): HomeStyleActivityBinding = HomeStyleActivityBinding.inflate(layoutInflater)

    private suspend fun updateStyle(data: IndexStyleBody) {
        val result = withContext(Dispatchers.IO) {
            ApiHelper.getUserApi().updateIndexStyle(data)
        }
        // On failure the server message is toasted, and neither the user nor the screen changes.
        if (result.respIsFail()) {
            ViewUtils.showToast(result.msg)
            return
        }
        var user = UserSession.currentUser
        if (user == null) {
            val string = KVConfig.kv.getString("user", "")
            if (!string.isNullOrEmpty()) {
                user = NetHelper.json.decodeFromString<User>(string)
                UserSession.currentUser = user
            }
        }
        // Only the in-memory user is changed here, and the KV string is not rewritten. If no user
        // is found, navigation still happens. selectedStyle is read after the request, so it can
        // differ from the value that was sent.
        user?.indexStyle = selectedStyle
        TrackHelper.trackEventWithValue("HomeSwitch.Confirm",if (selectedStyle==1) "Scene" else "Classic")
        RouterHelper.startMainActivity()
    }

    /**
     * Each launch request also logs a page view.
     */
    companion object launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeStyleActivity::class.java))
            ThinkingHelper.instance.trackPageView("首页风格切换", null)
        }
    }
}
