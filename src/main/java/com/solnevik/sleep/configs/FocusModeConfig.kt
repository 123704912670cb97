package com.solnevik.sleep.configs

import util.FocusEndDialogBinding

object FocusModeConfig {

    /**
     * These values live in the "focus_mode_config" store, which is opened on first use.
     */
    val config by lazy {
        FocusEndDialogBinding.getInstance("focus_mode_config")
    }

    /** The store under the accessor name callers use. */
    @JvmName("configOf") fun getConfig() = config

    val planSeconds: Int
        get() = config.getInt("plan_seconds", 0)
    val modeType: Int
        get() = config.getInt("mode_type", 0)
    val startTime: String
        get() = config.getString("start_time", "")
    /**
     * An empty start time, the default, means no focus session has been started.
     */
    fun hasStartTime() = startTime.length > 0

    val isLightOpen: Boolean
        get() = config.getBoolean("light_is_open", false)
    val canShake: Boolean
        get() = config.getBoolean("can_shake", true)

    /** The store these values live in, for the callers that write them. */
    fun storage() = config
    val normalType: Int
        get() = config.getInt("normal_type", -1)
    val dynamicEnable: Boolean
        get() = config.getBoolean("dynamic_enable", true)
    /** The same flag under the name the focus page reads. */
    val isDynamicEnable: Boolean
        @JvmName("isDynamicEnableOf") get() = dynamicEnable

    /** title_id, read and written as a property by the focus page. */
    var titleId: Long
        get() = config.getLong("title_id", 0L)
        @JvmName("titleIdOf") set(value) = setTitleId(value)

    /**
     * title_id is written only here, and this object exposes no getter for it.
     */
    fun setTitleId(titleId:Long) {
        config.preferences.edit().putLong("title_id", titleId).apply()
    }


}
