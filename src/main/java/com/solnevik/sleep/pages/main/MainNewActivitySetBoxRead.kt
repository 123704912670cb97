/*
 * Sends the treasure chest status on an IO thread and closes loading. The box gift image is shown
 * only when the response is not a failure.
 */
package com.solnevik.sleep.pages.main

import com.solnevik.sleep.beans.req.NullBody
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ViewUtils.show

/**
 * 设置宝箱状态
 */
internal suspend fun MainNewActivity.setBoxRead() {
    val result = withContext(Dispatchers.IO) {
        ApiHelper.getSystemApi().setTreasureChestStatus(NullBody())
    }
    hideLoading()
    if (result.respIsFail()) {
        return
    }
    binding.ivBoxGift.show()
}
