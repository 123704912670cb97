/*
 * Wraps a single SoundPoolCompat instance as a singleton that loads audio samples by file path and
 * plays them as looping streams, keyed by the MD5 of each sample's URL. A caller runs init()
 * first. It then calls load() to get a sample id through a callback, and playBySampleId() to cache
 * that id and start a stream. addToPlaying(item, ...) keeps a parallel list of playing items,
 * capped at MAX like the stream list. The caches and lists are shared mutable state held without
 * locks. stopAll() unloads samples but keeps the pool, while release() frees the pool, so init()
 * must run again before anything plays.
 */
package com.solnevik.sleep.helpers

import com.olekdia.soundpool.SoundPoolCompat
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.NetHelper
import java.util.concurrent.atomic.AtomicBoolean
import me.simple.ktx.getMd5

object SoundHelper {

    /**
     * Cap for both playingStreamIds and playingItems: once three entries are held, adding another
     * evicts the oldest.
     */
    const val MAX = 3
    private const val VOLUME = 0.5f
    /**
     * Null until init() and again after release(). Every use goes through ?., so calls do nothing
     * while it is null.
     */
    private var soundPool: SoundPoolCompat? = null
    /**
     * Fallback load callback, invoked when no per-load callback was stored for a sample id. Both
     * the init() listener and the playOther() listener use it.
     */
    var onLoaded: ((sampleId: Int) -> Unit)? = null
    var lastStreamID = -1//用于记录单个播放的StreamID,以便停止

    private val playingStreamIds = arrayListOf<Int>()
    val playingItems = arrayListOf<WhiteNoiseResult.DetailsData>()

    /**
     * Set true when a stream starts and by resume(), false by pause(). toggle() reads it to choose
     * between pausing and resuming.
     */
    var isPlaying = AtomicBoolean(false)

    var recommendIsPlaying = AtomicBoolean(false)
    var optionalIsPlaying = AtomicBoolean(false)

    private val soundIdCache = hashMapOf<String, Int>()//<url md5, sample id>
    private val streamIdCache = hashMapOf<String, Int>()//<url md5, stream id>
    /**
     * Filled only by the playOther() listener and read by stopOther().
     */
    private val otherSoundCache = hashMapOf<Int, Int>()//<other, streamId>
    private val otherPending = hashMapOf<Int, Int>()//<sampleId, other>
    private val loadCallbacks = hashMapOf<Int, (sampleId: Int) -> Unit>()//<sampleId, onLoaded>

    fun init() {
        if (soundPool == null) {
            soundPool = SoundPoolCompat(App.context, 100, 100000).apply {
                setOnLoadCompleteListener(object : SoundPoolCompat.OnLoadCompleteListener {
                    override fun onLoadComplete(
                        soundPool: SoundPoolCompat,
                        sampleId: Int,
                        isSuccess: Boolean,
                        errorMsg: String?
                    ) {
                        LogHelper.debug("sampleId -- ${sampleId}")
                        if (!errorMsg.isNullOrEmpty()) {
                            debugToast("errorMsg -- ${errorMsg}")
                        }
                        // The callback that load() stored for this sample receives this (else
                        // onLoaded). It fires even when errorMsg is set, so callers must handle
                        // failed sample ids.
                        (loadCallbacks.remove(sampleId) ?: onLoaded)?.invoke(sampleId)
                    }
                })
            }
        }
    }

    fun playButton() {
    }

    /**
     * 记录已加载的sampleId并播放
     *
     * */
    fun playBySampleId(
        sampleId: Int,
        url: String,
        playOne: Boolean,
        error: () -> Unit = { }
    ) {
        // The URL's MD5 is the key shared with load(), setVolume() and stop(), so each of them
        // must receive the same URL string.
        val md5 = url.getMd5()
        soundIdCache[md5] = sampleId
        play(sampleId, md5, playOne, error)
    }

