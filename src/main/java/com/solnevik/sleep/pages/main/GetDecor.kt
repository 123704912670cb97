package com.solnevik.sleep.pages.main

import android.view.View
import app.util.setOnClick
import app.util.toastShort
import com.solnevik.sleep.configs.AppConfig
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainNew2Activity.getDecor() {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getDressUpApi().getAllHallDecoration()
    }
    if (result.isFailure()) {
        result.msg.toastShort()
        return
    }
    hallDecorData = result.data!!.myClothesData
    AppConfig.run {
        binding.sceneView.addPersonView(
            hallDecorData ?: emptyList(),
            defaultBoardWidth,
            defaultBoardHeight
        )
    }
    binding.sceneView.findViewWithTag<View>("person")?.setOnClick {
        com.solnevik.sleep.pages.dressup.DressUpActivity.start(this@getDecor, "场景首页")
    }
}
