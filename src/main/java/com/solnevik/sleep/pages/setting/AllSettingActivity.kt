/*
 * Builds a settings screen as one outer BuildingRecyclerView with three section rows (privacy,
 * sound, push), each of which fills its own nested BuildingRecyclerView with item rows every time
 * it is bound. Push settings come from the server in getData and are kept in pushConfig; the push
 * rows read it on bind and write switch states into the shared pushConfigBody, which postConfig
 * sends whole after each toggle. The message-permission row opens a dialog, sends the choice
 * through updateConfig and, on success, stores it in allowType and calls brv.j with the
 * "allow_type" key that the privacy rows carry as refreshKey. The sound switches are stored
 * locally through KVConfig and make no network call.
 */
package com.solnevik.sleep.pages.setting

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.PushConfigBody
import com.solnevik.sleep.beans.req.UpdatePaperConfigBody
import com.solnevik.sleep.beans.resp.PushConfigResult
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.DialogHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.black.BlackListActivity
import com.solnevik.sleep.widgets.TitleBar
import app.binding.TitleBarRecyclerBinding
import density.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.building.BuildingRecyclerView
import me.simple.ui.ImageCheckBox
import app.touch.StatusBarUtils
import app.util.ViewUtils

/**
 *设置
 */
class AllSettingActivity : ViewBindingActivity<TitleBarRecyclerBinding>() {

    /**
     * Picks the subtitle of the message-permission row (0, 1 or -1). In this class it is only
     * assigned after updateConfig succeeds, so it shows the case for 0 until then.
     */
    private var allowType = 0
    /**
     * Stays null until getData succeeds; every push row falls back to false through ?: while it is
     * null.
     */
    private var pushConfig: PushConfigResult? = null

    /**
     * Starts with five true values. Each push row's bind copies a value from its switch into the
     * matching field, and each toggle sends this whole object, so it holds all five flags at once.
     */
    private val pushConfigBody = PushConfigBody(true, true, true, true, true)

    companion object {}

    /**
     * Inflates without a parent and looks up both required children. id always names the lookup in
     * progress, so the exception names the one that failed: if brv is found but titleBar is not,
     * id is R.id.titleBar.
     */
    override fun createBinding(): TitleBarRecyclerBinding {
        val view = layoutInflater.inflate(R.layout.activity_all_setting, null, false)
        var id = R.id.brv
        val brv = ViewBindings.findChildViewById<BuildingRecyclerView>(view, R.id.brv)
        if (brv != null) {
            id = R.id.titleBar
            val titleBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.titleBar)
            if (titleBar != null) {
                // The layout root must be a ConstraintLayout or this cast throws.
                return TitleBarRecyclerBinding(view as ConstraintLayout, brv, titleBar)
            }
        }
        // Reached only when one of the two lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {}

    override fun initView() {
        ThinkingHelper.trackPage("设置页", null)
        StatusBarUtils.setup(this)
        binding.titleBar.setBarTitle("设置")
        binding.titleBar.setBack(getActivity())
    }

    /**
     * getData only launches a coroutine, so the sections below are built before the push settings
     * arrive. The first binds see a null pushConfig, and getData calls brv.i() once the data is
     * stored.
     */
    override fun initListeners() {
        getData()
        with(binding) {
            // Called before the three section builders, with g() after them; each section's nested
            // list uses the same h() … k() … g() pairing.
            brv.h()
            buildPrivacy()
            buildSound()
            buildPush()
            brv.g()
        }
    }

    private fun getData() {
        launchWithLoadingActivity {
            val result = withContext(Dispatchers.IO) {
                //获取推送设置
                ApiHelper.getPushApis().getPushConfig()
            }
            // On failure pushConfig keeps its previous value and only a toast is shown.
            if (result.isFailure) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // Stored before brv.i() so that any bind that follows reads the new values.
            pushConfig = result.data
            binding.brv.i()
        }
    }

