// Stand-in for the app's server: the alarm clocks (the target's alarm as the default clock, more
// clocks for a keeper), their general setting (the snooze minutes), and the ring tones of a small
// catalogue, free or unlocked with the account's coins, each served as a short tone.
package backend

import com.solnevik.sleep.beans.req.AlarmClockSoundsResult
import com.solnevik.sleep.beans.resp.AlarmClockResult
import java.io.ByteArrayOutputStream
import java.time.LocalTime
import kotlin.math.PI
import kotlin.math.sin

class Clock(val id: Int) {
    var isOpen = false
    var clockTime = ""
    var chooseClockId = 0L
    var customName: String? = null
    var customUrl: String? = null
}

/** What an account keeps of its alarms beside the clocks: the default clock's ring, the snooze, the tones it unlocked. */
class AlarmSettings {
    /** The ring tone of the default clock (the target's alarm). */
    val defaultClock = Clock(Alarms.DEFAULT_CLOCK)
    /** Minutes a snoozed alarm waits before it rings again. */
    var moreSleep = 5
    val unlocked = HashSet<Long>()
}

object Alarms {
    /** The id of the default clock: the target's alarm, listed first. */
    const val DEFAULT_CLOCK = -1

    /** A ring tone of the catalogue: its price in coins of one kind (payType 0 free, 1 cat paws, 2 gold) and its pitch. */
    class Tone(val id: Long, val name: String, val payType: Int, val price: Long, val hertz: Int)

    val tones = listOf(
        Tone(1, "清晨鸟鸣", 0, 0, 660), Tone(2, "林间溪流", 1, 20, 520),
        Tone(3, "晨光风铃", 1, 60, 880), Tone(4, "旅店铜钟", 2, 500, 440)
    )

    /** The running server's base URL (start() gives it again once running). */
    private fun toneUrl(tone: Tone) = "${Backend.base}sounds/tone${tone.id}.wav"

    private fun unlocked(a: Account, tone: Tone) = tone.payType == 0 || tone.id in a.alarm.unlocked

    private fun tone(id: Long?) = tones.find { it.id == id }

    /** The clock's ring as the app reads it: the chosen tone's name and URL. */
    private fun details(clock: Clock, open: Boolean, time: String, isDefault: Boolean) = tone(clock.chooseClockId).let {
        AlarmClockResult.DetailsData(clock.id, open, time, clock.chooseClockId, it?.name, it?.let(::toneUrl), isDefault,
            clock.customName, clock.customUrl)
    }

    /** The default clock's ring, as the target gives it. */
    fun targetFields(a: Account): Array<Pair<String, Any?>> = with(a.alarm.defaultClock) {
        arrayOf("clockId" to chooseClockId, "clockName" to (customName ?: tone(chooseClockId)?.name),
            "clockUrl" to (customUrl ?: tone(chooseClockId)?.let(::toneUrl)), "moreSleep" to a.alarm.moreSleep)
    }

    private fun clock(a: Account, id: Int?) =
        if (id == DEFAULT_CLOCK) a.alarm.defaultClock else a.clocks.find { it.id == id } ?: throw Fail(400, "闹钟不存在")

    private fun setOpen(a: Account, id: Int?, open: Boolean) {
        val clock = clock(a, id)
        if (clock.id == DEFAULT_CLOCK) a.target.isOpenClock = open else clock.isOpen = open
    }

    fun register() = with(Backend) {
        tones.forEach { t -> file("/sounds/tone${t.id}.wav", "audio/wav") { toneWav(t) } }
        authed("GetMyClockList") { c ->
            val a = c.user
            val default = details(a.alarm.defaultClock, a.target.isOpenClock, a.target.clockTime ?: a.target.endTime, true)
            bean(AlarmClockResult.serializer(), AlarmClockResult(listOf(default) +
                a.clocks.map { details(it, it.isOpen, it.clockTime, false) }))
        }
        // More clocks than the default one are for a keeper (VIP).
        authed("CreateOrUpdateMyClock") { c ->
            val a = c.user
            val id = c.str("id")?.toIntOrNull() ?: 0
            if (id == 0 && !a.shop.isVip) throw Fail(504, "开通饲养员即可添加更多闹钟")
            val time = runCatching { LocalTime.parse(c.need("clockTime")).toString() }.getOrElse { throw Fail(400, "时间格式错误") }
            val toneId = c.long("chooseClockId")
            if (toneId != null && toneId != 0L && tone(toneId)?.let { unlocked(a, it) } != true) throw Fail(400, "铃声未解锁")
            val clock = if (id != 0) clock(a, id) else Clock(Backend.state.nextId().toInt()).also { a.clocks += it }
            if (clock.id == DEFAULT_CLOCK) a.target.clockTime = time else clock.clockTime = time
            if (clock.id != DEFAULT_CLOCK) clock.isOpen = c.bool("isOpenClock") == true
            clock.chooseClockId = toneId ?: 0
            clock.customName = c.str("customClockName")
            clock.customUrl = c.str("customClockUrl")
            null
        }
        authed("OpenMyClock") { c -> setOpen(c.user, c.str("id")?.toIntOrNull(), true); null }
        authed("CloseMyClock") { c -> setOpen(c.user, c.str("id")?.toIntOrNull(), false); null }
        authed("DeleteMyClock") { c ->
            val clock = clock(c.user, c.str("id")?.toIntOrNull())
            if (clock.id == DEFAULT_CLOCK) throw Fail(400, "目标闹钟不能删除")
            c.user.clocks.remove(clock); null
        }
        // The wheel offers 1 to 10 minutes.
        authed("UpdateMyClockGeneralSetting") { c ->
            c.user.alarm.moreSleep = c.long("moreSleep")?.toInt()?.takeIf { it in 1..10 }
                ?: throw Fail(400, "稍后提醒需在1到10分钟之间")
            null
        }
        // The catalogue; the default clock's tone is the chosen one.
        authed("GetClockData") { c ->
            val a = c.user
            bean(AlarmClockSoundsResult.serializer(), AlarmClockSoundsResult(tones.map {
                AlarmClockSoundsResult.DetailsData(it.id, it.name, toneUrl(it), a.alarm.defaultClock.chooseClockId == it.id,
                    unlocked(a, it), it.payType, it.price)
            }))
        }
        authed("UnlockClock") { c ->
            val a = c.user
            val tone = tone(c.long("id")) ?: throw Fail(400, "铃声不存在")
            if (unlocked(a, tone)) throw Fail(400, "该铃声已解锁")
            a.shop.pay(tone.price, tone.payType)
            a.alarm.unlocked += tone.id
            null
        }
    }

    /** /sounds/toneN.wav: one second of the tone's pitch. */
    private fun toneWav(tone: Tone): ByteArray {
        val rate = 8000
        val pcm = ByteArrayOutputStream()
        for (i in 0 until rate) {
            val v = (sin(2 * PI * tone.hertz * i / rate) * 8000).toInt()
            pcm.write(v and 0xff); pcm.write(v shr 8 and 0xff)
        }
        return Sounds.wav(pcm.toByteArray())
    }
}
