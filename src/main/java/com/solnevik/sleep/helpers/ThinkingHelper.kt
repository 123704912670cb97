/*
 * Sends analytics events to the ThinkingAnalytics SDK held in sdk. Each event method builds a
 * JSONObject, or a map of strings, and passes it to one of the two core track overloads. Those
 * overloads log the event under the "SleepLog" tag and hand it to the SDK inside runSafely, so any
 * Throwable goes to NetHelper.reportError and never reaches the caller. Many members are
 * alternative names that forward unchanged to one builder. Sleep events read the current target
 * through SleepHelper.withTarget, and login reads UserSession, falling back to the user stored in
 * prefs.
 */
package com.solnevik.sleep.helpers

import android.util.Log
import app.alarm.DateUtils
import app.alarm.UserSession
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import com.solnevik.sleep.beans.others.BuyItem
import com.solnevik.sleep.beans.resp.DynamicBackgroundResult
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.beans.resp.User
import com.solnevik.sleep.configs.FocusModeConfig
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.services.AutoStopService
import jsonutils.jsonObjectOf
import kotlinx.serialization.decodeFromString
import org.json.JSONArray
import org.json.JSONObject

object ThinkingHelper {
    /** The helper itself, for callers that reach it as an instance. */
    val instance: ThinkingHelper get() = this



    /**
     * Null until assigned from outside this object. Every send uses ?., so events tracked before
     * then are logged and then dropped.
     */
    var sdk: ThinkingAnalyticsSDK? = null

    /**
     * Returns the same nullable sdk, so callers must handle null.
     */
    fun getTDInstance(): ThinkingAnalyticsSDK? = sdk

    fun log(msg:String){
        Log.d("SleepLog","数数 --  $msg")
    }

    /**
     * If the session has no user, the JSON stored under "user" is decoded and cached in
     * UserSession, so later calls skip the decode. This decode runs outside runSafely, so
     * malformed JSON throws to the caller.
     */
    fun login() {
        log("login")
        var user: User? = UserSession.user
        if (user == null) {
            val string = KVConfig.prefs().getString("user", "")
            // A missing or empty stored string leaves user null, and no login is sent.
            if (string.isNullOrEmpty()) {
                user = null
            } else {
                user = NetHelper.json.decodeFromString<User>(string)
                UserSession.user = user
            }
        }
        if (user != null) {
            // A user whose id is null logs in with "".
            sdk?.login(user.id ?: "")
        }
    }

    /**
     * 路由
     * @param uiPath 路由路径
     * @param fromUiPath 来源路由路径
     */
    fun uiLaunch(uiPath: String, fromUiPath: String?) {
        val map = HashMap<String, String>()
        // The key is added only when fromUiPath is non-empty, so null and "" both omit
        // from_ui_path. That check is also what makes the !! hold.
        if (fromUiPath.isNullOrEmpty().not()) map["from_ui_path"] = fromUiPath!!
        map["ui_path"] = uiPath
        track("ui_lauch", map)
    }

    fun uiClick(element: String, fromUiPath: String?) {
        val map = HashMap<String, String>()
        if (fromUiPath.isNullOrEmpty().not()) map["from_ui_path"] = fromUiPath!!
        map["element_path"] = element
        track("ui_click", map)
    }

    fun logout(action: String) = track("logout", jsonObjectOf("action" to action))

