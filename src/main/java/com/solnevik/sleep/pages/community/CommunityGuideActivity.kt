/*
 * Guide screen shown before the community. On show it tracks an event, makes the status bar
 * translucent, loads a center-cropped background and records in the no-clear config that the guide
 * was seen. The only way forward is the enter button, which launches CommunityMainActivity and
 * finishes this screen.
 */
package com.solnevik.sleep.pages.community

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintImageBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.helpers.TrackHelper
import app.drawable.bitmap.CenterCropBitmapDrawable
import app.touch.ImageLoadHelper
import app.touch.StatusBarUtils
import viewext.setSafeClickListener

/**
 * 星空营地引导页
 */
class CommunityGuideActivity : ViewBindingActivity<ConstraintImageBinding>() {

    companion object {

    }

    /**
     * Back is ignored, so the enter button is the only way out.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun initView() {
        TrackHelper.track("CM.Guide.Show")
        StatusBarUtils.setTranslucent(this)
        // 加载背景图
        ImageLoadHelper.loadVersionedBitmap(
            this, R.drawable.community_guide_bg
        ) { bitmap ->
            val bitmapDrawable = CenterCropBitmapDrawable().apply {
                // The background is set inside the load callback, so the screen shows no image
                // until the bitmap arrives.
                bitmaps.add(bitmap)
                invalidateSelf()
            }
            binding.root.background = bitmapDrawable
        }
        // The seen flag is written as soon as the screen is shown, not when the user taps enter.
        SpConfig.noClearConfig.value.putBoolean("community_is_guide", true)
    }

    override fun initListener() {
        with(binding) {
            btnEnter.setSafeClickListener {
                CommunityMainActivity.launch(this@CommunityGuideActivity.activity)
                // finish removes the guide, so going back from the main screen does not return
                // here.
                finish()
            }
        }
    }

    override fun initData() {

    }

    // 加载布局并绑定子视图
    override fun createBinding(): ConstraintImageBinding {
        // If the enter button is missing, this throws with the button's resource name instead of
        // returning a binding.
        val view = layoutInflater.inflate(2131492915, null, false)
        val btnEnter = ViewBindings.findChildViewById<ImageView>(view, 2131296483)
        if (btnEnter == null) {
            val resourceName = view.resources.getResourceName(2131296483)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ConstraintImageBinding(view as ConstraintLayout, btnEnter)
    }
}