    /**
     * Delivers a sample id to onLoaded, either at once from soundIdCache or later from the pool's
     * load-complete listener. A null or empty url shows a toast and returns before onLoading runs.
     * soundIdCache is filled only by playBySampleId(), so a URL that was loaded but never played
     * is loaded again from path.
     */
    fun load(
        url: String?,
        path: String,
        playOne: Boolean = true,
        error: () -> Unit = {},
        onLoading: () -> Unit = {},
        onLoaded: (sampleId: Int) -> Unit
    ) {
        if (url.isNullOrEmpty()) {
            showTopToast("音频链接不能为空")
            return
        }
        onLoading()
        val md5 = url.getMd5()
        if (soundIdCache.containsKey(md5)) {
            val id = soundIdCache[md5] ?: return
            onLoaded(id)
        } else {
            // Stored under the sample id that load() returns, where the init() listener reads it
            // when loading completes, so each load's completion reaches its own callback.
            soundPool?.load(path)?.let { loadCallbacks[it] = onLoaded }
        }
    }

    /**
     * In single mode, the stream in lastStreamID is stopped before the new one starts. In mixed
     * mode, each URL's stream id is kept in streamIdCache for setVolume() and stop(). A -1 stream
     * id calls error() and returns, leaving isPlaying unchanged.
     */
    private fun play(
        sampleId: Int,
        md5: String,
        playOne: Boolean = true,
        error: () -> Unit
    ) {
        //先把之前的stop掉
        //播放新的
        if (playOne) {
            if (lastStreamID != -1) {
                soundPool?.stop(lastStreamID)
            }
            val streamID = play(sampleId, VOLUME)
            if (streamID != -1) {
                lastStreamID = streamID
            } else {
                error()
                return
            }
            // Single-mode streams also pass through the MAX cap, so they count toward the tracked
            // stream ids.
            addToPlaying(streamID)
        } else {
            val streamID = play(sampleId, VOLUME)
            if (streamID != -1) {
                streamIdCache[md5] = streamID
            } else {
                error()
                return
            }
            addToPlaying(streamID)
        }

        isPlaying.set(true)
    }

    /**
     * 添加到播放列表
     *
     * */
    private fun addToPlaying(streamId: Int) {
        // Example: with ids [4, 7, 9] and new id 12, stream 4 is stopped and the list becomes [7,
        // 9, 12].
        if (playingStreamIds.size >= MAX) {
            //停止第一个
            soundPool?.stop(playingStreamIds.first())
            //移除第一个
            playingStreamIds.removeFirst()
        }
        //添加新的进去
        playingStreamIds.add(streamId)
    }

    private fun play(soundId: Int, volume: Float): Int {
        // A null pool yields -1, which the caller above treats as a failed play.
        return soundPool?.play(soundId, volume, volume, -1, 1f) ?: -1
    }

    /**
     * 调节播放音量
     *
     * @param url
     * @param volume
     * */
    fun setVolume(url: String?, volume: Float) {
        if (url.isNullOrEmpty()) return
        val md5 = url.getMd5()
        // Only streams started in mixed mode are in streamIdCache, so single-mode playback is not
        // adjusted here, and unknown URLs return silently.
        if (!streamIdCache.containsKey(md5)) return
        val streamId = streamIdCache[md5]!!
        setVolume(streamId, volume)
    }

    /**
     * 调节播放音量
     *
     * @param streamId
     * @param volume
     * */
    private fun setVolume(streamId: Int, volume: Float) {
        soundPool?.setVolume(streamId, volume, volume)
    }

    fun pause() {
        // autoPause and autoResume act on the whole pool rather than on one stream id.
        soundPool?.autoPause()
        isPlaying.set(false)
    }

    fun resume() {
        soundPool?.autoResume()
        isPlaying.set(true)
    }

    /**
     * 全部停止，销毁资源
     *
     * */
    fun stopAll() {
        // Stops mixed-mode streams, then every tracked stream (the two sets of ids may overlap),
        // then unloads every cached sample. The pool itself stays usable, and otherSoundCache and
        // lastStreamID are left unchanged.
        streamIdCache.map { soundPool?.stop(it.value) }
        playingStreamIds.forEach {
            soundPool?.stop(it)
        }
        soundIdCache.map { soundPool?.unload(it.value) }
        streamIdCache.clear()
        soundIdCache.clear()
        playingStreamIds.clear()
        playingItems.clear()
    }

