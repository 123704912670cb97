/*
 * Plays one audio source by decoding it with MediaExtractor and MediaCodec into 16-bit PCM and
 * writing it to a streaming AudioTrack. open must run first: it pre-decodes into a byte buffer
 * until more than bufferCapacity bytes are held or the source ends, then builds the track. play
 * hands PlaybackWriter to a thread pool. The writer holds lock while it writes the buffer and,
 * when pre-decoding stopped early, decodes the rest straight to the track. pause, stopTrack and
 * close change the volatile state or cancelled flag first, so the writer's checks make it return,
 * and then take lock to flush or release.
 */
package app.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor

class AudioPlayer(
    private val streamType: Int,
    private val sizeHint: Int,
    private var shortSource: Boolean
) : Closeable {
    /**
     * Number of decoded bytes that ends pre-decoding in open; it doubles sizeHint when shortSource
     * is set at construction, so a sizeHint of 50,000 gives 100,000.
     */
    private val bufferCapacity = if (shortSource) sizeHint * 2 else sizeHint
    private var buffer: ByteArray? = null
    /**
     * Count of valid PCM bytes in buffer; every append advances it, and the writer plays buffer up
     * to this count.
     */
    private var bufferWritten = 0
    private val writer = PlaybackWriter()
    private var track: AudioTrack? = null
    /**
     * Set in open to channels × 2 for 16-bit samples, so stereo gives 4; pause uses it to turn the
     * track's frame position into a byte offset.
     */
    private var bytesPerFrame = 0
    private val lock = Object()
    @Volatile
    private var state = STATE_UNINITIALIZED
    @Volatile
    private var cancelled = true
    /**
     * Last values passed on to the track; -1 means none yet, so the first setVolume or
     * setPlaybackRate call always reaches it.
     */
    private var volumeLeft = -1f
    private var volumeRight = -1f
    private var playbackRate = -1f
    @Volatile
    private var pausedPosition = 0
    @Volatile
    private var remainingLoops = 1

    private var codec: MediaCodec? = null
    private var extractor: MediaExtractor? = null
    private var format: MediaFormat? = null
    @Volatile
    private var codecState = -1
    private var mime: String? = null
    /**
     * Stays true when the whole source fit in buffer during pre-decoding; decodeLoop sets it false
     * once the buffer passes bufferCapacity, meaning the rest must be decoded during playback.
     */
    private var streaming = true

    fun open(source: MediaSource): Boolean {
        var isOk = false
        cancelled = false
        val newTrack = synchronized(lock) {
            // shortSource survives only for sources under 200 KiB; otherwise it is cleared for
            // good.
            shortSource = shortSource && source.length < 200 * 1024
            // A short source of 100,000 bytes gets 1,200,000 bytes (length × 12); others get 14 ×
            // bufferCapacity. ensureCapacity grows it if decoded data runs past this.
            buffer = ByteArray(
                if (shortSource) source.length.toInt() * 3 * 2 * 2
                else 14 * bufferCapacity
            )
            format = null
            var mime: String? = null
            var numChannels = 1
            var sampleRate = 44100
            extractor = MediaExtractor().also { ext ->
                try {
                    source.setDataSource(ext)
                    // Only track 0 is read; numChannels and sampleRate keep the mono 44,100 Hz
                    // defaults when no format is found.
                    var format = ext.getTrackFormat(0)
                    if (format != null) {
                        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0)
                        mime = format.getString(MediaFormat.KEY_MIME)
                        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        numChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    }
                    this.format = format
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // mime is kept only for audio types; a null mime leaves codec null in createDecoder.
            this.mime =
                    if (mime != null && format != null && mime!!.startsWith("audio/")) mime
                    else null
            codecState = CODEC_STATE_STOPPED
            createDecoder()
            if (codec == null || format == null) {
                // close here runs inside lock, which the same thread may take again, and the
                // return leaves open entirely.
                close()
                return false
            }
            extractor?.selectTrack(0)
            // Pre-decodes into buffer; on return, streaming tells whether the whole source fit.
            decodeLoop(true)
            // A close on another thread during pre-decoding sets cancelled, so open gives up.
            if (cancelled) {
                close()
                return false
            }

            val channelConfig =
                    if (numChannels == 1) AudioFormat.CHANNEL_OUT_MONO
                    else AudioFormat.CHANNEL_OUT_STEREO

            var bufferSize = AudioTrack.getMinBufferSize(
                sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // The minimum size is doubled when decoding continues during playback or the source is
            // at least 20 KiB.
            if (!streaming || source.length >= 20 * 1024) {
                bufferSize *= 2
            }

            AudioTrack(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build(),
                AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setChannelMask(channelConfig)
                    .build(),
                bufferSize,
                AudioTrack.MODE_STREAM,
                AudioManager.AUDIO_SESSION_ID_GENERATE
            ).also {
                track = it
                bytesPerFrame = numChannels * 2
            }
        }

        // Inside run, state resolves to the AudioTrack's own state, which is why the player's
        // field needs this@AudioPlayer; a track that failed to initialize makes open close and
        // return false.
        newTrack.run {
            if (state == AudioTrack.STATE_UNINITIALIZED) {
                close()
            } else {
                this@AudioPlayer.state = STATE_STOPPED
                isOk = true
            }
        }

        return isOk
    }

    /**
     * Starts from STATE_STOPPED or resumes from STATE_PAUSED; each successful call submits the
     * writer to the pool again.
     */
    fun play(threadPool: ThreadPoolExecutor): Boolean {
        track?.let { _track ->
            if (state == STATE_PAUSED || state == STATE_STOPPED) {
                state = STATE_PLAYING
                _track.play()
                threadPool.execute(writer)
                return true
            }
        }
        return false
    }

    /**
     * Stops from PLAYING or PAUSED; returns false in any other state or with no track.
     */
    fun stopTrack(): Boolean {
        var isOk = false

        track?.also { _track ->
            if (state != STATE_PLAYING && state != STATE_PAUSED) {
                return isOk
            }

            // From PAUSED the writer is not running, so the decoder is stopped and the extractor
            // sought to 0 here; from PLAYING, state changes before taking lock so the writer,
            // which holds lock, sees it and returns.
            if (state == STATE_PAUSED) {
                resetDecoder()
            } else if (state == STATE_PLAYING) {
                state = STATE_PAUSED
                _track.pause()
            }

            // Blocks until the writer leaves its loop, then flushes queued data, clears
            // pausedPosition and stops the track.
            synchronized(lock) {
                if (state == STATE_PLAYING || state == STATE_PAUSED) {
                    pausedPosition = 0
                    _track.flush()
                    state = STATE_STOPPED
                    _track.stop()
                }

                isOk = true
            }
        }

        return isOk
    }

    /**
     * Returns SUCCESS without calling the track when the values match the last ones applied;
     * otherwise setStereoVolume's result is returned.
     */
    fun setVolume(left: Float, right: Float): Int {
        if (volumeLeft == left && volumeRight == right) {
            if (track != null) return AudioTrack.SUCCESS
            return AudioTrack.ERROR_INVALID_OPERATION
        } else
            track?.let { _track ->
                volumeLeft = left
                volumeRight = right
                return _track.setStereoVolume(left, right)
            }
        return AudioTrack.ERROR_INVALID_OPERATION
    }

    fun setPlaybackRate(pbr: Float): Int {
        if (playbackRate == pbr) {
            if (track != null) return AudioTrack.SUCCESS
        } else
            track?.let { _track ->
                playbackRate = pbr
                // pbr is a multiplier on the track's sample rate: 1.5 at 44,100 Hz asks for 66,150
                // Hz.
                return _track.setPlaybackRate((pbr * _track.sampleRate).toInt())
            }
        return AudioTrack.ERROR_INVALID_OPERATION
    }

    fun pause(): Boolean {
        var isOk = false

        track?.also { _track ->
            if (state != STATE_PLAYING) {
                return isOk
            }

            // Set before taking lock so the writer, which holds lock while it plays, stops at its
            // next state check and releases it.
            state = STATE_PAUSED
            _track.pause()

            synchronized(lock) {
                if (state == STATE_PAUSED) {
                    // playbackHeadPosition counts frames; 1,000 stereo frames give an offset of
                    // 4,000 bytes into buffer.
                    val reportedPosition: Int = _track.playbackHeadPosition
                    pausedPosition =
                            if (reportedPosition > 0) reportedPosition * bytesPerFrame
                            else 0

                    // Flushing drops data the track has queued but not yet played; once buffer is
                    // null it is left in place.
                    if (buffer != null) {
                        _track.flush()
                    }
                }
                isOk = true
            }
        }

        return isOk
    }

    override fun close() {
        cancelled = true

        synchronized(lock) {
            track?.also { _track ->
                // Stop song if it is still playing
                stopTrack()
                _track.release()
            }
            state = STATE_UNINITIALIZED
            track = null

            releaseCodec()

            // After close, only a new open brings back a buffer, decoder and track.
            buffer = null
        }
    }

    /**
     * Grows buffer by one eighth of its size, e.g. 8,000 to 9,000 bytes, when the next length
     * bytes would not fit; a null buffer is left alone.
     */
    private fun ensureCapacity(length: Int) {
        if (buffer != null && bufferWritten + length > buffer!!.size) {
            // Enlarge buffer
            buffer = buffer!!.copyOf(buffer!!.size + buffer!!.size / 8)
        }
    }

    /**
     * A null mime leaves codec null; IOException and IllegalArgumentException from the platform
     * are logged and also give null, and any other error is rethrown.
     */
    private fun createDecoder() {
        codec =
            runCatching {
                mime?.let { MediaCodec.createDecoderByType(it) }
            }.onFailure {
                when (it) {
                    is IOException, is IllegalArgumentException ->
                        it.printStackTrace()
                    else -> throw it
                }
            }.getOrNull()
    }

    /**
     * Walks the decoder up its states one step per recursive call: UNINITIALIZED resets to
     * STOPPED, STOPPED configures with format, CONFIGURED starts, so from UNINITIALIZED it
     * recurses three times to reach EXECUTING. A configure or start failure marks the decoder
     * UNINITIALIZED and returns false; RELEASED or no codec returns false.
     */
    private fun startCodec(): Boolean =
        codec?.run {
            when (codecState) {
                CODEC_STATE_UNINITIALIZED -> {
                    reset()
                    codecState = CODEC_STATE_STOPPED
                    return@run startCodec()
                }
                CODEC_STATE_STOPPED -> {
                    runCatching {
                        configure(format, null, null, 0)
                        codecState = CODEC_STATE_CONFIGURED
                    }.onFailure {
                        when (it) {
                            is MediaCodec.CodecException, is IllegalStateException -> {
                                codecState = CODEC_STATE_UNINITIALIZED
                                it.printStackTrace()
                                return@run false
                            }
                            else -> throw it
                        }
                    }
                    return@run startCodec()
                }
                CODEC_STATE_CONFIGURED -> {
                    runCatching {
                        start()
                        codecState = CODEC_STATE_EXECUTING
                    }.onFailure {
                        when (it) {
                            is MediaCodec.CodecException, is IllegalStateException -> {
                                codecState = CODEC_STATE_UNINITIALIZED
                                it.printStackTrace()
                                return@run false
                            }
                            else -> throw it
                        }
                    }
                    return@run true
                }
                CODEC_STATE_EXECUTING -> return@run true
                else -> return@run false
            }
        } ?: false

    /**
     * Stops an executing decoder so the next startCodec configures it again, and seeks the
     * extractor to the sync sample at 0 so decoding restarts from the beginning; runs under lock.
     */
    private fun resetDecoder() {
        synchronized(lock) {
            codec?.also {
                if (codecState == CODEC_STATE_EXECUTING) {
                    runCatching {
                        it.stop()
                        codecState = CODEC_STATE_STOPPED
                    }.onFailure {
                        when (it) {
                            is MediaCodec.CodecException, is IllegalStateException -> {
                                codecState = CODEC_STATE_UNINITIALIZED
                            }
                            else -> throw it
                        }
                    }
                }
            }
            extractor?.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        }
    }

    /**
     * Also releases the extractor and drops format, so only a new open can decode again; a failed
     * stop still leads to release.
     */
    private fun releaseCodec() {
        codec?.also {
            if (codecState == CODEC_STATE_EXECUTING) {
                runCatching {
                    it.stop()
                    codecState = CODEC_STATE_STOPPED
                }.onFailure {
                    when (it) {
                        is MediaCodec.CodecException, is IllegalStateException -> {
                            codecState = CODEC_STATE_UNINITIALIZED
                        }
                        else -> throw it
                    }
                }
            }
        }
        codec?.release()
        codecState = CODEC_STATE_RELEASED
        codec = null

        extractor?.release()
        extractor = null
        format = null
    }

    /**
     * Drives the decoder until end of stream, cancel or error. With isBuffering it appends output
     * to buffer and stops once bufferWritten passes bufferCapacity, clearing streaming; otherwise
     * it writes each output chunk to the track while state is PLAYING, also keeping it in buffer
     * for a short source.
     */
    private fun decodeLoop(isBuffering: Boolean) {
        if (codec == null || extractor == null) return

        if (!startCodec()) return

        val info = MediaCodec.BufferInfo()
        var doneDecoding = false
        // Set once the extractor has no more samples and the end-of-stream input is queued; after
        // that only output is drained.
        var writing = false
        // Dequeue timeout in microseconds; it grows by 25 on every empty output dequeue in this
        // call.
        var wait = TIME_WAIT

        while (!doneDecoding) {
            try {
                if (cancelled) {
                    return
                }

                if (!writing) {
                    val index = codec!!.dequeueInputBuffer(wait)
                    if (index >= 0) {
                        val buffer = codec!!.getInputBuffer(index) ?: continue
                        var size = extractor!!.readSampleData(buffer, 0)
                        val ts: Long
                        // readSampleData returns a negative size at the end of the track, which is
                        // sent as an empty end-of-stream input.
                        if (size <= 0) {
                            ts = 0L
                            size = 0
                            writing = true
                        } else {
                            ts = extractor!!.sampleTime
                        }

                        codec!!.queueInputBuffer(
                            index, 0, size, ts,
                            if (writing) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                        )
                        if (!writing) extractor!!.advance()
                    }
                }

                val index = codec!!.dequeueOutputBuffer(info, wait)
                if (index >= 0) {
                    val buffer = codec!!.getOutputBuffer(index) ?: continue
                    if (isBuffering) {
                        ensureCapacity(info.size)
                        this.buffer?.let { buffer.get(it, bufferWritten, info.size) }
                        bufferWritten += info.size
                        // Passing bufferCapacity ends pre-decoding with data left, so the
                        // remainder is decoded during playback.
                        if (bufferWritten > bufferCapacity) {
                            doneDecoding = true
                            streaming = false
                        }
                    } else if (!cancelled) {
                        val chunk = ByteArray(info.size)
                        buffer.get(chunk)
                        track?.also { _track ->
                            if (state == STATE_PLAYING) {
                                _track.write(chunk, 0, chunk.size)
                                // A short source keeps every chunk so later passes can replay
                                // buffer without decoding.
                                if (shortSource) {
                                    // Keep the decoded chunk in the buffer as well
                                    ensureCapacity(chunk.size)
                                    this.buffer?.let { System.arraycopy(chunk, 0, it, bufferWritten, chunk.size) }
                                    bufferWritten += chunk.size
                                }
                            } else doneDecoding = true
                        }
                    } else doneDecoding = true
                    buffer.clear()
                    codec!!.releaseOutputBuffer(index, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        // Reached EOF
                        doneDecoding = true
                    }
                } else {
                    // Starting from 1,000, the 361st empty dequeue brings wait to 10,025, past
                    // 10,000 (SOURCE_OFFER_MINUTE / 6), and the thrown exception is caught below,
                    // ending the loop.
                    wait += 25
                    if (wait > SOURCE_OFFER_MINUTE / 6) {
                        throw IllegalStateException()
                    }
                }
            } catch (ex: MediaCodec.CodecException) {
                // Any codec failure marks the decoder UNINITIALIZED so startCodec resets it before
                // its next use.
                codecState = CODEC_STATE_UNINITIALIZED
                break
            } catch (ex: IllegalStateException) {
                codecState = CODEC_STATE_UNINITIALIZED
                break
            }
        }

        // When the whole source is in buffer the decoder is no longer needed.
        if (streaming) {
            releaseCodec()
        } else {
            // After a playback pass that was not paused, a short source now has all its data in
            // buffer, so streaming is set and the decoder freed for replay from buffer; a long
            // source is rewound for the next pass.
            if (track != null && !isBuffering && state != STATE_PAUSED) {
                if (shortSource) {
                    if (state != STATE_STOPPED) {
                        streaming = true
                        releaseCodec()
                    }
                } else resetDecoder()
            }
        }
    }

    private companion object {
        const val SOURCE_OFFER_MINUTE = 60 * 1000
        /**
         * Initial dequeue timeout, in microseconds as MediaCodec expects.
         */
        const val TIME_WAIT = 1000L

        // Playback states
        const val STATE_UNINITIALIZED = -1
        const val STATE_STOPPED = 0
        const val STATE_PAUSED = 1
        const val STATE_PLAYING = 2

        // Decoder states
        const val CODEC_STATE_UNINITIALIZED = STATE_UNINITIALIZED
        const val CODEC_STATE_STOPPED = 0
        const val CODEC_STATE_CONFIGURED = 1
        const val CODEC_STATE_EXECUTING = 2
        const val CODEC_STATE_RELEASED = 3
    }

    /**
     * Runs on the pool thread given to play and holds lock for its whole run, so pause, stopTrack
     * and close block until it returns.
     */
    inner class PlaybackWriter : Runnable {
        override fun run() {
            synchronized(lock) {
                track?.also { _track ->
                    while (remainingLoops > 0) {
                        if (cancelled || state != STATE_PLAYING) {
                            return@also
                        }

                        // The buffer is written from pausedPosition only when it holds the whole
                        // source or no pause offset is pending; the offset is used once and
                        // cleared, so later passes start at 0.
                        buffer?.takeIf { streaming || pausedPosition == 0 }?.also {
                            val offset = pausedPosition
                            pausedPosition = 0 // play rest buffer

                            // In stream mode this write blocks until the data is queued in the
                            // track.
                            _track.write(it, offset, bufferWritten - offset)
                        }

                        if (cancelled || state != STATE_PLAYING) {
                            return@also
                        }

                        // When pre-decoding stopped early, the rest of the source is decoded
                        // straight to the track after the buffered part.
                        if (!streaming) {
                            if (!shortSource) {
                                // decoded data goes straight to the track from now on
                                buffer = null
                            }
                            decodeLoop(false)
                        }

                        if (cancelled || state != STATE_PLAYING) {
                            return@also
                        }

                        remainingLoops--
                    }

                    // Reached only after all passes finish; an early return skips these lines and
                    // leaves state as the caller set it.
                    state = STATE_STOPPED
                    _track.stop()
                    pausedPosition = 0
                }
                // Wakes any thread waiting on lock.
                lock.notifyAll()
            }
        }
    }
}
