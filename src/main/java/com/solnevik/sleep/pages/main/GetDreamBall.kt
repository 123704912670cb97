package com.solnevik.sleep.pages.main

import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainNew2Activity.getDreamBall() {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getSleepApi().getSleepStorageData()
    }
    if (result.isFailure())return
    dreamBall = result.data
    updateDreamBallView()
}
