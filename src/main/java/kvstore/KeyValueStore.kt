package kvstore

import util.SharedPrefs

/** Opens the named key-value store: the app's SharedPrefs file of that name. */
object KeyValueStore {
    fun withId(id: String): SharedPrefs = SharedPrefs.getInstance(id)
}
