// Stand-in for the app's server: what the My page and its settings pages read and keep per account:
// the push toggles and whether the account has taken a keeper's reward; and the update service's
// check for a newer release of the app, and the packages of the releases it offers.
package backend

import com.solnevik.sleep.beans.req.PushConfigBody
import com.solnevik.sleep.beans.resp.GetVipRewardDataResult
import com.solnevik.sleep.beans.resp.PushConfigResult
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.WeakHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonObject

object Settings {
    /** The push toggles each account saved; one that never saved has all of them on. */
    private val pushConfigs = WeakHashMap<Account, PushConfigResult>()

    /** The releases of the app published to the update service (none until one is, as its developers publish them). */
    private val releases = ArrayList<JsonObject>()

    /** The updater's reports the update service received, by name, oldest first. */
    val reports = ArrayList<String>()

    /** A release published to the update service: a normal update, downloaded inside the app. */
    fun publish(versionCode: Int, versionName: String, describe: String) = synchronized(Backend) {
        val apk = apk(versionCode, versionName)
        Backend.file("/updates/sleep-$versionName.apk", "application/vnd.android.package-archive") { apk }
        val md5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02X".format(it) }
        releases += obj("title" to "发现新版本 v$versionName", "describe" to describe, "url" to "${Backend.base}updates/sleep-$versionName.apk",
            "upType" to 2, "fileType" to 0, "versionName" to versionName, "versionCode" to versionCode.toString(), "fileMd5" to md5)
    }

    /** The release's package the update service hands out: a zip naming the app and the release. */
    private fun apk(versionCode: Int, versionName: String): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("release.txt"))
            zip.write("com.solnevik.sleep $versionCode $versionName\n".toByteArray())
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    /** The published releases taken back. */
    fun withdraw() = synchronized(Backend) { releases.clear() }

    fun register() = with(Backend) {
        // The newest release above the version the app runs, or no result; a check without its version is refused.
        service("/api/services/app/AutoUpgrade/GetUpgradeData") { q ->
            val running = q["versionCode"]?.toLongOrNull()
            if (running == null) obj("success" to false, "error" to obj("code" to 400, "message" to "参数错误"))
            else obj("result" to releases.filter { it.text("versionCode")!!.toLong() > running }.maxByOrNull { it.text("versionCode")!!.toLong() },
                "success" to true)
        }
        // The updater's reports (a download begun, a download done, an install not made, an update made), kept in turn.
        listOf("ReportPrepareDownload", "ReportDownloadSuccessful", "ReportUpgradeFailure", "ReportUpgradeSuccess").forEach { name ->
            service("/api/services/app/AutoUpgrade/$name") { reports += name; obj("success" to true) }
        }
        authed("GetPushConfig") { c -> bean(PushConfigResult.serializer(), pushConfigs[c.user] ?: PushConfigResult()) }
        // The whole body is sent on every save; a body missing a toggle is refused.
        authed("SavePushConfig") { c ->
            val body = runCatching { json.decodeFromJsonElement(PushConfigBody.serializer(), c.body) }.getOrElse { throw Fail(400, "参数错误") }
            pushConfigs[c.user] = PushConfigResult(body.zan, body.focus, body.dormitory, body.tip, body.post)
            null
        }
        // A keeper's daily award taken counts as a reward received.
        authed("GetVipRewardData") { c -> bean(GetVipRewardDataResult.serializer(), GetVipRewardDataResult(c.user.shop.received.isNotEmpty())) }
    }
}
