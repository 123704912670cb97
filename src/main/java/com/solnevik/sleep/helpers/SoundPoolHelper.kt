/*
 * Plays a button-click sound through one lazily built SoundPool of up to two streams. The raw
 * sound is loaded on the first play and its id is recorded under a string key and under its
 * resource id. Nothing plays while KVConfig's sound setting is off.
 */
package com.solnevik.sleep.helpers

import android.media.SoundPool
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper

object SoundPoolHelper {
    private val soundIds: HashMap<String, Int> = HashMap()

    /** Loaded sound ids by raw resource. */
    val soundIdMap: HashMap<Int, Int> = HashMap()

    private val mSoundPool: SoundPool by lazy {
        val soundPool: SoundPool = SoundPool.Builder()
            .setMaxStreams(2)
            .build()
        return@lazy soundPool
    }

    fun loadSounds() {
        // SoundPool loads asynchronously, so the very first play may be silent until loading
        // finishes.
        soundIds["sound_btn"] = mSoundPool.load(App.instance!!, R.raw.sound, 1)
        soundIdMap[R.raw.sound] = soundIds["sound_btn"]!!
    }

    fun playButtonSound() {
        if (!KVConfig.isSoundEnabled()) return
        if (!soundIds.containsKey("sound_btn")) {
            loadSounds()
        }
        try {
            val soundSource = soundIds["sound_btn"] ?: return
            mSoundPool.play(soundSource, 0.5f, 0.5f, -1, 0, 1f)
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }
}
