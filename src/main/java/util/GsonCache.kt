package util

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

/** Gson instances made once and shared, by name ("defaultGson", "delegateGson"). */
object GsonCache {
    val gsonMap: MutableMap<String, Gson> = ConcurrentHashMap()
}
