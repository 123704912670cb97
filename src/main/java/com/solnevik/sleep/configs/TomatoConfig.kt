/*
 * Runs a tomato timer's stage cycle on top of one named store that holds the current state, focus
 * round, start time and recorded stages. changeToNextState only moves currentState to its next
 * value. performState then acts on that value: it stamps or clears startTime, appends a finished
 * stage to the JSON list and posts EventBus events. Callers therefore call changeToNextState
 * before performState, while addFocusIndex starts the next round at state 1.
 */
package com.solnevik.sleep.configs

import com.solnevik.sleep.beans.event.FocusingRefreshEvent
import com.solnevik.sleep.beans.event.TomatoCompleteEvent
import com.solnevik.sleep.beans.event.TomatoStateChangeEvent
import com.solnevik.sleep.beans.req.EndTomatoBody
import com.solnevik.sleep.nets.NetHelper
import app.alarm.DateUtils
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import util.FocusEndDialogBinding

object TomatoConfig {

    val config by lazy {
        FocusEndDialogBinding.getInstance("config_tomato")
    }

    /** The store under the accessor names callers use. */
    @JvmName("configOf") fun getConfig() = config

    @JvmName("storeOf") fun getStore() = config

    // Positive states start timing; negative states close the running stage and record it
    val tomatoCount: Int
        get() = config.getInt("tomato_count", 2)
    /**
     * Defaults to 1, the focus state, when nothing has been stored.
     */
    var currentState: Int
        get() = config.getInt("current_state", 1)
        set(value) = config.putInt("current_state", value)
    /**
     * Zero-based round counter. With the default tomatoCount of 2, rounds 0 and 1 exist and round
     * 1 is the last.
     */
    var focusIndex: Int
        get() = config.getInt("focus_index", 0)
        set(value) = config.putInt("focus_index", value)
    val tomatoTime: Int
        get() = config.getInt("tomato_time", 25)
    val shortRestTime: Int
        get() = config.getInt("short_rest_time", 5)
    val longRestTime: Int
        get() = config.getInt("long_rest_time", 10)
    var startTime: String
        get() = config.getString("start_time", "")
        set(value) = config.putString("start_time", value)
    /**
     * Defaults to 0, so a -1 stage recorded before this is stored gets a realDuration of 0.
     */
    val selectedMinute: Int
        get() = config.getInt("selected_minute", 0)
    /** The picker's first choice of a tomato length, in minutes. */
    val initialMinute: Int
        get() = tomatoTime
    var stageJson: String
        get() = config.getString("stage_json", "")
        set(value) = config.putString("stage_json", value)


    /** The stage and focus round under the getter names the progress view calls. */
    @JvmName("currentStateOf")
    fun getCurrentState(): Int = currentState

    @JvmName("focusIndexOf")
    fun getFocusIndex(): Int = focusIndex

    /**
     * Sets state 1 before incrementing, so performState stamps a fresh start time for the new
     * round.
     */
    fun addFocusIndex() {
        currentState = 1
        focusIndex++
        "focusIndexAdd = $focusIndex".log()
        performState()
    }

