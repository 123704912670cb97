/*
 * Stores the chosen title in a shared static field and saves its id in preferences under
 * selected_title_id, then asks the activity to redraw the title.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.resp.FocusTitleResult
import com.solnevik.sleep.configs.FocusModeConfig

class ChoiceTitleListener(private val activity: FocusModeActivity) : (FocusTitleResult.DetailsData) -> Unit {

    override fun invoke(data: FocusTitleResult.DetailsData) {
        FocusModeActivity.selectedTitle = data
        val titleId = data.id
        FocusModeConfig.config.prefs.edit().putLong("selected_title_id", titleId).apply()
        activity.refreshTitle()
    }
}
