// Stand-in for the app's server: what the My page and its settings pages read and keep per account:
// the push toggles and whether the account has taken a keeper's reward.
package backend

import com.solnevik.sleep.beans.req.PushConfigBody
import com.solnevik.sleep.beans.resp.GetVipRewardDataResult
import com.solnevik.sleep.beans.resp.PushConfigResult
import java.util.WeakHashMap

object Settings {
    /** The push toggles each account saved; one that never saved has all of them on. */
    private val pushConfigs = WeakHashMap<Account, PushConfigResult>()

    fun register() = with(Backend) {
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
