package com.solnevik.sleep.run;

import android.media.AudioRecord;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's microphone (robolectric.properties names it, in place of Robolectric's own shadow of
 * AudioRecord, whose recorder reports a buffer of no frames, so nothing that reads a buffer's worth
 * hears anything): a recorder reports the buffer it was made with and reads at once, in floats, the
 * steady tone the microphone hears ({@link #hear}), silence until then.
 */
@Implements(AudioRecord.class)
public class PhoneMicrophone {
    private static volatile double amplitude;
    private static long t;

    @RealObject private AudioRecord record;

    /** From now on the microphone hears a 440 Hz tone at this level (the app's dB scale: 90 at full scale). */
    static void hear(double db) {
        amplitude = Math.sqrt(2) * Math.pow(10, (db - 90) / 20);
    }

    @Resetter
    public static void reset() {
        amplitude = 0;
    }

    @Implementation
    protected int native_get_buffer_size_in_frames() {
        int bytes = ReflectionHelpers.getField(record, "mNativeBufferSizeInBytes");
        return bytes / record.getChannelCount() / (record.getAudioFormat() == android.media.AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2);
    }

    @Implementation
    protected int native_read_in_float_array(float[] buffer, int offset, int size, boolean blocking) {
        for (int i = 0; i < size; i++) buffer[offset + i] = (float) (amplitude * Math.sin(2 * Math.PI * 440 * t++ / 16000.0));
        return size;
    }
}
