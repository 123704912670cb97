/*
 * Keeps the app's settings in one private SharedPreferences file, kv_config, opened on first use
 * through App.getContext(). KVStore serves reads by delegating to the wrapped prefs and also acts
 * as its own Editor, saving each put as it is made. KVConfig hands out that single store under
 * many names for Kotlin and Java callers, and wraps single keys as typed properties and functions
 * with their defaults. The server config is the one value that is decoded from stored JSON and
 * then held in memory.
 */
package com.solnevik.sleep.configs

import android.content.Context
import android.content.SharedPreferences
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.resp.ConfigResult
import com.solnevik.sleep.nets.NetHelper
import kotlinx.serialization.decodeFromString

/**
 * A key-value store that reads like SharedPreferences and writes at once, like MMKV: each put is
 * saved when it is made, so apply() and commit() after it are harmless.
 */
class KVStore(private val prefs: SharedPreferences) : SharedPreferences by prefs, SharedPreferences.Editor {
    /**
     * Each put opens its own editor and queues it with apply(), which updates the in-memory values
     * at once and writes the file in the background; returning this lets calls chain as they would
     * on an Editor.
     */
    override fun putString(key: String?, value: String?) = apply { prefs.edit().putString(key, value).apply() }
    override fun putStringSet(key: String?, values: MutableSet<String>?) =
        apply { prefs.edit().putStringSet(key, values).apply() }
    override fun putInt(key: String?, value: Int) = apply { prefs.edit().putInt(key, value).apply() }
    override fun putLong(key: String?, value: Long) = apply { prefs.edit().putLong(key, value).apply() }
    override fun putFloat(key: String?, value: Float) = apply { prefs.edit().putFloat(key, value).apply() }
    override fun putBoolean(key: String?, value: Boolean) = apply { prefs.edit().putBoolean(key, value).apply() }
    /**
     * Takes effect at once, like the puts; clear empties every key in kv_config.
     */
    override fun remove(key: String?) = apply { prefs.edit().remove(key).apply() }
    override fun clear() = apply { prefs.edit().clear().apply() }
    /**
     * Each put has already applied its change, so commit only reports true and apply has nothing
     * left to do.
     */
    override fun commit() = true
    override fun apply() {}

    fun encode(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * Empties the whole kv_config file, the sys_config JSON included; a config that KVConfig has
     * already decoded stays in memory until the field is set again.
     */
    fun clearAll() {
        clear()
    }
}

/** The app's main key-value store and the typed settings kept in it. */
object KVConfig {

    /**
     * Created on first access, so App.getContext() must already return a context by then; the
     * JvmName keeps this getter from taking the name getStore, which the JvmStatic function below
     * uses.
     */
    @get:JvmName("storeValue") private val store by lazy { KVStore(App.getContext().getSharedPreferences("kv_config", Context.MODE_PRIVATE)) }

    // The store under each name its callers use.
    @get:JvmName("kvValue") val kv: KVStore get() = store
    /**
     * These getters get a JvmName because Kotlin would otherwise name them getMmkv, getPrefs,
     * getPreferences and getEditor, the same JVM signatures as the JvmStatic functions further
     * down; mKv and sp have no such twin.
     */
    @get:JvmName("mmkvValue") val mmkv: KVStore get() = store
    @get:JvmName("prefsValue") val prefs: KVStore get() = store
    @get:JvmName("preferencesValue") val preferences: KVStore get() = store
    @get:JvmName("editorValue") val editor: KVStore get() = store
    val mKv: KVStore get() = store
    val sp: KVStore get() = store
    /**
     * Static entry points for Java callers; every one of them returns the same store.
     */
    @JvmStatic fun kv() = store
    @JvmStatic fun getKv() = store
    @JvmStatic fun mmkv() = store
    @JvmStatic fun getMmkv() = store
    @JvmStatic fun getMMKV() = store
    @JvmStatic fun prefs() = store
    @JvmStatic fun getPrefs() = store
    @JvmStatic fun preferences() = store
    @JvmStatic fun getPreferences() = store
    @JvmStatic fun editor() = store
    @JvmStatic fun getEditor() = store
    @JvmStatic fun edit() = store
    @JvmStatic fun storage() = store
    @JvmStatic fun getStorage() = store
    @JvmStatic fun getStore() = store

    @JvmStatic
    fun clearAll() = store.clearAll()

