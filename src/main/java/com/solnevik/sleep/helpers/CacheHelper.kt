package com.solnevik.sleep.helpers

import storage.KeyValueStore

object CacheHelper {

    private val config = lazy {
        KeyValueStore.getInstance("cache_config")
    }

    /**
     * Contents live only in memory for the life of the process. Null keys and values are accepted.
     */
    private val cacheMap = lazy {
        hashMapOf<Any?,Any?>()
    }

    fun getCacheMap(): HashMap<Any?, Any?> {
        return cacheMap.value
    }

    fun getConfig(): KeyValueStore {
        return config.value
    }

    /** The in-memory cache under the name its readers use. */
    val memoryCache: HashMap<Any?, Any?> get() = cacheMap.value

    fun memoryCache(): HashMap<Any?, Any?> = cacheMap.value

    // The stored cache, reached as storage.preferences, storage().preferences or diskCache.kv.
    val storage: CacheHelper get() = this

    fun storage(): CacheHelper = this

    val diskCache: CacheHelper get() = this

    val preferences: KeyValueStore get() = config.value

    val kv: KeyValueStore get() = config.value
}
