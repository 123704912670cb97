package com.solnevik.sleep.helpers

import android.content.Context
import android.media.AudioRecord
import androidx.activity.h_2
import app.alarm.DateUtils
import com.solnevik.sleep.nets.NetHelper
import org.tensorflow.lite.support.audio.TensorAudio
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import java.io.File
import java.io.RandomAccessFile
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.log10
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Listens to the microphone during a sleep: measures the noise level of every frame and, through
 * the TensorFlow Lite audio classifier, records dream talk (type 2), snoring (type 1) and other
 * sounds (type 3) to WAV files in filesDir/audio, handed to [onAudioRecorded]; the night's levels go
 * to filesDir/decibel/<sleepId>, and the loudest moment to the sound file beside it (<sleepId>.mp3).
 * The frame loop is androidx.activity.h_2 (task 22), run on [executor]. Where the classifier's
 * native library cannot load (the JVM), start leaves it idle and nothing is classified.
 */
class AudioClassificationHelper(val context: Context, sleepId: Long?) {

    val sleepId: Long = sleepId ?: 0L

    /** The session the recordings are counted under. */
    @JvmField
    val sessionKey: Long = this.sleepId

    /** Path, type and seconds of each finished recording. */
    var onAudioRecorded: ((String, Int, Int) -> Unit)? = null

    lateinit var classifier: AudioClassifier

    lateinit var tensorAudio: TensorAudio

    @JvmField
    var audioRecord: AudioRecord? = null

    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val isRunning = AtomicBoolean(false)

    @JvmField
    val isRecording = AtomicBoolean(false)

    /** Set: a recording goes on only while the same type is heard. */
    @JvmField
    val matchType = AtomicBoolean(true)

    @JvmField
    val stopRequested = AtomicBoolean(false)

    @JvmField
    val lastLabel = AtomicInteger(-1)

    @JvmField
    val recordedFrames = AtomicInteger(0)

    @JvmField
    var currentType = 3

    // Class indices of the YAMNet model: speech (dream talk), snoring, and cough as another sound.
    @JvmField
    val primaryLabels = setOf(0, 1, 2, 3)

    @JvmField
    val secondaryLabels = setOf(38)

    @JvmField
    val extraLabels = setOf(42)

    /** The last frames heard, so a recording starts with the sound that triggered it. */
    @JvmField
    val recentFrames = lazy(AudioClassificationHelperMaxDbLimitQueue)

    val audioDir by lazy(AudioClassificationHelperAudioDir(this))

    val dbDir by lazy(AudioClassificationHelperDbDir(this))

    private val stopHandler by lazy(AudioClassificationHelperStopHandler(this))

    val firstReadyWhat = 1
    val secondReadyWhat = 2
    val tickWhat = 3

    /** The microphone has settled: levels are measured from then on. */
    val firstReady = AtomicBoolean(false)

    /** Classification has warmed up. */
    val secondReady = AtomicBoolean(false)

    var maxDb = 0L
    var averageDb = 0L
    var maxDbRecordTime = ""

    /** The night's decibel file; the loudest moment is kept beside it, as "$path.mp3". */
    var recordFile: File? = null

    private var dbSum = 0L
    private var dbCount = 0L
    private var recordingFile: File? = null
    private var recordingStart = 0L

    /** Opens the classifier and the microphone, then runs the frame loop; a second call only resumes. */
    fun start() {
        if (isRunning.get()) return
        if (audioRecord != null) {
            resume()
            return
        }
        try {
            classifier = AudioClassifier.createFromFile(context, MODEL)
            tensorAudio = classifier.createInputTensorAudio()
            val record = classifier.createAudioRecord()
            audioRecord = record
            record.startRecording()
        } catch (e: Throwable) {
            // No native library or no model here: nothing is classified.
            LogHelper.debug("audio classification unavailable: $e")
            return
        }
        isRunning.set(true)
        dbDir.mkdirs()
        recordFile = File(dbDir, sleepId.toString())
        stopHandler.sendEmptyMessageDelayed(firstReadyWhat, 1000L)
        stopHandler.sendEmptyMessageDelayed(secondReadyWhat, 3000L)
        executor.scheduleAtFixedRate(h_2(this, 22), 0L, FRAME_MS, TimeUnit.MILLISECONDS)
    }

    fun resume() {
        if (audioRecord == null) return
        stopRequested.set(false)
        isRunning.set(true)
    }

