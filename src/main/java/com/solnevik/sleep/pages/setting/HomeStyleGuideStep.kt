/*
 * Builds a callback for a displayed GuideView. A click on the guide view with the given id opens
 * HomeStyleActivity, marks the home-style guide as shown in KVConfig and removes the guide.
 */
package com.solnevik.sleep.pages.setting

import android.view.View
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.pages.style.HomeStyleActivity
import com.solnevik.sleep.widgets.guide.GuideView
import app.util.ViewUtils

fun homeStyleGuideStep(
    activity: SettingNewActivity,
): (GuideView) -> Unit = { guideView: GuideView ->
    guideView.findViewById<View?>(2131296995)?.let {
        ViewUtils.onClick(it) {
            HomeStyleActivity.start(activity.context)
            // 记录引导已展示
            KVConfig.editor().putBoolean("is_show_home_style_guide", true).apply()
            activity.pGuide.removeGuide()
        }
    }
}
