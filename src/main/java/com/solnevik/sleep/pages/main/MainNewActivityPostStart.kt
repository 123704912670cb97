package com.solnevik.sleep.pages.main

import com.solnevik.sleep.helpers.SleepHelper
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import com.solnevik.sleep.pages.sleep.SleepIngActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils

/**
 * 开始睡眠，已有进行中的睡眠时直接进入睡眠页
 */
internal suspend fun MainNewActivity.postStart() {
    // The request runs on the IO dispatcher; everything after it resumes on the caller's context.
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getSleepApi().startSleep()
    }
    // Hidden before the failure check so loading ends on both paths.
    hideLoading()
    if (result.isFailure) {
        ViewUtils.toast(result.msg)
        return
    }
    val data = result.data!!
    // A status of -1 means a sleep is already running, so open the sleep page instead.
    if (data.status == -1) {
        SleepHelper.isSleepModeOn.set(true)
        ViewUtils.toast("已经有正在进行的睡眠")
        SleepIngActivity.start(context)
    } else {
        Repo.getTarget(context, completion = postStartCallback(this@postStart))
    }
}