    /**
     * 清空缓存，释放资源
     * */
    fun release() {
        soundIdCache.clear()
        streamIdCache.clear()
        playingStreamIds.clear()
        playingItems.clear()
        // Until init() runs again, every other call does nothing, because soundPool is null.
        soundPool?.release()
        soundPool = null
    }

    /**
     * 通过链接，来停止对应的资源
     *
     */
    fun stop(url: String?) {
        if (url.isNullOrEmpty()) {
            showTopToast("音频链接不能为空")
            return
        }
        val md5 = url.getMd5()
        // Only mixed-mode streams can be stopped by URL. The id stays in streamIdCache and
        // playingStreamIds after stopping.
        val streamId = streamIdCache[md5]
        if (streamId != null) {
            soundPool?.pause(streamId)
            soundPool?.stop(streamId)
        }
    }

    /**
     *
     * 触发切换播放状态
     *
     */
    fun toggle() {
        //判断是否存在播放资源
        if (playingItems.isEmpty()) return

        // Because of the early return above, playOther() streams alone never make toggle() act.
        if (isPlaying.get()) {
            pause()
            isPlaying.set(false)
        } else {
            resume()
            isPlaying.set(true)
        }
    }

    /**
     * 在播放列表中，移除指定的资源
     *
     */
    fun removeInPlaying(item: WhiteNoiseResult.DetailsData) {
        // The item is removed even when its stream id is unknown. The stream is not stopped; it is
        // only dropped from MAX tracking, so it is no longer evicted by addToPlaying().
        playingItems.remove(item)
        try {
            val md5 = item.url.orEmpty().getMd5()

            val streamId = streamIdCache[md5] ?: return

            playingStreamIds.remove(streamId)
        } catch (e: Throwable) {
            NetHelper.showError(e)
        }
    }

    /**
     * 添加到播放列表
     *
     * */
    fun addToPlaying(
        item: WhiteNoiseResult.DetailsData,
        playOne: Boolean,
        onRemove: (item: WhiteNoiseResult.DetailsData) -> Unit = {}
    ) {
        // Single mode replaces the whole list with this item. Example in mixed mode: items [A, B,
        // C] plus D clears A's flags, passes A to onRemove, and leaves [B, C, D].
        if (playOne) {
            playingItems.clear()
            playingItems.add(item)
        } else {
            //添加到已选播放列表
            item.apply {
                if (playingItems.size >= MAX) {
                    //移除第一个
                    playingItems.first().let {
                        //恢复状态
                        it.isSelected = false
                        it.isPlaying = false
                        onRemove(it)
                    }
                    //移除第一个
                    playingItems.removeFirst()
                }
                //添加新的进去
                playingItems.add(item)
            }
        }
    }

    /**
     * Loads a raw resource id and, once it has loaded, plays it and records the stream under that
     * id for stopOther(). init() runs first so that the pool exists.
     */
    fun playOther(id: Int) {
        init()
        // This replaces the listener set in init(). Afterwards, load() completions go here and are
        // passed on to onLoaded.
        soundPool?.setOnLoadCompleteListener(object : SoundPoolCompat.OnLoadCompleteListener {
            override fun onLoadComplete(
                soundPool: SoundPoolCompat,
                sampleId: Int,
                isSuccess: Boolean,
                errorMsg: String?
            ) {
                // Sample ids not started here go to onLoaded and not to loadCallbacks, so
                // callbacks stored by load() are not invoked while this listener is installed.
                val other = otherPending.remove(sampleId)
                if (other == null) {
                    onLoaded?.invoke(sampleId)
                    return
                }
                otherSoundCache[other] = soundPool.play(sampleId, -1)
            }
        })
        // The pending entry is keyed by the sample id that load() returns, which the listener
        // above looks up on completion.
        soundPool?.load(id)?.let { otherPending[it] = id }
    }

    fun stopOther(id: Int) {
        // Does nothing for an id never played through playOther(). The cache entry is kept after
        // stopping.
        val sampleId = otherSoundCache[id] ?: return
        soundPool?.stop(sampleId)
    }
}
