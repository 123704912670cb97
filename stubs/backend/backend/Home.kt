// Stand-in for the app's server: what the home shows besides the target: the treasure box and its
// new-label, the activity list, the dream ball, and the home's pop-up pictures.
package backend

import com.solnevik.sleep.beans.resp.ActivityResult
import com.solnevik.sleep.beans.resp.BoxResult
import com.solnevik.sleep.beans.resp.DreamBallResult
import com.solnevik.sleep.beans.resp.PopPicResult
import java.time.LocalDateTime
import java.util.WeakHashMap

object Home {
    /** The box's groups: a title and its entries (name, the app route it opens). */
    private val box = listOf(
        "我的" to listOf("勋章" to "medal", "排行榜" to "ranking", "背包" to "backpackage", "商店" to "store"),
        "工具" to listOf("闹钟" to "alarmclock", "睡眠目标" to "target", "挑战" to "challenges")
    )

    /** The accounts that have opened the box since its entries were last changed. */
    private val boxSeen = WeakHashMap<Account, Boolean>()

    /** An account stays new for three days: the new-user offer's pop-up is shown to it until then. */
    private const val NEW_USER_DAYS = 3L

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
        // The dream ball holds what the account's sleeps stored; StopSleepNew stores none here, so it holds none.
        authed("GetSleepStorageData") { bean(DreamBallResult.serializer(), DreamBallResult(emptyList(), emptyList())) }
        // The new-user offer's picture while the account is new and not VIP; otherwise there is none to show.
        authed("GetPopWindowPicture") { c ->
            if (c.user.createTime.plusDays(NEW_USER_DAYS).isBefore(LocalDateTime.now())) throw Fail(400, "暂无弹窗")
            bean(PopPicResult.serializer(), PopPicResult(newUser = PopPicResult.Pic("")))
        }
    }
}
