@file:JvmName("QQGroup")

package utils


import extensions.showToast
import extensions.toast
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solnevik.sleep.configs.KVConfig
import app.util.ViewUtils

/**
 * Opens QQ on the app's QQ group, whose key the server config gives (qqGroup). Without QQ, or
 * without a key, a toast says so. Returns whether QQ was opened.
 */
fun joinQQGroup(context: Context): Boolean {
    val key = KVConfig.getConfig()?.qqGroup
    if (key.isNullOrEmpty()) {
        ViewUtils.showToast("暂无Q群")
        return false
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"
    ))
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        ViewUtils.showToast("未安装手机QQ或安装的版本不支持")
        false
    }
}
