// Stand-in for TensorFlow Lite Task Audio's AudioClassifier (its native library does not run on the
// JVM): the input tensor and the microphone's AudioRecord are the real ones (16 kHz mono float),
// and classify labels a frame by its level alone: a sound as loud as a voice is speech.
package org.tensorflow.lite.task.audio.classifier;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import java.util.Collections;
import java.util.List;
import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;

public final class AudioClassifier {
    private static final int SAMPLE_RATE = 16000;
    /** 0.975 s of samples, the input size of the sound models the app loads. */
    private static final int INPUT_SIZE = 15600;
    /** Below this level (dB of full scale) a frame is a quiet room: nothing is heard. */
    private static final double HEARD_DBFS = -40;

    private AudioClassifier() {}

    /** The model file is not read: frames are labelled by their level. */
    public static AudioClassifier createFromFile(Context context, String modelPath) {
        return new AudioClassifier();
    }

    public TensorAudio createInputTensorAudio() {
        return TensorAudio.create(
                TensorAudio.TensorAudioFormat.builder().setChannels(1).setSampleRate(SAMPLE_RATE).build(), INPUT_SIZE);
    }

    public AudioRecord createAudioRecord() {
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT);
        return new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_FLOAT, Math.max(min, INPUT_SIZE * 4 * 2));
    }

    /**
     * One head: a frame at or above -40 dBFS is "Speech" (index 0 of the YAMNet classes), scored by
     * its level from 1/3 there to 1 at full scale (-20 dBFS scores 0.67); a quieter frame, no category.
     */
    public List<Classifications> classify(TensorAudio tensor) {
        float[] samples = tensor.getTensorBuffer().getFloatArray();
        double sum = 0;
        for (float s : samples) sum += s * s;
        double dbfs = 10 * Math.log10(sum / Math.max(1, samples.length));
        List<Category> heard = dbfs < HEARD_DBFS ? Collections.emptyList()
                : Collections.singletonList(Category.create("Speech", "Speech", (float) Math.min(1, (dbfs + 60) / 60), 0));
        return Collections.singletonList(new Classifications(heard, 0));
    }
}
