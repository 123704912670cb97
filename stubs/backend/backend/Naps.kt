// Stand-in for the app's server: naps ("small sleeps"), timed or free, started, stopped with their
// length, and rated.
package backend

import com.solnevik.sleep.beans.req.NapStartBody
import com.solnevik.sleep.beans.req.NapStatusBody
import com.solnevik.sleep.beans.resp.IsNapResult
import com.solnevik.sleep.beans.resp.NapResult
import java.time.Duration
import java.time.LocalDateTime
import java.util.WeakHashMap

/** One nap; a timed one plans [planSeconds], a free one counts up (0). */
class Nap(val id: Long, val start: LocalDateTime, val planSeconds: Long, val type: Int) {
    var end: LocalDateTime? = null
    var quality = NapStatusBody.STATUS_NULL
    val seconds get() = maxOf(0L, Duration.between(start, end ?: start).seconds)

    fun bean() = NapResult(id, 1, null, if (end == null) planSeconds else seconds, start.format(Backend.DATE_TIME),
        (end ?: start.plusSeconds(planSeconds).takeIf { type == NapStartBody.TYPE_TIMING })?.format(Backend.DATE_TIME))
}

class NapLog {
    var running: Nap? = null
    val kept = ArrayList<Nap>()
}

object Naps {
    /** The lengths the timing page offers, 10 to 90 minutes. */
    private val timedSeconds = 600L..5400L
    /** A nap shorter than this is not kept, and so not rated (as the end dialog says). */
    private const val KEPT_SECONDS = 600

    private val logs = WeakHashMap<Account, NapLog>()
    private fun log(a: Account) = logs.getOrPut(a) { NapLog() }
    private val none = NapResult(status = -1, sleepSeconds = 0)

    fun register() = with(Backend) {
        authed("GetIsSmallSleep") { c -> bean(IsNapResult.serializer(), IsNapResult(log(c.user).running != null)) }
        // A second nap while one runs is answered with status -1, as the pages read it.
        authed("StartSmallSleep") { c ->
            val log = log(c.user)
            if (log.running != null) return@authed bean(NapResult.serializer(), none)
            val type = c.str("type")?.toIntOrNull() ?: NapStartBody.TYPE_TIMING
            val plan = c.long("planSeconds") ?: 0
            when (type) {
                NapStartBody.TYPE_TIMING -> if (plan !in timedSeconds) throw Fail(400, "小憩时长需在10到90分钟之间")
                NapStartBody.TYPE_FREE -> {}
                else -> throw Fail(400, "小憩类型错误")
            }
            val nap = Nap(state.nextId(), c.time(), if (type == NapStartBody.TYPE_FREE) 0 else plan, type)
            log.running = nap
            bean(NapResult.serializer(), nap.bean())
        }
        authed("StopSmallSleep") { c ->
            val log = log(c.user)
            val nap = log.running ?: return@authed bean(NapResult.serializer(), none)
            nap.end = later(c.time(), nap.start)
            log.running = null
            if (nap.seconds >= KEPT_SECONDS) log.kept += nap
            bean(NapResult.serializer(), nap.bean())
        }
        authed("SetSmallSleepQuality") { c ->
            val quality = c.str("sleepQuality")?.toIntOrNull()
            if (quality == null || quality !in NapStatusBody.STATUS_BAD..NapStatusBody.STATUS_GOOD) throw Fail(400, "请先选择睡眠质量哦~")
            val nap = log(c.user).kept.find { it.id == c.long("id") } ?: throw Fail(400, "小憩记录不存在")
            nap.quality = quality
            null
        }
    }
}
