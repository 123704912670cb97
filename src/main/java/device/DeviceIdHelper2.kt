package device

import com.blankj.utilcode.util.PhoneUtils

/** The phone's device id (IMEI), read once READ_PHONE_STATE is granted; null where the system gives none. */
object DeviceIdHelper2 {
    fun getDeviceId(): String? = runCatching { PhoneUtils.getDeviceId() }.getOrNull()?.takeIf { it.isNotEmpty() }
}
