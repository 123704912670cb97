package storage

/** The named key-value store (util.SharedPrefs) under the name CacheHelper imports. */
typealias KeyValueStore = util.SharedPrefs
