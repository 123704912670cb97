package util

import com.blankj.utilcode.util.SPUtils
import java.util.UUID

/** The device id (udid) the app makes once and keeps in the default SPUtils store as KEY_UDID. */
object DeviceIds {
    @Volatile
    var cachedUdid: String? = null

    fun createUdid(): String {
        val udid = UUID.randomUUID().toString().replace("-", "")
        SPUtils.getInstance().put("KEY_UDID", udid)
        cachedUdid = udid
        return udid
    }
}
