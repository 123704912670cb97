/*
 * Holds shared playback state for the music pages. This includes one lazily built SoundCompat
 * player, atomic initialized and released flags, per-track volume and level maps keyed by
 * DetailsData, and a lazily opened preference store.
 */
package com.solnevik.sleep.pages.music

import audio.SoundCompat
import com.solnevik.sleep.App
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import prefs.toSpConfig
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object MusicHelper {
    /**
     * 声音播放
     */
    val soundCompat: SoundCompat by lazy { SoundCompat(App.context, 100) }

    /**
     * 是否已初始化
     */
    val initialized = AtomicBoolean(false)

    /**
     * 是否已释放
     */
    val released = AtomicBoolean(false)

    /**
     * 音量配置
     */
    val trackVolumes = HashMap<WhiteNoiseResult.DetailsData, Int>()

    /**
     * 音量等级
     */
    val trackLevels = HashMap<WhiteNoiseResult.DetailsData, Int>()

    val spConfig by lazy { "record_playing_config".toSpConfig() }

    fun setVolume(streamId: Int, volume: Float) {
        // The same value goes to the left and right channels, so the stream keeps a centered
        // balance.
        soundCompat.setVolume(streamId, volume, volume)
    }
}
