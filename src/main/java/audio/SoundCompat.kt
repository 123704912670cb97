package audio

import android.content.Context
import android.media.SoundPool

/**
 * A SoundPool of [maxStreams] streams: the streams the white-noise tracks play on, whose volume
 * is set and which are stopped by their stream id.
 */
class SoundCompat(context: Context, maxStreams: Int) {

    private val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(maxStreams).build()

    fun setVolume(streamId: Int, leftVolume: Float, rightVolume: Float) =
        soundPool.setVolume(streamId, leftVolume, rightVolume)

    fun stop(streamId: Int) = soundPool.stop(streamId)
}
