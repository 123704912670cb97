package storage

/** The named key-value store (util.SharedPrefs) under the name CacheHelper imports. */
typealias KeyValueStore = util.SharedPrefs

/** The same store under the name the white noise playlist imports. */
typealias PreferenceStore = util.SharedPrefs
