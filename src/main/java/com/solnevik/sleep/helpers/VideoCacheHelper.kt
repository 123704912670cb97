/*
 * Turns media URLs into a local cached file path or a proxy URL, using a VideoCacheServer that is
 * built on first use. Its cache sits in a "video-cache" folder under external storage when that is
 * available, and under the app cache otherwise. A KeyValueStore named "video_cache_config" holds
 * the chosen background's JSON under "use_item", and several members are aliases for those two
 * things.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.os.Environment
import videocache.Md5FileNameGenerator as ViewBindings
import cachefile.FileCachePolicy
import cachestorage.SourceInfoStorage
import com.solnevik.sleep.App
import videocache.EmptyHeadersInjector as DensityUtils
import kvstore.KeyValueStore
import videocache.VideoCacheConfig
import videocache.VideoCacheLog
import videocache.VideoCacheServer
import java.io.File

object VideoCacheHelper{
    /**
     * Built on first access, so App.contextHolder must already supply a context by then.
     */
    val cacheProxy: VideoCacheServer by lazy {
        val context: Context = App.contextHolder.getContext()
        val sourceInfoStorage = SourceInfoStorage(context)
        val cacheDir: File = getVideoCacheDir(context)

        VideoCacheServer(
            VideoCacheConfig(
                cacheDir,
                ViewBindings(),
                FileCachePolicy(),
                sourceInfoStorage,
                DensityUtils()
            )
        )
    }

    val config by lazy {
        KeyValueStore.withId("video_cache_config")
    }
    /**
     * A cached file wins: it is touched and its absolute path returned. Otherwise a live proxy
     * gives its proxy URL. For example, an uncached URL with the proxy down comes back unchanged.
     */
    fun resolveUrl(url:String):String{
        val proxy = cacheProxy
        var path = url
        if (proxy.getCacheFile(url).exists()) {
            val file = proxy.getCacheFile(url)
            proxy.touchFile(file)
            path = file.absolutePath
        } else {
            if (proxy.isAlive()) {
                path = proxy.getProxyUrl(url)
            }
        }
        return path
    }

    fun getProxyUrl(url: String): String = resolveUrl(url)

    /**
     * A missing entry returns "".
     */
    fun useItemName() = config.getString("use_item") ?: ""

    /** The chosen background, as the JSON the sleeping page stores ("" for the default one). */
    fun getUseItem() = useItemName()

    val kv get() = config

    /** The cache proxy, under the name the background picker preloads through. */
    val cache get() = cacheProxy

    /** The background last chosen (its JSON, "" for none), that the picker scrolls back to. */
    val lastSelectedUrl: String get() = useItemName()

    /**
     * If the state lookup throws a NullPointerException, the state is treated as "", which counts
     * as not mounted. The fallbacks run in order: the external folder when mounted and creatable,
     * then context.cacheDir, then a path built from the package name. The returned "video-cache"
     * child is not created here.
     */
    private fun getVideoCacheDir(context: Context): File {
        var externalStorageState: String?
        try {
            externalStorageState = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            externalStorageState = ""
        }
        var appCacheDir: File? =
            (if (Environment.MEDIA_MOUNTED == externalStorageState) getExternalCacheDir(context) else null)
                ?: context.cacheDir
        if (appCacheDir == null) {
            val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
            VideoCacheLog.logger.warn("Can't define system cache directory! '" + cacheDirPath + "%s' will be used.")
            appCacheDir = File(cacheDirPath)
        }
        return File(appCacheDir, "video-cache")
    }

    private fun getExternalCacheDir(context: Context): File? {
        val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
        val appCacheDir = File(File(dataDir, context.packageName), "cache")
        // If the folder is missing and mkdirs fails, null is returned, so the caller falls back to
        // internal storage.
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            VideoCacheLog.logger.warn("Unable to create external cache directory")
            return null
        }
        return appCacheDir
    }
}
