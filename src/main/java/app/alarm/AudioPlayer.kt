/*
 * Plays one alarm sound at a time through a single shared MediaPlayer and animates a bell icon
 * while it plays. play compares the requested URL with playingUrl. The same URL toggles pause or
 * resume. A different URL first stops and releases the old player, then builds a new one that
 * prepares asynchronously and starts itself once ready. The icon is held weakly, so the animation
 * calls skip a view that is gone. stop2, also reached through release, resets all shared state so
 * the next play builds a fresh player.
 */
package app.alarm

import android.graphics.drawable.AnimationDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.ImageView
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.VideoCacheHelper
import java.lang.ref.WeakReference

object AudioPlayer {

    var playingUrl: String? = null
    var mediaPlayer: MediaPlayer? = null
    var playingTag: String? = null
    var iconRef: WeakReference<ImageView>? = null
    /**
     * Set only by the prepared listener and cleared by stop2; resume calls start only once it is
     * true.
     */
    private var audioPrepared = false

    fun play(clockUrl: String, icon: ImageView, tag: String?) {
        playingTag = tag

        // Same clip again toggles between pause and resume
        if (clockUrl == playingUrl && mediaPlayer?.isPlaying == true) {
            pause()
            return
        }

        if (clockUrl == playingUrl && mediaPlayer?.isPlaying == false) {
            // While still buffering, the prepared listener starts playback.
            if (audioPrepared) mediaPlayer?.start()
            startIconAnimation()
            return
        }

        if (clockUrl != playingUrl && mediaPlayer != null) {
            stop2()
        }

        playingUrl = clockUrl
        // An empty URL leaves no player, so later pause and stop calls do nothing through the safe
        // calls.
        mediaPlayer = if (clockUrl.isEmpty()) {
            null
        } else {
            // Remote audio is played through the local cache
            var audioPath = clockUrl
            if (audioPath.startsWith("http")) {
                audioPath = VideoCacheHelper.getProxyUrl(audioPath)
            }
            val attributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            MediaPlayer().apply {
                isLooping = false
                setAudioAttributes(attributes)
                setOnPreparedListener {
                    audioPrepared = true
                    it.start()
                }
                setDataSource(audioPath)
                prepareAsync()
            }
        }
        iconRef = WeakReference(icon)
        startIconAnimation()

        // Completion only stops the icon; playingUrl stays set, so playing the same URL again
        // takes the resume branch instead of building a new player.
        mediaPlayer?.setOnCompletionListener { stopIconAnimation() }
    }

    fun stop2() {
        stopIconAnimation()
        playingUrl = null
        playingTag = null
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        audioPrepared = false
        iconRef?.clear()
    }

    /** stop2 under the name the post page calls when it closes. */
    fun release() = stop2()

    fun pause() {
        mediaPlayer?.pause()
        stopIconAnimation()
    }

    fun startIconAnimation() {
        iconRef?.get()?.apply {
            setImageResource(R.drawable.bell_ringer)
            (drawable as? AnimationDrawable)?.start()
        }
    }

    fun stopIconAnimation() {
        iconRef?.get()?.apply {
            (drawable as? AnimationDrawable)?.stop()
            setImageResource(R.drawable.bell_ringer_3)
        }
    }
}
