/*
 * Fetches the sleep target on the IO dispatcher, shows the message on failure, otherwise saves it,
 * refreshes the countdown widgets and passes it to the optional callback.
 */
package com.solnevik.sleep.nets

import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.TargetResult
import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget
import messages.showMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 睡眠目标获取
 * @param onGet 回调
 */
suspend fun getTarget(onGet: ((TargetResult) -> Unit)?) {
    val pair = withContext(Dispatchers.IO) {
        getTargetResult()
    }
    if (pair.isFailure) {
        pair.msg.showMessage()
        return
    }
    val target = pair.data!!
    SleepHelper.saveTarget(target)
    // Runs after saveTarget, so the widgets refresh once the new target is stored.
    SleepCountDownAppWidget.updater.updateWidgets(App.getContext())
    onGet?.invoke(target)
}
