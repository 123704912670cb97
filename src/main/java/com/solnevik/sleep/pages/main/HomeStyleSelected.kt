/*
 * Handler for a chosen home style: it asks the activity to update the style, with loading shown,
 * and sends a tracking event.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.req.IndexStyleBody
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity

class HomeStyleSelected(
    private val mainActivity: MainNewActivity
) : (Int) -> Unit {
    override fun invoke(select: Int) {
        var body = IndexStyleBody(indexStyle = select)
        mainActivity.launchWithLoadingActivity {
            mainActivity.updateHomeStyle(select, body)
        }
        ThinkingHelper.track("首页风格立即使用", null)
    }
}
