// Stand-in for TensorFlow Lite Task Audio's AudioClassifier (its native library does not run on the
// JVM): the input tensor and the microphone's AudioRecord are the real ones (16 kHz mono float),
// and classify labels nothing.
package org.tensorflow.lite.task.audio.classifier;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import java.util.Collections;
import java.util.List;
import org.tensorflow.lite.support.audio.TensorAudio;

public final class AudioClassifier {
    private static final int SAMPLE_RATE = 16000;
    /** 0.975 s of samples, the input size of the sound models the app loads. */
    private static final int INPUT_SIZE = 15600;

    private AudioClassifier() {}

    /** The model file is not read: nothing is classified. */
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

    /** One head with no category. */
    public List<Classifications> classify(TensorAudio tensor) {
        return Collections.singletonList(new Classifications(Collections.emptyList(), 0));
    }
}
