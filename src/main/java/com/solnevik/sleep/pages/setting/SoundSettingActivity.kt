/*
 * Sound settings screen with two switch rows, background music and button sound. Each row has its
 * own binder object, which reads and stores its switch state in KVConfig. initView sets the status
 * bar, logs a show event, makes the back button finish the screen and fills the list. initData and
 * initListeners do nothing.
 */
package com.solnevik.sleep.pages.setting

import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.helpers.TrackHelper
import app.binding.BuildingImageBinding
import app.touch.StatusBarUtils
import app.util.ViewUtils

// 声音设置页面
class SoundSettingActivity : ViewBindingActivity<BuildingImageBinding>() {

    override fun createBinding(): BuildingImageBinding = BuildingImageBinding.inflate(layoutInflater)

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this)
        TrackHelper.trackEvent("UP.VoiceConfig.Show")
        ViewUtils.onClick(binding.ivBack) { finish() }
        binding.buildingList.apply {
            // Both rows use the same layout id; only the binder differs, so each row gets its own
            // icon, title and setting.
            k(2131493414).b(BackgroundMusicItemBinder)
            k(2131493414).b(ButtonSoundItemBinder)
            g()
        }
    }
}
