/*
 * Runs one step of a task picked by a task id against a target object; only id 22 does work,
 * treating the target as an AudioClassificationHelper. Under the helper's lock, if detection is
 * running, it pauses when the shared ring-block flag is set. Otherwise it loads the next audio
 * chunk from the recorder into the helper's TensorAudio and copies it out as floats. It passes the
 * samples and raw bytes to processFrame, queues the bytes in recentFrames and classifies the
 * audio. The resulting categories then decide whether to start, cancel, restart or finish a
 * recording, or to append the frame to the one in progress.
 */
package androidx.activity;

import com.solnevik.sleep.configs.AppConfig;
import com.solnevik.sleep.helpers.AudioClassificationHelper;
import com.solnevik.sleep.helpers.DbHelper;
import com.solnevik.sleep.helpers.LimitQueue;
import com.solnevik.sleep.helpers.SleepHelper;
import java.nio.Buffer;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b;

    public h_2(Object target, int taskId) {
        this.a = taskId;
        this.b = target;
    }

    /** Runs the task selected by {@link #a} on the target {@link #b}. */
    @Override
    public final void run() {
        // Any id other than 22 matches no case, so run returns without doing anything.
        int id = this.a;
        // Only task 22, the audio classification frame loop, is built (AudioClassificationHelper).
        switch (id) {
            case 22:
                AudioClassificationHelper this$03 = (AudioClassificationHelper) this.b;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Locking the helper keeps this frame pass from interleaving with other code that
                // synchronizes on the same helper, such as a concurrent start or stop.
                synchronized (this$03) {
                    // When detection is not running, control drops to the final return without
                    // reading audio or touching any recording state.
                    if (this$03.isRunning.get()) {
                        SleepHelper sleepHelper = SleepHelper.INSTANCE;
                        if (sleepHelper.getRingBlocked().get()) {
                            this$03.pauseDetection();
                            return;
                        } else {
                            TensorAudio tensorAudio = this$03.tensorAudio;
                            if (tensorAudio == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tensorAudio");
                                throw null;
                            }
                            // The count returned by load is passed on to processFrame as the frame
                            // size.
                            int size = tensorAudio.load(this$03.audioRecord);
                            TensorAudio tensorAudio2 = this$03.tensorAudio;
                            if (tensorAudio2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tensorAudio");
                                throw null;
                            }
                            // The raw bytes are read before the float view is taken; this same
                            // array is later queued, processed and possibly appended.
                            byte[] buffer = tensorAudio2.getTensorBuffer().getBuffer().array();
                            TensorAudio tensorAudio3 = this$03.tensorAudio;
                            if (tensorAudio3 != null) {
                                TensorBuffer tensor = tensorAudio3.getTensorBuffer();
                                ((Buffer) tensor.getBuffer()).rewind();
                                // The array gets one slot per tensor element, so a tensor of 15600
                                // elements yields 15600 floats. The rewind above puts the float
                                // view at the first element.
                                float[] samples = new float[tensor.getFlatSize()];
                                tensor.getBuffer().asFloatBuffer().get(samples);
                                Intrinsics.checkNotNullExpressionValue(buffer, "buffer");
                                this$03.processFrame(size, samples, buffer);
                                ((LimitQueue) this$03.recentFrames.getValue()).add(buffer);
                                AudioClassifier classifier = this$03.classifier;
                                if (classifier == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("classifier");
                                    throw null;
                                }
                                TensorAudio tensorAudio4 = this$03.tensorAudio;
                                if (tensorAudio4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tensorAudio");
                                    throw null;
                                }
                                // Only the first classification head's categories are used.
                                List<Category> results = classifier.classify(tensorAudio4).get(0).getCategories();
                                // While recording, a frame ends it when a stop was requested, or
                                // when matchType is set and no category came back; the category
                                // loop is then skipped.
                                if (this$03.isRecording.get() && ((this$03.matchType.get() && results.isEmpty()) || this$03.stopRequested.get())) {
                                    this$03.cancelRecording();
                                } else {
                                    Intrinsics.checkNotNullExpressionValue(results, "results");
                                    Iterator<Category> it3 = results.iterator();
                                    while (it3.hasNext()) {
                                        Category category = it3.next();
                                        String.valueOf(category);
                                        AppConfig appConfig = AppConfig.INSTANCE;
                                        int i = category.getIndex();
                                        this$03.lastLabel.set(i);
                                        // Type 2 is a primary label, 1 a secondary label and 3
                                        // anything else; primary is checked first, so an index in
                                        // both sets counts as 2.
                                        int type = this$03.primaryLabels.contains(i) ? 2 : this$03.secondaryLabels.contains(i) ? 1 : 3;
                                        boolean isWhite = this$03.primaryLabels.contains(i) || this$03.secondaryLabels.contains(i);
                                        boolean isCrying = isWhite || this$03.extraLabels.contains(Integer.valueOf(i));
                                        // With matchType set and currentType 2, a category of type
                                        // 1 makes isReport true and isCry false; one of type 2
                                        // makes isCry true unless a stop was requested.
                                        boolean isReport = (this$03.matchType.get() && type != this$03.currentType) || this$03.stopRequested.get();
                                        boolean isCry = this$03.matchType.get() && type == this$03.currentType && !this$03.stopRequested.get();
                                        DbHelper dbHelper = DbHelper.INSTANCE;
                                        // Once more than 100 audios exist for this session and
                                        // type, the whole pass ends; at exactly 100 it goes on.
                                        // The message is only built and null-checked, not logged.
                                        if (dbHelper.countAudios(this$03.sessionKey, type) > 100L) {
                                            Intrinsics.checkNotNullParameter("\u5927\u4e8e\u4e86\u6700\u5927\u6587\u4ef6\u6570 -- type = " + type, "msg");
                                            return;
                                        }
                                        // Each branch below returns, so the first category that
                                        // triggers one decides the frame, and a frame handled by a
                                        // branch is never appended.
                                        if (this$03.isRecording.get() && isReport) {
                                            this$03.cancelRecording();
                                            return;
                                        }
                                        // A recording starts only on a score strictly above
                                        // 0.6. A value of exactly 0.6 does not start one.
                                        if (!this$03.isRecording.get() && isCrying && category.getScore() > 0.6F) {
                                            this$03.currentType = type;
                                            this$03.startRecording();
                                            return;
                                        }
                                        // A recording still of type 3 that meets a primary or
                                        // secondary label is dropped and restarted under the new
                                        // type.
                                        if (this$03.isRecording.get() && isWhite && this$03.currentType == 3) {
                                            this$03.cancelRecording();
                                            this$03.currentType = type;
                                            this$03.startRecording();
                                            return;
                                        }
                                        if (this$03.isRecording.get() && isCry) {
                                            this$03.finishRecording();
                                            return;
                                        }
                                    }
                                    // No category ended the loop: keep the frame while recording
                                    if (this$03.isRecording.get()) {
                                        // The counter moves in step with each frame appended to
                                        // the open recording.
                                        this$03.recordedFrames.incrementAndGet();
                                        this$03.appendFrame(buffer);
                                    }
                                }
                                return;
                            }
                            // Reached only when tensorAudio is null at the third read.
                            Intrinsics.throwUninitializedPropertyAccessException("tensorAudio");
                            throw null;
                        }
                    }
                    return;
                }
        }
    }
}
