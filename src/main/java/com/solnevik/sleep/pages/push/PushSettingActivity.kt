/*
 * A push-notification settings screen: five list rows each show one on/off box for a field of the
 * server's push config and save changes back. `initListeners` fetches the config on the IO
 * dispatcher and stores it in `pushConfig`, which each row's bind reads for its initial state.
 * Every bind also copies its box state into the one shared `configBody`. A user toggle updates
 * that field and posts the whole body through `postConfig`, which sends nothing until the config
 * has loaded, then logs an open or close event for the row.
 */
package com.solnevik.sleep.pages.push

import android.content.Context
import android.content.Intent
import app.binding.BuildingTitleBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.PushConfigBody
import com.solnevik.sleep.beans.resp.PushConfigResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ui.ImageCheckBox
import app.touch.StatusBarUtils
import app.util.ViewUtils

class PushSettingActivity : ViewBindingActivity<BuildingTitleBinding>() {
    /**
     * Null until `getPushConfig` succeeds; while null, rows show unchecked and `postConfig`
     * returns without sending.
     */
    private var pushConfig: PushConfigResult? = null

    /**
     * One body shared by all five rows, sent whole on every toggle, so each field must hold its
     * row's current value; the initial `true` values last only until that row's bind overwrites
     * them.
     */
    private val configBody = PushConfigBody(zan = true, focus = true, dormitory = true, tip = true, post = true)

    override fun initData() {}

    override fun createBinding(): BuildingTitleBinding {
        return BuildingTitleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtils.setTransparent(this)
        // Both page-view events fire once per `initView`, before any data is loaded.
        ThinkingHelper.track("推送设置页", null)
        TrackHelper.track("U.PushSet.Show")
        binding.titleBar.setBarTitle("推送设置")
        binding.titleBar.setBack(backListener())
        val rv = binding.buildingRecyclerView

        rv.k(R.layout.item_push_setting).d = { holder ->
            holder.setText(R.id.tv_item_push_setting_name, "旅店点赞提醒")
            holder.getView<ImageCheckBox>(R.id.cb_item_push_setting)!!.apply {
                // A rebind (after the config loads) first drops the listener of the last bind,
                // so that setting the box does not save a body whose later rows are not set yet.
                this.onCheckedListener = null
                // With no config yet, `?: false` leaves the box unchecked.
                this.setChecked(pushConfig?.zan ?: false)
                // Writing this field on each bind means a later save from any other row carries
                // this row's value too.
                configBody.zan = this.b
                this.setOnCheckedListener { _, isChecked ->
                    configBody.zan = isChecked
                    // Sends all five fields, not only `zan`; the call returns at once while
                    // `pushConfig` is null.
                    postConfig()
                    trackPushToggle(isChecked, "旅店点赞提醒")
                }
            }
        }

        rv.k(R.layout.item_push_setting).d = { holder ->
            holder.setText(R.id.tv_item_push_setting_name, "旅店关注提醒")
            holder.getView<ImageCheckBox>(R.id.cb_item_push_setting)!!.apply {
                this.onCheckedListener = null
                // Same steps as the first row, for the `focus` field; the later rows differ only
                // in field and label.
                this.setChecked(pushConfig?.focus ?: false)
                configBody.focus = this.b
                this.setOnCheckedListener { _, isChecked ->
                    configBody.focus = isChecked
                    postConfig()
                    trackPushToggle(isChecked, "旅店关注提醒")
                }
            }
        }

        rv.k(R.layout.item_push_setting).d = { holder ->
            holder.setText(R.id.tv_item_push_setting_name, "寝室新消息提醒")
            holder.getView<ImageCheckBox>(R.id.cb_item_push_setting)!!.apply {
                this.onCheckedListener = null
                this.setChecked(pushConfig?.dormitory ?: false)
                configBody.dormitory = this.b
                this.setOnCheckedListener { _, isChecked ->
                    configBody.dormitory = isChecked
                    postConfig()
                    trackPushToggle(isChecked, "寝室新消息提醒")
                }
            }
        }

        rv.k(R.layout.item_push_setting).d = { holder ->
            holder.setText(R.id.tv_item_push_setting_name, "小费罐存满提醒")
            holder.getView<ImageCheckBox>(R.id.cb_item_push_setting)!!.apply {
                this.onCheckedListener = null
                this.setChecked(pushConfig?.tip ?: false)
                // Like the other rows, this keeps `configBody.tip` in step with the box after
                // every bind.
                configBody.tip = this.b
                this.setOnCheckedListener { _, isChecked ->
                    configBody.tip = isChecked
                    postConfig()
                    trackPushToggle(isChecked, "小费罐存满提醒")
                }
            }
        }

        rv.k(R.layout.item_push_setting).d = { holder ->
            holder.setText(R.id.tv_item_push_setting_name, "星空营地消息提醒")
            holder.getView<ImageCheckBox>(R.id.cb_item_push_setting)!!.apply {
                this.onCheckedListener = null
                this.setChecked(pushConfig?.post ?: false)
                configBody.post = this.b
                this.setOnCheckedListener { _, isChecked ->
                    configBody.post = isChecked
                    postConfig()
                    trackPushToggle(isChecked, "星空营地消息提醒")
                }
            }
        }
        rv.g()
    }

    override fun initListeners() {
        // The load runs once, when listeners are set up; the network call is moved to IO and the
        // result handled back in the launched block.
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.pushApis.getPushConfig()
            }
            // On failure pushConfig stays null, so rows keep their unchecked defaults and a toggle
            // is not saved.
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // Stored before the list is touched, so binds that run afterwards read the loaded
            // values.
            pushConfig = result.data
            binding.buildingRecyclerView.i()
        }
    }

    /**
     * 更新配置
     */
    private fun postConfig() {
        // Until the config has loaded, the other rows' server values are unknown: nothing is sent.
        if (pushConfig == null) return
        launchWithLoadingActivity(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.pushApis.savePushConfig(configBody)
            }
            // A failed save only shows a toast: `configBody` and the box keep the toggled value,
            // so they can differ from what the server holds.
            if (result.respIsFail()) {
                ViewUtils.showToast(result.msg)
            }
        }
    }

    /**
     * The event name is chosen by the new state and `title` is the row label; turning the
     * dormitory row on logs `U.PushSet.OpenPush` with "寝室新消息提醒".
     */
    private fun trackPushToggle(isChecked: Boolean, title: String) {
        if (isChecked) {
            TrackHelper.track("U.PushSet.OpenPush",title)
        } else {
            TrackHelper.track("U.PushSet.ClosePush",title)
        }
    }

    /** The title bar's back: closes this page. */
    private fun backListener(): () -> Unit = { finish() }

    companion object {
        /**
         * Needs no extras, since everything the page shows comes from the server request.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PushSettingActivity::class.java))
        }
    }
}
