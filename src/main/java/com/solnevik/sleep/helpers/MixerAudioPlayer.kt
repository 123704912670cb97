package com.solnevik.sleep.helpers

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import com.solnevik.sleep.beans.resp.WhiteNoiseResult

/**
 * The white-noise mixer: every sound of the playlist plays at once, looping, each at its own
 * volume (0 to 100) and rate. The play mode tells where the list came from: 1 free choice,
 * 2 official recommendation, 3 like list, 4 user creation.
 */
object MixerAudioPlayer {

    private val players = LinkedHashMap<Long, MediaPlayer>()

    /** The sounds of the mix, in the order they were added. */
    val playlist = ArrayList<WhiteNoiseResult.DetailsData>()

    @get:JvmName("playListValue")
    val playList: List<WhiteNoiseResult.DetailsData> get() = playlist

    val playingList: List<WhiteNoiseResult.DetailsData> get() = playlist

    val playingItems: List<WhiteNoiseResult.DetailsData> get() = playlist

    private val listeners = ArrayList<() -> Unit>()

    private var playing = false

    private var playMode = 1

    /** The mixer seen as one player. */
    object player {
        val isPlaying: Boolean get() = MixerAudioPlayer.isPlaying()
    }

    fun isPlaying(): Boolean = playing && playlist.isNotEmpty()

    fun isActive(): Boolean = isPlaying()

    /** A mix is set but not playing. */
    val isPaused: Boolean get() = !playing && playlist.isNotEmpty()

    fun playList(): List<WhiteNoiseResult.DetailsData> = playlist

    fun getPlayList(): List<WhiteNoiseResult.DetailsData> = playlist

    fun currentList(): List<WhiteNoiseResult.DetailsData> = playlist

    fun playingItems(): List<WhiteNoiseResult.DetailsData> = playlist

    fun playingName(): String = playlist.joinToString("+") { it.name }

    fun mode(): Int = playMode

    fun getPlayMode(): Int = playMode

    fun listType(): Int = playMode

    fun setPlayMode(mode: Int) {
        playMode = mode
    }

    fun setMode(mode: Int) = setPlayMode(mode)

    fun setPlayType(mode: Int) = setPlayMode(mode)

    fun setFirstPlay(mode: Int) = setPlayMode(mode)

    /** Starts the mix when it is silent, silences it when it plays. */
    fun togglePlayState() {
        if (isPlaying()) pause() else play()
    }

    fun setOrOff() = togglePlayState()

    fun addListener(listener: () -> Unit) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun addRefreshListener(listener: () -> Unit) = addListener(listener)

    fun register(listener: () -> Unit) = addListener(listener)

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun removeRefreshListener(listener: () -> Unit) = removeListener(listener)

    fun unregister(listener: () -> Unit) = removeListener(listener)

    private fun refresh() {
        ArrayList(listeners).forEach { it() }
    }

    /** Adds a sound to the mix and plays the mix (a tap on a sound is heard at once). */
    fun addNoise(item: WhiteNoiseResult.DetailsData) {
        if (playlist.none { it.id == item.id }) playlist.add(item)
        play()
    }

    /** Adds the sound, or takes it out when it is in the mix already. */
    fun replaceNoise(item: WhiteNoiseResult.DetailsData) {
        if (playlist.any { it.id == item.id }) removeItem(item) else addNoise(item)
    }

    fun clearNoises() {
        stop()
        playlist.clear()
        refresh()
    }

    /** Adds the sound to the mix and plays the mix. */
    fun play(item: WhiteNoiseResult.DetailsData) = addNoise(item)

    /** Plays every sound of the mix. */
    fun play() {
        playing = true
        playlist.forEach { item -> (players[item.id] ?: open(item))?.let { if (!it.isPlaying) it.start() } }
        refresh()
    }

    fun resume() = play()

    fun pause() {
        playing = false
        players.values.forEach { runCatching { if (it.isPlaying) it.pause() } }
        refresh()
    }

    /** Stops every sound; the mix stays. */
    fun stop() {
        playing = false
        players.values.forEach { runCatching { it.stop(); it.release() } }
        players.clear()
        refresh()
    }

    /** Takes one sound out of the mix. */
    fun removeItem(item: WhiteNoiseResult.DetailsData) {
        players.remove(item.id)?.let { runCatching { it.stop(); it.release() } }
        playlist.removeAll { it.id == item.id }
        if (playlist.isEmpty()) playing = false
        refresh()
    }

    fun remove(item: WhiteNoiseResult.DetailsData) = removeItem(item)

    fun stop(item: WhiteNoiseResult.DetailsData) = removeItem(item)

    /** Stops and empties the mix. */
    fun stopAll() = clearNoises()

    fun release() = stop()

    fun reset() {
        stop()
        playlist.clear()
        playMode = 1
        refresh()
    }

    fun unbind() {
        listeners.clear()
    }

    /** The volume popup closes: the mix goes on as it is. */
    fun onPopupDismissed() = refresh()

    fun updateVolume(item: WhiteNoiseResult.DetailsData) {
        playlist.find { it.id == item.id }?.volume = item.volume
        players[item.id]?.let { runCatching { it.setVolume(item.volume / 100f, item.volume / 100f) } }
    }

    fun updateRate(item: WhiteNoiseResult.DetailsData) {
        playlist.find { it.id == item.id }?.multiple = item.multiple
        players[item.id]?.let { applyRate(it, item.multiple) }
    }

    private fun applyRate(player: MediaPlayer, rate: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runCatching {
                val wasPlaying = player.isPlaying
                player.playbackParams = player.playbackParams.setSpeed(rate)
                if (!wasPlaying && !playing) player.pause()
            }
        }
    }

    private fun open(item: WhiteNoiseResult.DetailsData): MediaPlayer? {
        val url = item.url ?: return null
        var created: MediaPlayer? = null
        return try {
            MediaPlayer().also { created = it }.apply {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                setDataSource(url)
                isLooping = true
                prepare()
                setVolume(item.volume / 100f, item.volume / 100f)
                if (item.multiple != 1f) applyRate(this, item.multiple)
            }.also { players[item.id] = it }
        } catch (e: Throwable) {
            runCatching { created?.release() }
            LogHelper.debug("mixer cannot open $url: $e")
            null
        }
    }
}
