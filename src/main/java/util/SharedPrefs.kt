package util

import android.content.Context
import android.content.SharedPreferences
import com.solnevik.sleep.App
import java.util.concurrent.ConcurrentHashMap

/** A named SharedPreferences file with typed reads and writes; one instance per name. */
class SharedPrefs private constructor(val prefs: SharedPreferences) {

    val preferences: SharedPreferences get() = prefs

    fun getString(key: String, defValue: String = ""): String = prefs.getString(key, defValue) ?: defValue
    fun getInt(key: String, defValue: Int = 0) = prefs.getInt(key, defValue)
    fun getLong(key: String, defValue: Long = 0L) = prefs.getLong(key, defValue)
    fun getBoolean(key: String, defValue: Boolean = false) = prefs.getBoolean(key, defValue)

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun put(key: String, value: Any?) {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            else -> putString(key, value?.toString())
        }
    }

    /** Writes at once, for a value that must be on disk before the process may die. */
    fun commit(key: String, value: String?) = prefs.edit().putString(key, value).commit()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun clear() = prefs.edit().clear().apply()

    companion object {
        private val instances = ConcurrentHashMap<String, SharedPrefs>()

        @JvmStatic
        fun getInstance(name: String): SharedPrefs = instances.getOrPut(name) {
            SharedPrefs(App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE))
        }
    }
}

/** The configs' other name for the same store. */
typealias FocusEndDialogBinding = SharedPrefs