    fun performState() {
         "TomatoConfig.currentState -- performState = $currentState".log()
        // States 1, 2 and 3 behave alike. A value with no branch, such as 0, reaches only the
        // change event at the end.
        when (currentState) {

            1 -> {
                startTime = DateUtils.nowTimestamp
                EventBus.getDefault().post(FocusingRefreshEvent())
            }

            2, 3 -> {
                startTime = DateUtils.nowTimestamp
                EventBus.getDefault().post(FocusingRefreshEvent())
            }

            -2 -> {
                // The short rest is recorded at its configured length rather than the elapsed
                // time; the default of 5 minutes gives 300 seconds.
                val endTime = DateUtils.nowTimestamp
                saveStage(
                    EndTomatoBody.SleepData(
                        status = 2,
                        time = endTime,
                        beforeTime = startTime,
                        realDuration = shortRestTime * 60
                    )
                )

                startTime = ""
            }

            -1 -> {
                val end = DateUtils.nowTimestamp
                saveStage(
                    EndTomatoBody.SleepData(
                        status = 1,
                        time = end,
                        beforeTime = startTime,
                        realDuration =  selectedMinute * 60
                    )
                )
                startTime = ""
            }

            -3 -> {
                val now = Calendar.getInstance()
                val start = DateUtils.parseDate(startTime, DateUtils.dateTimeFormat)
                // Example: a long rest started 12 minutes ago gives 720 seconds, which exceeds the
                // default 10 minutes and is recorded as 600.
                var duration = ((now.timeInMillis - start.timeInMillis) / 1000).toInt()
                // Recorded duration is capped at the long rest length
                if (duration > longRestTime * 60) {
                    duration = longRestTime * 60
                }
                saveStage(
                    EndTomatoBody.SleepData(
                        status = 3,
                        time = DateUtils.formatDateTimeStr(now),
                        beforeTime = startTime,
                        realDuration = duration
                    )
                )
                // With startTime cleared, no stage is being timed until a positive state stamps it
                // again.
                startTime = ""
                EventBus.getDefault().post(TomatoCompleteEvent())
            }
        }
        // Posted after every branch, and also for states that have no branch.
        EventBus.getDefault().post(TomatoStateChangeEvent())
    }

    /**
     * With tomatoCount 2, index 0 gives 0 >= 1, which is false, and index 1 gives true.
     */
    fun isLastFocus() = focusIndex >= tomatoCount - 1

    /** The same test, read as a property by the tomato page. */
    val isLastFocus: Boolean
        @JvmName("isLastFocusOf") get() = isLastFocus()

    fun changeToNextState() {
         "TomatoConfig.currentState -- changeToNextState = $currentState".log()
        // From -1 the cycle picks a long rest (3) after the last focus round and a short rest (2)
        // otherwise. Any state not listed, including -2 and -3, returns to focus 1 without
        // changing focusIndex.
        when (currentState) {

            -1 -> {
                currentState = if (isLastFocus()) {
                    3
                } else {
                    2
                }
            }

            1 -> {
                currentState = -1
            }

            2 -> {
                currentState = -2
            }

            3 -> {
                currentState = if (isLastFocus()) {
                    -3
                } else -2
            }

            else -> {
                currentState = 1
            }
        }
    }

    /**
     * Each call decodes the whole stored list, appends one entry and re-encodes it. An empty
     * string counts as no stages.
     */
    fun saveStage(sleepData: EndTomatoBody.SleepData) {
        val stages =
            if (stageJson.isEmpty()) mutableListOf() else stageJson.fromJson<MutableList<EndTomatoBody.SleepData>>()
        stages.add(sleepData)
        stageJson = stages.toJson()
    }

    private inline fun <reified T> String.fromJson(): T =
        NetHelper.KTJson.decodeFromString<T>(this)

    private inline fun <reified T : Any> T.toJson(): String =
        NetHelper.KTJson.encodeToString<T>(this)


    /** The stored stages and the stage saver under the names the focus pages use. */
    val stages: MutableList<EndTomatoBody.SleepData>
        @JvmName("stagesOf") get() = getStages()

    fun addStage(sleepData: EndTomatoBody.SleepData) = saveStage(sleepData)

    /**
     * Decodes a new list on every call, so changes to the returned list are kept only if they are
     * written back through saveStage.
     */
    fun getStages(): MutableList<EndTomatoBody.SleepData> {
        return if (stageJson.isEmpty()) mutableListOf() else stageJson.fromJson<MutableList<EndTomatoBody.SleepData>>()
    }


}

/**
 * File-private, so this string log helper can be used only inside this file.
 */
private fun String.log() = AppConfig.log(this)
