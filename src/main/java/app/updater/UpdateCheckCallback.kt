/*
 * Handles the update-check HTTP response by parsing its JSON body into UpdateInfoBean and passing
 * it to onUpdateInfo. A failed request, an empty body or a parse error only logs, so the callback
 * runs only after a successful parse.
 */
package app.updater

import android.util.Log
import com.google.gson.Gson
import com.solnevik.updater.beans.UpdateInfoBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * 检查更新回调
 */
class UpdateCheckCallback(val onUpdateInfo: (UpdateInfoBean) -> Unit) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Log.d("SolneVikUnifyUpdater", "请求检查更新接口失败")
    }

    override fun onResponse(call: Call, response: Response) {

        // string() consumes the body, so it is read exactly once here.
        val result = response.body?.string()
        if (result.isNullOrEmpty()) {
            return
        }
        Log.d("SolneVikUnifyUpdater", "检查更新 --- result = " + result)
        try {
            val bean = Gson().fromJson(result, UpdateInfoBean::class.java)
            onUpdateInfo.invoke(bean)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
