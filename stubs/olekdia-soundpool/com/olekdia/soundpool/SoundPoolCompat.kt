// Stand-in for olekdia's SoundPoolCompat (not served): the platform SoundPool behind the calls the
// app makes, with a load listener that is told of success or failure.
package com.olekdia.soundpool

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

class SoundPoolCompat(private val context: Context, maxStreams: Int, @Suppress("UNUSED_PARAMETER") bufferSize: Int) {

    private val pool: SoundPool = SoundPool.Builder()
        .setMaxStreams(maxStreams)
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        .build()

    interface OnLoadCompleteListener {
        fun onLoadComplete(soundPool: SoundPoolCompat, sampleId: Int, isSuccess: Boolean, errorMsg: String?)
    }

    fun setOnLoadCompleteListener(listener: OnLoadCompleteListener?) {
        pool.setOnLoadCompleteListener { _, sampleId, status ->
            listener?.onLoadComplete(this, sampleId, status == 0, if (status == 0) null else "load failed: $status")
        }
    }

    /** Loads a sound file. */
    fun load(path: String): Int = pool.load(path, 1)

    /** Loads a raw resource. */
    fun load(resId: Int): Int = pool.load(context, resId, 1)

    fun play(soundId: Int, leftVolume: Float, rightVolume: Float, loop: Int, rate: Float): Int =
        pool.play(soundId, leftVolume, rightVolume, 1, loop, rate)

    fun play(soundId: Int, loop: Int): Int = play(soundId, 1f, 1f, loop, 1f)

    fun stop(streamId: Int) = pool.stop(streamId)

    fun pause(streamId: Int) = pool.pause(streamId)

    fun setVolume(streamId: Int, leftVolume: Float, rightVolume: Float) = pool.setVolume(streamId, leftVolume, rightVolume)

    fun autoPause() = pool.autoPause()

    fun autoResume() = pool.autoResume()

    fun unload(soundId: Int) = pool.unload(soundId)

    fun release() = pool.release()
}