    private fun buildPrivacy() {
        with(binding.brv) {
            // The nested list is filled inside onBind, so its two rows are set up again each time
            // this header row is bound.
            k(R.layout.drama_list_head).apply {
                onBind = { holder ->
                    holder.setText(R.id.tvTitle, "隐私设置")
                    holder.findViewById<BuildingRecyclerView>(R.id.brv)!!.let {
                        it.h()

                        //允许TA给我发小纸条
                        it.k(R.layout.setting_item_main).apply {
                            onBind = { childHolder ->
                                childHolder.setText(R.id.tvTitle, "允许TA给我发小纸条")
                                childHolder.setText(R.id.tvSubTitle, when (allowType) {
                                    // For example, allowType 1 shows the second text; any value
                                    // other than 0, 1 or -1 leaves the subtitle empty.
                                    0 -> "所有人"
                                    1 -> "关注我的人"
                                    -1 -> "关闭小纸条"
                                    else -> ""
                                })
                            }

                            // The dialog's callback passes the chosen type to updateConfig;
                            // allowType only changes after the server accepts it.
                            onItemClickListener = {
                                DialogHelper.showPrivacySetting(getActivity()) { type ->
                                    updateConfig(type)
                                }
                            }

                            itemMargin(0, DensityUtils.dpToPx(this@with, 15f).toInt())
                            // Matches the key that updateConfig passes to brv.j; the outer header
                            // row carries the same key.
                            refreshKey = "allow_type"
                        }

                        //黑名单
                        it.k(R.layout.setting_item_main).apply {
                            // Only sets the title; tapping opens BlackListActivity.
                            bind { childHolder ->
                                childHolder.setText(R.id.tvTitle, "黑名单")
                            }

                            onItemClickListener = {
                                startActivity(Intent(getActivity(), BlackListActivity::class.java))
                            }
                        }

                        it.g()
                    }
                }

                itemMargin(0, DensityUtils.dpToPx(this@with, 5f).toInt())
                // Same key as the inner permission row.
                refreshKey = "allow_type"
            }
        }
    }

    private fun buildSound() {
        with(binding.brv) {
            k(R.layout.drama_list_head).apply {
                onBind = { holder ->
                    holder.setText(R.id.tvTitle, "声音设置")
                    holder.findViewById<BuildingRecyclerView>(R.id.brv)!!.let {
                        it.h()
                        //背景音乐
                        it.k(R.layout.setting_item_switch).apply {
                            bind { h ->
                                h.setText(R.id.tvTitle, "背景音乐")
                                // The safe call leaves a title-only row if the layout has no
                                // switchButton.
                                h.findViewById<ImageCheckBox>(R.id.switchButton)?.let { view ->
                                    view.setChecked(KVConfig.isBgMusicOpen())
                                    // Each toggle is stored at once; nothing is sent to the
                                    // server.
                                    view.setOnCheckedListener { _, checked ->
                                        KVConfig.setBgMusicOpen(checked)
                                    }
                                }
                            }
                            itemMargin(0, DensityUtils.dpToPx(this@with, 15f).toInt())
                        }
                        //按钮音效
                        it.k(R.layout.setting_item_switch).bind { h ->
                            h.setText(R.id.tvTitle, "按钮音效")
                            h.findViewById<ImageCheckBox>(R.id.switchButton)?.let { view ->
                                view.setChecked(KVConfig.isBtnSoundOpen())
                                view.setOnCheckedListener { _, checked ->
                                    KVConfig.getEditor().putBoolean("btn_sound_is_open", checked).apply()
                                }
                            }
                        }
                        it.g()
                    }
                }
                itemMargin(0, DensityUtils.dpToPx(this@with, 5f).toInt())
            }
        }
    }

