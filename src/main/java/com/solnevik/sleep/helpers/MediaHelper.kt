/*
 * Plays sounds on the music stream: single-play audio from a local file or an http address, and a
 * looping bundled timeout sound. preparePlayer returns a new player that is not stored in
 * mediaPlayer, so the caller owns it and must release it. playDefaultRingtone and release act only
 * on the shared mediaPlayer field.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import java.io.File

object MediaHelper {
    var mediaPlayer: MediaPlayer? = null
    private val audioManagerLazy = lazy {
        App.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val audioManager: AudioManager
        get() = audioManagerLazy.value

    fun preparePlayer(path: String): MediaPlayer? {
        val file = File(path)

        // Plain string prefix check on the path, so remote addresses skip the existence check
        if (!path.startsWith("http") && !file.exists()
        ) {
            // A missing local file yields null rather than a player.
            return null
        }
        return MediaPlayer().apply {
            isLooping = false
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            )
            setOnPreparedListener { it.start() }
            // A remote address is passed through unchanged; the prepared listener starts playback
            // once preparation finishes.
            setDataSource(if (path.startsWith("http")) path else file.absolutePath)
            prepareAsync()
        }
    }

    fun playDefaultRingtone() {
        // Releases any earlier shared player before replacing it.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(
            App.context,
            R.raw.medial_timeout_sound_effect,
            AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build(),
            audioManager.generateAudioSessionId()
        )
        mediaPlayer?.isLooping = true
        mediaPlayer?.setOnPreparedListener { it.start() }
        mediaPlayer?.start()
    }

    fun release() {
        // Clears the field so the next playDefaultRingtone starts from nothing.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
