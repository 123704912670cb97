/*
 * Fetches the tomato texts on the IO dispatcher and caches them as JSON under tomato_texts. If the
 * request fails, nothing is written, so any texts cached earlier stay in place.
 */
package com.solnevik.sleep.pages.focus

import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.TomatoTextResult
import com.solnevik.sleep.configs.TomatoConfig
import com.solnevik.sleep.nets.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString

suspend fun loadTomatoTexts() {
    val result: BaseResult<*> = withContext(Dispatchers.IO) { tomatoTextsResult() }
    if (result.isFailure) {
        return
    }
    val body = result.data as TomatoTextResult
    val json = NetHelper.KTJson.encodeToString(body)
    TomatoConfig.config.putString("tomato_texts", json)
}