    private fun buildPush() {
        with(binding.brv) {
            k(R.layout.drama_list_head).apply {
                onBind = { parentHolder ->
                    parentHolder.setText(R.id.tvTitle, "推送设置")
                    parentHolder.findViewById<BuildingRecyclerView>(R.id.brv)!!.let {
                        it.h()
                        // All five push rows follow this shape. With pushConfig null the switch is
                        // set off; with pushConfig.zan true it is set on, and the switch's b is
                        // then copied into the body.
                        it.k(R.layout.setting_item_push).apply {
                            onBind = { holder ->
                                holder.setText(R.id.tvTitle, "旅店点赞提醒")
                                val switch = holder.findViewById<ImageCheckBox>(R.id.pushSwitch)!!
                                switch.setChecked(pushConfig?.zan ?: false)
                                pushConfigBody.zan = switch.b
                                switch.setOnCheckedListener { _, checked ->
                                    pushConfigBody.zan = checked
                                    // Sends all five flags, not only the changed one, so the
                                    // server gets the whole current body whatever order the
                                    // toggles came in.
                                    postConfig()
                                }
                            }
                            // Every push row has 15dp spacing except the last, which has 35dp.
                            itemMargin(0, DensityUtils.dpToPx(this@with, 15f).toInt())
                        }
                        it.k(R.layout.setting_item_push).apply {
                            onBind = { holder ->
                                holder.setText(R.id.tvTitle, "旅店关注提醒")
                                val switch = holder.findViewById<ImageCheckBox>(R.id.pushSwitch)!!
                                switch.setChecked(pushConfig?.focus ?: false)
                                pushConfigBody.focus = switch.b
                                switch.setOnCheckedListener { _, checked ->
                                    pushConfigBody.focus = checked
                                    postConfig()
                                }
                            }
                            itemMargin(0, DensityUtils.dpToPx(this@with, 15f).toInt())
                        }
                        it.k(R.layout.setting_item_push).apply {
                            onBind = { holder ->
                                holder.setText(R.id.tvTitle, "寝室新消息提醒")
                                val switch = holder.findViewById<ImageCheckBox>(R.id.pushSwitch)!!
                                switch.setChecked(pushConfig?.dormitory ?: false)
                                pushConfigBody.dormitory = switch.b
                                switch.setOnCheckedListener { _, checked ->
                                    pushConfigBody.dormitory = checked
                                    postConfig()
                                }
                            }
                            itemMargin(0, DensityUtils.dpToPx(this@with, 15f).toInt())
                        }
                        it.k(R.layout.setting_item_push).apply {
                            onBind = { holder ->
                                holder.setText(R.id.tvTitle, "小费罐存满提醒")
                                val switch = holder.findViewById<ImageCheckBox>(R.id.pushSwitch)!!
                                switch.setChecked(pushConfig?.tip ?: false)
                                pushConfigBody.tip = switch.b
                                switch.setOnCheckedListener { _, checked ->
                                    pushConfigBody.tip = checked
                                    postConfig()
                                }
                            }
                            itemMargin(0, DensityUtils.dpToPx(this@with, 15f).toInt())
                        }
                        it.k(R.layout.setting_item_push).apply {
                            onBind = { holder ->
                                holder.setText(R.id.tvTitle, "星空营地消息提醒")
                                val switch = holder.findViewById<ImageCheckBox>(R.id.pushSwitch)!!
                                switch.setChecked(pushConfig?.post ?: false)
                                pushConfigBody.post = switch.b
                                switch.setOnCheckedListener { _, checked ->
                                    pushConfigBody.post = checked
                                    postConfig()
                                }
                            }
                            itemMargin(0, DensityUtils.dpToPx(this@with, 35f).toInt())
                        }
                        it.g()
                    }
                }
                // All three section rows use the same 5dp spacing.
                itemMargin(0, DensityUtils.dpToPx(this@with, 5f).toInt())
            }
        }
    }

    private fun updateConfig(type: Int) {
        // Shown by hand because launchWithLoadingActivity is called with false here.
        showLoading()
        val body = UpdatePaperConfigBody(type)
        launchWithLoadingActivity(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getSettingApi().updateSlipPaperConfig(body)
            }
            // Hidden before the result is checked, so the loading state ends on both success and
            // failure.
            hideLoading()
            // On failure allowType keeps its old value and the subtitle does not change.
            if (result.respIsFail()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
            // Set before brv.j so that the rebind reads the new value; choosing 1 makes the
            // subtitle show the text for 1.
            allowType = type
            binding.brv.j("allow_type")
        }
    }

    private fun postConfig() {
        // No loading indicator for toggles; success is silent and only a failure shows a toast.
        // The switch and pushConfigBody keep the new value either way.
        launchWithLoadingActivity(false) {
            val result = withContext(Dispatchers.IO) {
                //更新消息推送设置
                ApiHelper.getPushApis().savePushConfig(pushConfigBody)
            }
            if (result.respIsFail()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingActivity
            }
        }
    }
}