    /** The alarm rings: frames are dropped and a recording under way is discarded. */
    @Synchronized
    fun pauseDetection() {
        isRunning.set(false)
        if (isRecording.get()) cancelRecording()
    }

    /** Measures the level of one frame: the loudest and the mean level of the night. */
    fun processFrame(size: Int, samples: FloatArray, buffer: ByteArray) {
        if (!firstReady.get() || size <= 0 || samples.isEmpty()) return
        var sum = 0.0
        samples.forEach { sum += it * it }
        val rms = sqrt(sum / samples.size)
        // Full scale is 1.0; +90 puts quiet rooms near 30 dB and speech near 60 dB.
        val db = if (rms <= 0.0) 0L else (20 * log10(rms) + 90).toLong().coerceAtLeast(0L)
        dbSum += db
        dbCount++
        averageDb = dbSum / dbCount
        val file = recordFile ?: return
        try {
            file.appendText("$db\n")
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
        if (db > maxDb) {
            maxDb = db
            maxDbRecordTime = DateUtils.formatDate(Calendar.getInstance(), DateUtils.dateTimeFormat)
            keepLoudest(File("${file.path}.mp3"), buffer)
        }
    }

    /** The frame of the loudest moment so far, as a sound file. */
    private fun keepLoudest(clip: File, buffer: ByteArray) {
        try {
            RandomAccessFile(clip, "rw").use { it.setLength(0); it.write(ByteArray(44)); it.write(buffer) }
        } catch (e: Throwable) {
            NetHelper.reportError(e)
            return
        }
        writeWavHeader(clip)
    }

    @Synchronized
    fun startRecording() {
        val dir = audioDir
        dir.mkdirs()
        val file = File(dir, "${sleepId}_${System.currentTimeMillis()}.wav")
        try {
            RandomAccessFile(file, "rw").use { it.write(ByteArray(44)) }
        } catch (e: Throwable) {
            NetHelper.reportError(e)
            return
        }
        recordingFile = file
        recordingStart = System.currentTimeMillis()
        recordedFrames.set(0)
        isRecording.set(true)
        // The frame loop keeps byte frames in the queue typed for Ints: read them untyped.
        recentFrames.value.toArray().forEach { frame -> (frame as? ByteArray)?.let { appendFrame(it) } }
        stopHandler.sendEmptyMessageDelayed(tickWhat, 1000L)
    }

    fun appendFrame(buffer: ByteArray) {
        val file = recordingFile ?: return
        try {
            RandomAccessFile(file, "rw").use { it.seek(it.length()); it.write(buffer) }
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    /** Ends the recording and hands it on. */
    @Synchronized
    fun finishRecording() {
        val file = recordingFile ?: return
        isRecording.set(false)
        recordingFile = null
        stopHandler.removeMessages(tickWhat)
        writeWavHeader(file)
        // The length of the sound kept (the frames heard before it began, then those added).
        val seconds = ((file.length() - 44) / (SAMPLE_RATE * 4.0)).roundToInt()
        onAudioRecorded?.invoke(file.path, currentType, seconds)
    }

    /** Drops the recording under way. */
    @Synchronized
    fun cancelRecording() {
        isRecording.set(false)
        stopHandler.removeMessages(tickWhat)
        recordingFile?.delete()
        recordingFile = null
    }

    /** Once a second while recording: a recording ends after [MAX_RECORD_MS]. */
    fun handleTick() {
        if (!isRecording.get()) return
        if (System.currentTimeMillis() - recordingStart >= MAX_RECORD_MS) {
            finishRecording()
        } else {
            stopHandler.sendEmptyMessageDelayed(tickWhat, 1000L)
        }
    }

    private fun writeWavHeader(file: File) {
        try {
            RandomAccessFile(file, "rw").use { out ->
                val dataSize = (out.length() - 44).toInt()
                val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                header.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
                // 32-bit float mono PCM at the classifier's 16 kHz.
                header.put("fmt ".toByteArray()).putInt(16).putShort(3).putShort(1)
                    .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 4).putShort(4).putShort(32)
                header.put("data".toByteArray()).putInt(dataSize)
                out.seek(0)
                out.write(header.array())
            }
        } catch (e: Throwable) {
            NetHelper.reportError(e)
        }
    }

    companion object {
        private const val MODEL = "yamnet.tflite"
        private const val FRAME_MS = 500L
        private const val MAX_RECORD_MS = 15_000L
        private const val SAMPLE_RATE = 16000
    }
}
