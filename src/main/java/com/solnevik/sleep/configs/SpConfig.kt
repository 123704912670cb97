/*
 * Exposes three named key-value stores and a push-token property, and decodes a calendar JSON
 * response into its vacation map.
 */
package com.solnevik.sleep.configs

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.CalendarDataResult
import util.FocusEndDialogBinding
import util.GsonCache

object SpConfig {

    val config by lazy {
        FocusEndDialogBinding.getInstance("sp_config")
    }

    /**
     * Declared with = rather than by, so this is a Lazy wrapper and callers reach the store
     * through .value.
     */
    val noClearConfig = lazy {
        FocusEndDialogBinding.getInstance("no_clear_config")
    }

    val calendarConfig by lazy {
        FocusEndDialogBinding.getInstance("calendar_config")
    }

    @JvmName("configOf") fun getConfig() = config
    fun getPrefs() = config

    /** The Umeng push token, bound to the account at login. */
    var uToken: String
        get() = config.getString("u_token", "")
        set(value) = config.putString("u_token", value)

    /**
     * Returns null for null or empty input. Otherwise it returns the map held at
     * data.vacationsData.data, which is null if any level is absent.
     */
    fun parseVacationData(jsonData: String?): Map<String, String>? {
        if (jsonData.isNullOrEmpty()) {
            return null
        }
        // The anonymous TypeToken subclass keeps the generic BaseResult<CalendarDataResult> type,
        // which erasure would otherwise drop.
        val type = object : TypeToken<BaseResult<CalendarDataResult>>() {}.type
        // Prefer the delegate Gson, else a cached default one created on first use
        val gson = GsonCache.gsonMap["delegateGson"]
            ?: GsonCache.gsonMap["defaultGson"]
            ?: GsonBuilder().serializeNulls().disableHtmlEscaping().create().also {
                GsonCache.gsonMap["defaultGson"] = it
            }
        val bean: BaseResult<CalendarDataResult> = gson.fromJson(jsonData, type)
        return bean.data?.vacationsData?.data
    }
}
