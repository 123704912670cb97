/*
 * Plays an alarm sound on the alarm stream and manages that stream's volume while it plays. The
 * sound comes from a local file, a cached download of a remote ring, or the bundled raw resource.
 * playAlarm saves the current volume, drops the alarm stream to one step above its minimum, starts
 * playback and posts message 1 to a main-looper handler five seconds later. stopAlarm releases the
 * shared player, restores the saved volume and cancels that message. Every play method replaces
 * the single shared mediaPlayer.
 */
package com.solnevik.sleep.helpers

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Looper
import com.solnevik.sleep.App
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.nets.NetHelper
import app.util.ViewUtils
import java.io.File

object AlarmMediaHelper {
    /**
     * Volume captured by playAlarm; 0 also means "nothing to restore", so stopAlarm skips
     * restoring a level that really was 0.
     */
    var savedVolume = 0
    var mediaPlayer: MediaPlayer? = null
    private val audioManagerLazy = lazy {
        App.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun getMinVolume(streamType: Int): Int = getStreamMinVolume(streamType)

    /**
     * Before Android P the minimum is taken as 0.
     */
    fun getStreamMinVolume(sc: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) audioManager.getStreamMinVolume(sc) else 0
    }

    private val handlerLazy = lazy { VolumeHandler(Looper.getMainLooper()) }

    fun playFile(file: File, onCompletion: () -> Unit = {}) {
        // Releases any earlier player so only one alarm sound is held at a time.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            isLooping = true
        }
        val stream = AudioManager.STREAM_ALARM
        mediaPlayer?.setAudioAttributes(
            AudioAttributes.Builder()
                .setLegacyStreamType(stream).build()
        )
        mediaPlayer?.setOnPreparedListener { it.start() }
        mediaPlayer?.setOnCompletionListener {
            onCompletion()
        }
        mediaPlayer?.setDataSource(file.absolutePath)
        // Preparation runs asynchronously and the prepared listener starts playback; with looping
        // on, reaching the end of the file restarts it.
        mediaPlayer?.prepareAsync()
    }
    fun playPathOrUrl(pathOrUrl: String) {
        // Remote rings are expected to be already downloaded into the cache "alarm" folder
        val file = if (pathOrUrl.startsWith("http")) {
            // A remote address maps to cacheDir/alarm/<name derived from the address>; if that
            // file is missing, the bundled ringtone plays instead.
            File(App.context.cacheDir.absolutePath + File.separator + "alarm", ViewUtils.fileNameFromUrl(pathOrUrl))
        } else {
            File(pathOrUrl)
        }
        if (file.exists()) {
            playFile(file)
        } else {
            playDefaultRingtone(AudioManager.STREAM_ALARM)
        }
    }
    fun playDefaultRingtone(stream: Int) {
        mediaPlayer?.release()
        // create returns null on failure, and the ?. calls after it then do nothing, so no sound
        // plays.
        mediaPlayer = MediaPlayer.create(
            App.context,
            R.raw.alarm,
            AudioAttributes.Builder().setLegacyStreamType(stream).build(),
            audioManager.generateAudioSessionId()
        )
        mediaPlayer?.isLooping =true
        mediaPlayer?.setOnPreparedListener { it.start() }
        // create() hands back a player already prepared, so its prepared listener never comes
        mediaPlayer?.start()
    }

    fun playAlarm(path: String? , stream: Int) {
        savedVolume = getCurrentVolume(stream)
        // Starts quiet: for example, with a stream minimum of 0 the alarm stream is set to 1, and
        // with a minimum of 1 it is set to 2. The saved level comes from the stream passed in, but
        // the new level is set on the alarm stream.
        setVolume(getStreamMinVolume(stream) + 1, AudioManager.STREAM_ALARM)
        try {
            if (!path.isNullOrEmpty()) {
                playPathOrUrl(path)
            } else {
                playDefaultRingtone(AudioManager.STREAM_ALARM)
            }
            // Message 1 is handled by VolumeHandler after the delay
            handler.sendEmptyMessageDelayed(
                1,
                5 * 1000L
            )
        } catch (error: Throwable) {
            // Any error from playback setup is reported and the bundled ringtone plays instead. In
            // that case message 1 is never posted.
            NetHelper.reportError(error)
            playDefaultRingtone(AudioManager.STREAM_ALARM)
        }
    }

    fun playDefaultAlarm() {
        // Takes the first alarm clock marked default. If there is none, or it has no ring, the
        // path is null and playAlarm uses the bundled ringtone.
        playAlarm(SleepHelper.getAlarmClocks().find {
            it.isDefault
        }?.ringUrlOrPath, AudioManager.STREAM_ALARM)
    }
    fun getAlarmVolume(streamType: Int): Int {
        // A stored value of -1, which is also the default when nothing is stored, means unset. The
        // fallback is 60% of the max-minus-min range, truncated: for a max of 7 and a min of 1,
        // 0.6 * 6 = 3.6, giving 3.
        return KVConfig.prefs().getInt("alarm_volume",-1).takeIf { it ->  it!= -1 } ?: (0.6 * (audioManager.getStreamMaxVolume(
            streamType
        ) - getStreamMinVolume(streamType))).toInt()
    }

    fun setVolume(volume: Int, stream: Int) {
        try {
            audioManager.setStreamVolume(
                stream,
                volume,
                AudioManager.FLAG_PLAY_SOUND
            )
        } catch (error: Throwable) {
            // Errors are reported and swallowed, so the volume may stay unchanged without the
            // caller knowing.
            NetHelper.reportError(error)
        }
    }

    /**
     * Only stops playback: it keeps the player, and it neither restores the volume nor cancels the
     * pending message, unlike stopAlarm.
     */
    fun stopPlayer() {
        mediaPlayer?.apply {
            stop()
        }
    }

    fun stopAlarm(stream: Int = AudioManager.STREAM_ALARM) {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        if (savedVolume != 0) {
            setVolume(savedVolume, stream)
        }

        // Cancels the delayed volume message so it cannot fire after the alarm has stopped.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1)
        }
    }

    val audioManager: AudioManager
        get() = audioManagerLazy.value

    val handler: VolumeHandler
        get() = handlerLazy.value

    fun getVolume(stream: Int): Int = getCurrentVolume(stream)

    fun getCurrentVolume(stream: Int): Int {
        return audioManager.getStreamVolume(stream)
    }
}
