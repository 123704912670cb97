/*
 * Plays a looping, center-cropped video as a view background, taken either from a bundled raw
 * resource or from a URL sent through a caching proxy. Both companion helpers set the data source
 * first and then call startPlayback, passing a callback that starts the player. startPlayback
 * marks the view as started, turns on looping, prepares asynchronously and runs its callback once
 * the player reports it is prepared. The init flag is shared by stop and isPrepared: stop calls
 * the player's stop only while the flag is set, then clears it.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.VideoCacheHelper
import com.yqritc.scalablevideoview.ScalableType
import com.yqritc.scalablevideoview.ScalableVideoView

class DynamicBackgroundView : ScalableVideoView {
    companion object {
        /**
         * 背景
         */
        @JvmStatic
        fun playRaw(view: DynamicBackgroundView) = with(view) {
            setRawData(R.raw.static_bg)
            startPlayback { mMediaPlayer.start() }
        }

        @JvmStatic
        fun playUrl(view: DynamicBackgroundView, url: String) = with(view) {
            // The player reads the proxy's URL rather than the original, so the video is fetched
            // through VideoCacheHelper's cache.
            val proxyUrl = VideoCacheHelper.cacheProxy.getProxyUrl(url)
            setDataSource(proxyUrl)
            startPlayback { mMediaPlayer.start() }
        }
    }

    /**
     * Set at the start of startPlayback, before preparation finishes, so isPrepared can be true
     * while the player is still preparing.
     */
    var init = false

    fun play(url: String) = playUrl(this, url)

    /** Stops a playback that was started; a view that never played is left as it is. */
    fun stop() {
        if (init) mMediaPlayer.stop()
        init = false
    }
    /** The same state, starter and player under the names the focus page uses. */
    val isPrepared: Boolean
        get() = init

    val mediaPlayer: MediaPlayer
        get() = mMediaPlayer

    fun prepare(onStart: () -> Unit) = startPlayback(onStart)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 开始播放
     */
    fun startPlayback(onStart: () -> Unit) {
        init = true
        setLooping(true)
        mMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer?) {
                onStart.invoke()
            }
        })
        // Returns at once, and the callback runs later from onPrepared. A data source must already
        // be set, as playRaw and playUrl do, before this call.
        mMediaPlayer.prepareAsync()
        setScalableType(ScalableType.CENTER_CROP)
    }
}