    /**
     * The block runs with this helper as its receiver, so it can call track directly. Any
     * Throwable, Errors included, is reported and swallowed; nothing is rethrown.
     */
    fun runSafely(block: ThinkingHelper.() -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    /**
     * 睡眠管理
     */
    fun startSleep() {
        // with(target) makes realStartTime, realEndTime and isOpenClock resolve on the sleep
        // target that withTarget passes in.
        SleepHelper.withTarget { target -> with(target) {
            // Seconds from the target start to now. For example, a target of 23:00:00 and a
            // current time of 23:05:30 give 330000 / 1000 = 330. The value is negative before the
            // target, and integer division truncates.
            val dif = (System.currentTimeMillis() - DateUtils.parseDate(realStartTime, DateUtils.dateTimeFormat).timeInMillis) / 1000
            val useItem = VideoCacheHelper.useItemName()
            // The chosen background is stored as JSON, and "" means none, which sends
            // sleep_blackground as "". Decoding runs outside runSafely, so bad JSON throws to the
            // caller.
            val background = if (useItem.isEmpty()) null else NetHelper.json.decodeFromString<DynamicBackgroundResult.DetailsData>(useItem)
            track("start_sleep", jsonObjectOf(
                "alarm_on" to (isOpenClock ?: false),
                "record_on" to KVConfig.isRecordOn(),
                "sleep_target" to realStartTime,
                "sleep_diff" to dif,
                "getup_target" to realEndTime,
                "sleep_blackground" to (background?.name ?: "")))
        } }
    }

    fun stopSleep(result:StopSleepResult) {
        val action = result.toAction()
        SleepHelper.withTarget { target -> with(target) {
            // Exactly one "stop_sleep" event fires per call. Without detailsData it carries only
            // the action and the two targets; with detailsData it is the fuller event below.
            if (result.detailsData == null) {
                track("stop_sleep", jsonObjectOf("action" to action, "sleep_target" to realStartTime, "getup_target" to realEndTime))
            }
            val detailsData = result.detailsData
            detailsData?.let {
                // Actual start (sleepData.startTime) minus the target start, in ms. For example,
                // 23:10:00 against 23:00:00 gives 600000, which is sent as sleep_diff 600.
                val d1 = DateUtils.parseDate(sleepData?.startTime, DateUtils.dateTimeFormat).timeInMillis - DateUtils.parseDate(realStartTime, DateUtils.dateTimeFormat).timeInMillis
                // Now minus the target wake time, in ms. It becomes getup_diff in seconds and is
                // positive when sleep stops after the target.
                val d2 = (System.currentTimeMillis() - DateUtils.parseDate(realEndTime, DateUtils.dateTimeFormat).timeInMillis)
                // start_suc and stop_suc are true only for an interval under 600: 599 gives true
                // and 600 gives false. unlock_guest is the first guest's name, or "" when there is
                // none.
                track("stop_sleep", jsonObjectOf("action" to action,
                    "start_suc" to (it.startTimeIntervalSeconds < 600),
                    "stop_suc" to (it.endTimeIntervalSeconds < 600),
                    "sleep_target" to realStartTime,
                    "sleep_diff" to d1 / 1000,
                    "getup_target" to realEndTime,
                    "getup_diff" to (d2 / 1000),
                    "unlock_guest" to (it.guest?.firstOrNull()?.name?:"")))
            }
        } }
    }

    /**
     * This is the core send path: it logs the object, then passes that same object to the SDK.
     */
    fun track(name: String, obj: JSONObject) = runSafely {
        log("$name -- $obj")
        sdk?.track(name, obj)
    }

    /**
     * Copies each entry into a new JSONObject, so every property is sent as a string.
     */
    fun track(name: String, map: Map<String, String>) = runSafely {
        val jsonObj = JSONObject()
        map.forEach { (key, value) -> jsonObj.put(key, value) }
        log("$name -- $jsonObj")
        sdk?.track(name, jsonObj)
    }

    /** checkCounter under the name the store's buy dialog calls it by. */
    fun track(
        action: String, type: String, coinNeed: Int?, maoNeed: Int?, zuanNeed: Int?, vipNeed: Boolean?,
        buyItems: List<BuyItem>?, buyNum: Int = 1
    ) = checkCounter(action, type, coinNeed, maoNeed, zuanNeed, vipNeed, buyItems, buyNum)

    /** checkCounter for the cashier desk: scene is the action, source the type. */
    fun trackCashierDesk(scene: String, source: String, coin: Int, mao: Int, vip: Boolean, items: List<BuyItem>) =
        checkCounter(scene, source, coinNeed = coin, maoNeed = mao, vipNeed = vip, buyItems = items)

    /**
     * Builds "check_counter". action, type and buy_num are always present. Each need is added only
     * when non-null, so "absent" and 0 stay distinct. For example, coinNeed 50 with an empty
     * buyItems list gives {action, type, coin_need:50, buy_items:[], buy_num:1}.
     */
    fun checkCounter(
        action: String,
        type: String,
        coinNeed: Int? = null,
        maoNeed: Int? = null,
        zuanNeed: Int? = null,
        vipNeed: Boolean? = null,
        buyItems: List<BuyItem>? = null,
        buyNum: Int = 1
    ) {
        val obj = jsonObjectOf("action" to action, "type" to type)
        if (coinNeed != null) obj.put("coin_need", coinNeed)
        if (maoNeed != null) obj.put("mao_need", maoNeed)
        if (zuanNeed != null) obj.put("zuan_need", zuanNeed)
        if (vipNeed != null) obj.put("vip_need", vipNeed)
        if (buyItems != null) {
            val array = JSONArray()
            // Each BuyItem becomes one object, via toJsonObject, in list order.
            buyItems.forEach { array.put(it.toJsonObject()) }
            obj.put("buy_items", array)
        }
        obj.put("buy_num", buyNum)
        track("check_counter", obj)
    }

    /** The counter event under the name the purchase dialogs call, with its arguments in order. */
    fun track(action: String, type: String, coinNeed: Int?, maoNeed: Int?, zuanNeed: Int?, vipNeed: Boolean?, buyItems: List<BuyItem>?) =
        checkCounter(action, type, coinNeed, maoNeed, zuanNeed, vipNeed, buyItems)

    /**
     * Every field is always sent, whichever alias was called.
     */
    fun startCamp(action: String, postReply: String, type: String, picNum: Int, wordNum: Int, isVoice: Boolean) = track(
        "start_camp",
        jsonObjectOf(
            "action" to action,
            "post_reply" to postReply,
            "type" to type,
            "pic_num" to picNum,
            "word_num" to wordNum,
            "is_voice" to isVoice
        )
    )

    // The names the community pages call the camp event by; all go through startCamp.

    fun trackPost(action: String, postReply: String, type: String, picNum: Int, wordNum: Int, isVoice: Boolean) =
        startCamp(action, postReply, type, picNum, wordNum, isVoice)

    fun trackPublish(action: String, postReply: String, type: String, picNum: Int, wordNum: Int, isVoice: Boolean) =
        startCamp(action, postReply, type, picNum, wordNum, isVoice)

    fun trackPostAction(action: String, postReply: String, type: String, picNum: Int, wordNum: Int, isVoice: Boolean) =
        startCamp(action, postReply, type, picNum, wordNum, isVoice)

    fun track(action: String, postReply: String, type: String, picNum: Int, wordNum: Int, isVoice: Boolean) =
        startCamp(action, postReply, type, picNum, wordNum, isVoice)

    /** runSafely under the name the pages call it by. */
    fun trackWithTry(block: ThinkingHelper.() -> Unit) = runSafely(block)


    /**
     * 白噪音管理
     * @param list 白噪音列表
     */
    /** noiseFunction under the name the white-noise lists call it by. */
    fun track(list: List<String>) = noiseFunction(list)

    /**
     * Builds "noise_function" with a fixed action. noise_details lists the names in the order
     * given.
     */
    fun noiseFunction(list: List<String>) {
        val obj = jsonObjectOf("action" to "播放")
        // listType codes 1 to 4 each pick a label. Any other code falls back to the same label as
        // 1.
        obj.put("noise_type", when(MixerAudioPlayer.listType()){
            1 -> "自由选择"
            2 -> "官方推荐"
            3 -> "喜欢列表"
            4 -> "用户创作"
            else -> "自由选择"
        })
        val array = JSONArray()
        list.forEach { array.put(it) }
        obj.put("noise_details", array)
        // Reads the "close_sound_checked" pref, which is false when unset.
        obj.put("noise_timer", KVConfig.prefs().getBoolean("close_sound_checked", false))
        // Reports whether AutoStopService is running at the moment of the call.
        obj.put("noise_sleep", AutoStopService.running)
        track("noise_function", obj)
    }

    /**
     * 领取小费
     * @param coinAdd 领取数量
     * @param isDouble 双倍领取
     * @param tip 领取小费
     */
    fun getTips(action: String, coinAdd: Long?, isDouble: Boolean?, tip: HostelResult.ReceiveTip?) {
        // coin_add and is_double are sent only when non-null. A tip adds three fields at once,
        // because put returns the same object.
        val obj = jsonObjectOf("action" to action)
        if (coinAdd != null) obj.put("coin_add", coinAdd)
        if (isDouble != null) obj.put("is_double", isDouble)
        if (tip != null) {
            obj.put("coin_num", tip.nowNum).put("coin_limit", tip.ceilingNum).put("coin_speed", tip.outputNum)
        }
        track("get_tips", obj)
    }

    /**
     * 入住信息
     * @param dormId 宿舍id
     * @param dormName 宿舍名称
     * @param sleepNum 入住人数
     * @param sleepTime 入住时间
     * @param dormCap 宿舍容量
     * @param dormNum 宿舍房间总数
     * @param dormPwd 是否设置房间密码
     * @param dormLevel 房间等级
     * @param dormType 房间类型
     */
    fun dormitory(action: String,dormId: String, dormName: String, sleepNum: Int?, sleepTime: String?, dormCap: Int, dormNum: Int, dormPwd: Boolean, dormLevel: Int?, dormType: String) {
        // put returns the same JSONObject, so the chain keeps building the one object.
        val obj = jsonObjectOf("action" to action)
            .put("dorm_id", dormId).put("dorm_name", dormName)
        if (sleepNum != null) obj.put("sleep_num", sleepNum)
        // For a null sleepTime, org.json's put removes the key, so the event then has no
        // sleep_time.
        obj.put("sleep_time", sleepTime).put("dorm_cap", dormCap).put("dorm_num", dormNum)
            .put("dorm_pwd", dormPwd)
        // dorm_level is omitted when null, while dorm_type is always sent.
        if (dormLevel != null) obj.put("dorm_level", dormLevel)
        obj.put("dorm_type", dormType)
        track("dormitory", obj)
    }

    /** The dormitory event under the name the dormitory pages call. */
    fun trackDormitory(type: String, id: String, name: String, active: Int?, sleepTime: String?, userMaxNum: Int, userNowNum: Int, hasPsw: Boolean, level: Int?, sleepType: String) =
        dormitory(type, id, name, active, sleepTime, userMaxNum, userNowNum, hasPsw, level, sleepType)


    /**
     * 宾客费用
     * @param guest 宾客
     * @param coin 金币消耗
     */
    fun guestFee(action: String,guest: String, coin: Int, mao: Int, boxNum: Int) = track(
        "guest_fee",
        jsonObjectOf(
            "action" to action,
            "guest" to guest,
            "coin" to coin,
            "mao" to mao,
            "box_num" to boxNum
        )
    )

    /**
     * 宾客列表
     * @param guestName 宾客名称
     */
    fun guest(action: String, guestNum: Int? = null, guestName: String? = null) {
        val obj = jsonObjectOf("action" to action)
        if (guestNum != null) obj.put("guest_num", guestNum)
        // A null guestName removes the key through org.json's put, rather than sending null.
        obj.put("guest_name", guestName)
        track("guest_list", obj)
    }

    /**
     * 专注功能
     * @param setFocusTime 专注时间
     * @param focusTime 实际专注
     */
    fun focusFunction(
        action: String,
        setFocusTime: Int,
        focusTime: Int? = null,
        musicOn: Boolean,
        screenOn: Boolean,
        isSuccess: Boolean? = null,
        isReward: Boolean? = null,
        isUseProp: Boolean? = null,
        propNum: Int? = null
    ) {
        // Optional fields go in only when non-null; set_focus_time, music_on, screen_on and mode
        // are always sent.
        val obj = jsonObjectOf("action" to action)
        obj.put("set_focus_time", setFocusTime)
        if (focusTime != null) obj.put("focus_time", focusTime)
        obj.put("music_on", musicOn).put("screen_on", screenOn)
        if (isSuccess != null) obj.put("is_success", isSuccess)
        if (isReward != null) obj.put("is_reward", isReward)
        if (isUseProp != null) obj.put("is_use_prop", isUseProp)
        if (propNum != null) obj.put("prop_num", propNum)
        // modeType 1 wins first; otherwise normalType picks the label. For example, modeType 2
        // with normalType 0 gives the third label, and normalType 5 gives the last.
        obj.put("mode", FocusModeConfig.run {
            when {
                modeType == 1 -> "严格模式"
                normalType == -1 -> "番茄钟"
                normalType == 0 -> "倒计时"
                else -> "正计时"
            }
        })
        track("focus_function", obj)
    }

    /** focusFunction for a start or a give-up, and for an end with its result, as FocusModeActivity calls them. */
    fun trackFocusAction(action: String, setFocusTime: Int, musicOn: Boolean, screenOn: Boolean) =
        focusFunction(action, setFocusTime, musicOn = musicOn, screenOn = screenOn)

    /**
     * Passes every result field, so none is omitted.
     */
    fun trackFocusResult(
        action: String, setFocusTime: Int, focusTime: Int, musicOn: Boolean, screenOn: Boolean,
        isSuccess: Boolean, isReward: Boolean, isUseProp: Boolean, propNum: Int
    ) = focusFunction(action, setFocusTime, focusTime, musicOn, screenOn, isSuccess, isReward, isUseProp, propNum)

    // The names the pages call for an event with no property or one value (sent as "value");
    // all go through track.

    fun track(name: String) = track(name, JSONObject())

    /**
     * A null value sends no properties; otherwise the value's toString goes under "value", so
     * track("x", 3) sends {"value":"3"}. The inner call passes a JSONObject, so it resolves to the
     * JSONObject overload and not back to this one. A JSONObject or Map<String, String> argument
     * picks those more specific overloads instead of this one.
     */
    fun track(name: String, value: Any?) =
        track(name, if (value == null) JSONObject() else JSONObject().put("value", value.toString()))

    fun trackEvent(name: String, value: Any?) = track(name, value)

    fun trackClick(name: String, value: Any?) = track(name, value)

    fun trackPage(name: String, value: Any?) = track(name, value)

    fun trackPageShow(name: String, value: Any?) = track(name, value)

    fun trackPageView(name: String, value: Any?) = track(name, value)

    fun trackShow(name: String, value: Any?) = track(name, value)

    fun trackView(name: String, value: Any?) = track(name, value)

    fun trackAddAlarm(name: String, value: Any?) = track(name, value)

    fun trackEventWithValue(name: String, value: Any?) = track(name, value)

    fun trackButtonClick(name: String, value: Any?) = track(name, value)

    fun reportClick(name: String, value: Any?) = track(name, value)

    fun reportPageView(name: String, value: Any?) = track(name, value)

    fun report(name: String, value: Any?) = track(name, value)

    fun eventShowGRoom(name: String, value: Any?) = track(name, value)

    fun eventShowGRoomStyle(name: String, value: Any?) = track(name, value)

    fun clickAlarmTab(name: String, value: Any?) = track(name, value)

    fun trackEnter(name: String, value: Any?) = track(name, value)

    /**
     * With a JSONObject argument this is chosen over trackEvent(name, Any?), so the properties are
     * sent as they are instead of as a string.
     */
    fun trackEvent(name: String, obj: JSONObject) = track(name, obj)


    /**
     * 房客名单
     * @param action 展现 / 入住
     * @param guestNum 名单上的客人数
     * @param name 入住的客人
     */
    fun trackGuestList(action: String, guestNum: Int = 0, name: String = "") =
        track("guest_list", jsonObjectOf("action" to action, "guest_num" to guestNum, "guest_name" to name))

    /**
     * 收取住客奖励
     * @param action 收取 / 收取全部
     */
    fun trackGuestAward(action: String, guestName: String, tipNum: Int, goldNum: Int, rewardNum: Int) =
        track(
            "guest_award",
            jsonObjectOf(
                "action" to action, "guest_name" to guestName, "tip_num" to tipNum,
                "gold_num" to goldNum, "reward_num" to rewardNum
            )
        )
    /**
     * Same as stopSleep: exactly one "stop_sleep" event.
     */
    fun trackSleepEnd(result: StopSleepResult) = stopSleep(result)


    /** The app start, sent when the launcher hands over to login or home. */
    fun trackLaunch() = track("app_launch")

    /** A self-discipline sleep has started. */
    fun onSleepStart() = track("sleep_start")
}