    /** The server's app settings, read from the stored GetSysConfig reply until set. */
    @get:JvmName("configValue")
    var config: ConfigResult? = null
        get() {
            // While the field is null, every read looks up sys_config. A missing or empty value, a
            // reply that fails to decode, or one whose data is null all leave it null, and the
            // next read tries again. Once a non-null result is held, the store is not read again.
            // Assigning config only changes this in-memory value and does not write sys_config.
            if (field == null) {
                val json = store.getString("sys_config", "")
                if (!json.isNullOrEmpty()) {
                    // The stored text is the whole reply envelope, so data is taken out of
                    // BaseResult after decoding with NetHelper.json; runCatching turns any
                    // decoding error into null.
                    field = runCatching { NetHelper.json.decodeFromString<BaseResult<ConfigResult>>(json).data }.getOrNull()
                }
            }
            return field
        }
    val appConfig: ConfigResult? get() = config
    /**
     * This getConfig is why the config getter above is renamed to configValue.
     */
    @JvmStatic fun getConfig() = config
    @JvmStatic fun getConfigResult() = config

    // Background (game) music, on unless turned off.
    var musicEnabled: Boolean
        get() = store.getBoolean("bg_music_is_open", true)
        set(value) { store.putBoolean("bg_music_is_open", value) }
    /**
     * All six aliases read or write bg_music_is_open; a key that was never written reads as true.
     */
    @JvmStatic fun isSoundOn() = musicEnabled
    @JvmStatic fun setSoundOn(on: Boolean) { musicEnabled = on }
    @JvmStatic fun isBgMusicOpen() = musicEnabled
    @JvmStatic fun setBgMusicOpen(on: Boolean) { musicEnabled = on }
    @JvmStatic fun isBackgroundMusicOn() = musicEnabled
    @JvmStatic fun setBackgroundMusicOn(on: Boolean) { musicEnabled = on }

    // The button click sound, written by the settings switches under btn_sound_is_open.
    @JvmStatic fun isBtnSoundOpen() = store.getBoolean("btn_sound_is_open", true)
    /**
     * Aliases of isBtnSoundOpen; both give true until the key is written.
     */
    @JvmStatic fun isButtonSoundOn() = isBtnSoundOpen()
    @JvmStatic fun isSoundEnabled() = isBtnSoundOpen()

    // Recording of sleep talk and snores while sleeping.
    var isOpenSpeechRecord: Boolean
        get() = store.getBoolean("speech_record_is_open", false)
        set(value) { store.putBoolean("speech_record_is_open", value) }
    /**
     * Off until set: a key that was never written reads as false.
     */
    @JvmStatic fun isRecordOpen() = isOpenSpeechRecord
    @JvmStatic fun setRecordOpen(open: Boolean) { isOpenSpeechRecord = open }
    @JvmStatic fun isRecordOn() = isOpenSpeechRecord
    @JvmStatic fun isMicrophoneEnabled() = isOpenSpeechRecord

    var isPermissionAsked: Boolean
        get() = store.getBoolean("record_permission_asked", false)
        set(value) { store.putBoolean("record_permission_asked", value) }
    /**
     * Reads permission_requested, a key apart from record_permission_asked above, so the two flags
     * change independently.
     */
    @JvmStatic fun isPermissionRequested() = store.getBoolean("permission_requested", false)

    @JvmStatic fun isOAID() = store.getBoolean("oaid_requested", false)
    @JvmStatic fun setOAID(requested: Boolean) { store.putBoolean("oaid_requested", requested) }

    // "Don't remind me again" of the charging advice.
    @JvmStatic fun isChargeAdviceIgnored() = store.getBoolean("charge_not_notify", false)
    @JvmStatic fun hasShownChargeAdvice() = isChargeAdviceIgnored()
    @JvmStatic fun isPreview() = isChargeAdviceIgnored()

    // The time the last sleep was cancelled ("yyyy-MM-dd HH:mm:ss"); SleepCheckTask reads it.
    @JvmStatic fun setSleepCancelDate(date: String) { store.putString("cancel_sleep_date", date) }
    /**
     * Both aliases store the same cancel_sleep_date key.
     */
    @JvmStatic fun setLastCancelTime(date: String) = setSleepCancelDate(date)
    @JvmStatic fun setCancelSleepTime(date: String) = setSleepCancelDate(date)

    /**
     * A key that was never written gives "15" here and "" for the wallpaper path; the elvis only
     * turns the platform's nullable String into a non-null one.
     */
    val napDuration: String get() = store.getString("nap_duration", "15") ?: "15"
    val wallpaperPath: String get() = store.getString("wallpaper_path", "") ?: ""

    /**
     * Setting null removes the key, as SharedPreferences does for putString, so the next read
     * gives the empty default.
     */
    var whiteListResult: String?
        get() = store.getString("white_list_result", "")
        set(value) { store.putString("white_list_result", value) }
    val whiteListApp: String? get() = store.getString("white_list_app", "")
    @JvmStatic fun getAppsJson() = whiteListApp
    @JvmStatic fun getWhiteListJson() = whiteListApp

    var donateResidueNum: Long
        get() = store.getLong("donate_residue_num", 0L)
        set(value) { store.putLong("donate_residue_num", value) }
    var donateCloseTime: String
        get() = store.getString("donate_close_time", "") ?: ""
        set(value) { store.putString("donate_close_time", value) }
}
