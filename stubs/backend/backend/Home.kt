// Stand-in for the app's server: what the home shows besides the target: the treasure box and its
// new-label, the activity list, a kept night's coins and the dream ball, and the home's pop-up pictures.
package backend

import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.beans.resp.BoxResult
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.EstimateRewardResult
import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import java.time.LocalDateTime
import java.util.WeakHashMap

object Home {
    /** The box's groups: a title and its entries (name, the app route it opens). */
    private val box = listOf(
        "我的" to listOf("勋章" to "medal", "排行榜" to "ranking", "背包" to "backpackage", "商店" to "store"),
        "工具" to listOf("梦境球" to "dreamball", "闹钟" to "alarmclock", "睡眠目标" to "target", "挑战" to "challenges")
    )

    /** The accounts that have opened the box since its entries were last changed. */
    private val boxSeen = WeakHashMap<Account, Boolean>()

    /** An account stays new for three days: the new-user offer's pop-up is shown to it until then. */
    private const val NEW_USER_DAYS = 3L

    /** A kept night's 金币 when it starts by bedtime; a later start earns its share of the planned window. */
    const val NIGHT_GOLD = 20
    /** A start later than this after bedtime stores half the night's coins in the dream ball. */
    private const val LATE_SECONDS = 600L
    /** The most of the dream ball's coins one kept night started in time unlocks. */
    private const val UNLOCK_A_NIGHT = 10

    /** The coins each account's dream ball holds. */
    private val ball = WeakHashMap<Account, Int>()

    /** What a sleep earns if it is kept: coins paid, coins stored in the dream ball, coins unlocked from it. */
    class Earned(val paid: Int, val stored: Int, val unlocked: Int)

    private fun earned(a: Account, sleep: Sleep): Earned {
        val gold = NIGHT_GOLD * sleep.percentage / 100
        val stored = if (sleep.lateSeconds > LATE_SECONDS) gold / 2 else 0
        return Earned(gold - stored, stored, if (stored == 0) minOf(ball[a] ?: 0, UNLOCK_A_NIGHT) else 0)
    }

    /** A stopped sleep's earnings, paid to the account and its dream ball when it was kept. */
    fun settle(a: Account, sleep: Sleep): Earned {
        if (sleep.result != StopSleepResult.SLEEP_SUCCESS) return Earned(0, 0, 0)
        val e = earned(a, sleep)
        ball[a] = (ball[a] ?: 0) + e.stored - e.unlocked
        a.shop.gold += e.paid + e.unlocked
        return e
    }

    /** The coins as the reward lists show them (showType 2 with the dream ball's icon); none when there are none. */
    fun coins(num: Int, showType: Int = 1, maxNum: Int? = null) =
        if (num > 0) listOf(RewardResult.Reward("金币", "", num, showType, maxNum)) else emptyList()

    fun register() = with(Backend) {
        authed("GetTreasureChestData") {
            bean(BoxResult.serializer(), BoxResult(box.map { (title, entries) ->
                BoxResult.DetailsData(title, entries.map { (name, path) -> BoxResult.Detail(name, "", "", "ylmjld://app/$path") })
            }))
        }
        authed("GetTreasureChestNewLabel") { c -> obj("isNew" to (boxSeen[c.user] != true)) }
        authed("SetTreasureChestStatus") { c -> boxSeen[c.user] = true; null }
        // Two running activities: a web page on this server and the rankings page; the first is labelled new.
        authed("GetActivityList") {
            val now = LocalDateTime.now()
            val start = now.minusDays(1).format(Backend.DATE_TIME)
            val end = now.plusDays(30).format(Backend.DATE_TIME)
            bean(ActivityResult.serializer(), ActivityResult(false, listOf(
                ActivityResult.DetailsData(1, "", 2, Backend.base + "activity/early-sleep", start, end, true),
                ActivityResult.DetailsData(2, "", 1, "ylmjld://app/ranking", start, end, false)
            )))
        }
        // The dream ball: what the next kept night started in time unlocks (of the most it may), and all it holds.
        authed("GetSleepStorageData") { c ->
            val stored = ball[c.user] ?: 0
            bean(DreamBallResult.serializer(), DreamBallResult(coins(minOf(stored, UNLOCK_A_NIGHT), 1, UNLOCK_A_NIGHT), coins(stored, 2)))
        }
        // The estimate of tonight: the running sleep's earnings if it is kept, or those of a sleep started now.
        authed("GetRewardData") { c ->
            val a = c.user
            val now = c.time()
            val sleep = a.sleeping ?: a.target.windowAfter(now, sleepDayOnly = false)!!
                .let { Sleep(0, now, it.first, it.second, a.target.isSleepDay(it)) }
            val e = earned(a, sleep)
            bean(EstimateRewardResult.serializer(), EstimateRewardResult(
                isTarget = sleep.sleepDay, percentage = sleep.percentage,
                sleepData = a.sleeping?.let {
                    EstimateRewardResult.SleepData(startTime = it.start.format(DATE_TIME), planEndTime = it.planEnd.format(DATE_TIME),
                        canGetUpTime = it.getUpFrom.format(DATE_TIME), startTimeIntervalSeconds = it.lateSeconds.toInt())
                },
                clockTime = a.target.clockTime, isOpenClock = a.target.isOpenClock,
                reward = coins(e.paid), unlockStorage = coins(e.unlocked, 2), storage = coins(e.stored, 2)
            ))
        }
        // The new-user offer's picture while the account is new and not VIP; otherwise there is none to show.
        authed("GetPopWindowPicture") { c ->
            if (c.user.createTime.plusDays(NEW_USER_DAYS).isBefore(LocalDateTime.now())) throw Fail(400, "暂无弹窗")
            bean(PopPicResult.serializer(), PopPicResult(newUser = PopPicResult.Pic("")))
        }
    }
}
