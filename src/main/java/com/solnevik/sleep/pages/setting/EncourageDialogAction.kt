/*
 * Builds a callback that calls getReward on the given activity each time it is invoked.
 */
package com.solnevik.sleep.pages.setting

fun encourageDialogAction(
    activity: SettingNewActivity,
): () -> Unit = {
    activity.getReward()
}
