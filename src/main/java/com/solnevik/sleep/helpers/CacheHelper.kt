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
}
