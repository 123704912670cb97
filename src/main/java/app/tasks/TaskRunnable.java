/*
 * Bundles many unrelated deferred actions into one Runnable, picking the action by an integer kind
 * fixed at construction and casting the stored target and argument to the types that action
 * expects. Most kinds only forward the argument to a callback on the target. The longer ones
 * release a guard after a task, drain an audio loop into a muxer, complete a pending
 * deinitialization once no cameras remain, and scroll a nap picker to a stored value. Each kind
 * relies on its creator passing objects of exactly the matching types.
 */
package app.tasks;

import android.graphics.Typeface;
import android.media.MediaCodec;
import android.view.Surface;

import androidx.camera.core.ImageSaver;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.f_2$a;

import app.binding.BreatheScreenBinding;
import app.binding.NapTimeBinding;
import app.binding.VisitRoomBinding;
import app.callbacks.ImageRequestCallback;
import app.callbacks.PendingRequest;
import app.callbacks.PreviewUseCase;
import camera.core.internal.ImageInfoHolder;
import camera.core.internal.UseCaseRegistry;
import camera.preview.SurfaceRequestCallback;
import camera.surface.SurfaceOutputCallback;
import floatwindow.FloatViewHolder;
import fonts.TypefaceLoader;

import com.solnevik.sleep.beans.others.FlipClockTheme;
import com.solnevik.sleep.configs.KVConfig;
import com.solnevik.sleep.dialogs.CommonAlertDialog;
import com.solnevik.sleep.pages.nap.SetNapTimeDialog;
import com.solnevik.sleep.pages.sleep.BreatheHelpSleepActivity;
import com.solnevik.sleep.pages.sleep.SleepFragment;
import com.solnevik.sleep.pages.sleep.SleepIngActivity;
import com.solnevik.sleep.pages.target.ExclusiveSleepTaskActivity;
import com.solnevik.sleep.pages.visit.VisitRoomActivity;
import com.solnevik.sleep.widgets.flip.FlipCardView;
import com.solnevik.sleep.widgets.guide.GuideStep;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import me.simple.picker.widget.TextPickerView;

import app.callbacks.c0_2;
import app.callbacks.k0_2;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on a target and an argument.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 18 have their own case and every other value reaches
     * the default flip-card theme branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order (target, argument, kind) differs from the field order; all three are
     * final, so repeated runs repeat the same action with the same objects.
     */
    public TaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * A kind paired with objects of the wrong types fails with a ClassCastException at the first
     * cast of that branch, before any side effect.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                GuardedExecutor.ReleasableGuard guard = (GuardedExecutor.ReleasableGuard) target;
                Runnable task = (Runnable) argument;
                // The finally block releases the guard even when the wrapped task throws, so a
                // failing task cannot leave the guard held.
                try {
                    task.run();
                } finally {
                    guard.release();
                }
                return;
            }
            case 1: {
                PendingRequest request = (PendingRequest) target;
                ImageInfoHolder.Listener listener = (ImageInfoHolder.Listener) argument;
                listener.onImageAvailable(request);
                return;
            }
            case 2: {
                ImageSaver.a_2 callback = ((ImageSaver) target).e;
                // A fresh results object is built here for each run and passed to the listener
                // held by the saver's callback.
                androidx.camera.core.f_2.l_2 outputResults = new androidx.camera.core.f_2.l_2();
                ((f_2$a) callback).val$a.onImageSaved(outputResults);
                return;
            }
            case 3: {
                PreviewUseCase.SurfaceCallback surfaceCallback = (PreviewUseCase.SurfaceCallback) target;
                k0_2 surfaceRequest = (k0_2) argument;
                PreviewUseCase.Defaults defaults = PreviewUseCase.DEFAULT_CONFIG;
                // Hands the surface request to the callback unchanged; the config read just above
                // plays no part in the result.
                surfaceCallback.provideSurface(surfaceRequest);
                return;
            }
            case 4: {
                ImageRequestCallback requestCallback = (ImageRequestCallback) target;
                ((ImageInfoHolder.Listener) argument).onImageAvailable(requestCallback.val$a);
                return;
            }
            case 5: {
                SurfaceOutputCallback outputCallback = (SurfaceOutputCallback) target;
                Surface surface = (Surface) argument;
                // Wraps the surface with the constant 3 and dispatches it to the output callback.
                outputCallback.dispatch(new n.c_2(3, surface));
                return;
            }
            case 6: {
                k0_2.c_2 infoListener = (k0_2.c_2) target;
                k0_2.b_2 transformationInfo = (k0_2.b_2) argument;
                ((SurfaceRequestCallback) infoListener).a(transformationInfo);
                return;
            }
            case 7: {
                VideoCapture videoCapture = (VideoCapture) target;
                VideoCapture.f_2 savedCallback = (VideoCapture.f_2) argument;
                VideoCapture.d_2 defaultConfig = VideoCapture.O;
                // Audio encoding loop; ends on end of stream or when recording stops.
                boolean audioEos = false;
                long lastTimestamp = 0;
                // The outer loop runs until an end-of-stream output buffer is seen or F turns
                // false.
                while (!audioEos && videoCapture.F) {
                    // When l is set it is cleared and F goes false, so the input queued later in
                    // this same pass carries flag 4 (end of stream) and the outer loop stops after
                    // this pass.
                    if (videoCapture.l.get()) {
                        videoCapture.l.set(false);
                        videoCapture.F = false;
                    }
                    if (videoCapture.v != null && videoCapture.D != null) {
                        try {
                            // A timeout of -1 makes dequeueInputBuffer wait without limit; a
                            // negative index means no buffer was obtained and nothing is read.
                            int dequeueInputBuffer = videoCapture.v.dequeueInputBuffer(-1L);
                            if (dequeueInputBuffer >= 0) {
                                ByteBuffer inputBuffer = videoCapture.v.getInputBuffer(dequeueInputBuffer);
                                // Clearing resets position and limit so the read fills the buffer
                                // from index 0.
                                inputBuffer.clear();
                                int read = videoCapture.D.read(inputBuffer, videoCapture.E);
                                // Only a positive read is queued; the size passed equals the bytes
                                // read.
                                if (read > 0) {
                                    // The timestamp is in microseconds: a nanoTime of
                                    // 5,000,000,000 gives 5,000,000.
                                    videoCapture.v.queueInputBuffer(dequeueInputBuffer, 0, read, System.nanoTime() / 1000, videoCapture.F ? 0 : 4);
                                }
                            }
                        } catch (MediaCodec.CodecException e) {
                            // Codec errors on the input side are logged only, and the drain loop
                            // below still runs in this pass.
                            c0_2.c("VideoCapture", androidx.activity.e_2.h("audio dequeueInputBuffer CodecException ").append(e.getMessage()).toString());
                        } catch (IllegalStateException e) {
                            c0_2.c("VideoCapture", androidx.activity.e_2.h("audio dequeueInputBuffer IllegalStateException ").append(e.getMessage()).toString());
                        }
                        // The drain loop uses a zero timeout, so it never blocks and empties
                        // whatever output is ready.
                        while (true) {
                            int dequeueOutputBuffer = videoCapture.v.dequeueOutputBuffer(videoCapture.n_3, 0L);
                            // MediaCodec reports -2 for an output format change and -1 when no
                            // output is ready yet; the format change is handled in the else
                            // branch.
                            if (dequeueOutputBuffer != -2) {
                                if (dequeueOutputBuffer != -1) {
                                    // Timestamps must strictly increase: with a last timestamp of
                                    // 1000, a buffer stamped 1000 or 999 is dropped and released
                                    // unwritten.
                                    if (videoCapture.n_3.presentationTimeUs > lastTimestamp) {
                                        ByteBuffer outputBuffer = videoCapture.v.getOutputBuffer(dequeueOutputBuffer);
                                        // Moving the position to the reported offset makes the
                                        // write start at the first valid byte.
                                        outputBuffer.position(videoCapture.n_3.offset);
                                        // Until z is set at muxer start, output buffers are
                                        // released without being written, so early audio is
                                        // discarded.
                                        if (videoCapture.z.get()) {
                                            try {
                                                MediaCodec.BufferInfo bufferInfo = videoCapture.n_3;
                                                // Empty buffers or ones with a non-positive
                                                // timestamp are logged and skipped rather than
                                                // written.
                                                if (bufferInfo.size <= 0 || bufferInfo.presentationTimeUs <= 0) {
                                                    c0_2.c("VideoCapture", "mAudioBufferInfo size: " + videoCapture.n_3.size + " presentationTimeUs: " + videoCapture.n_3.presentationTimeUs);
                                                } else {
                                                    // Writes and the track-add path below share the lock
                                                    // j, so a sample is never written while the track
                                                    // and start steps are in progress.
                                                    synchronized (videoCapture.j) {
                                                        // p flips to true once, on the first written sample,
                                                        // and the log line appears only then.
                                                        if (!videoCapture.p.get()) {
                                                            c0_2.c("VideoCapture", "First audio sample written.");
                                                            videoCapture.p.set(true);
                                                        }
                                                        videoCapture.y.writeSampleData(videoCapture.B, outputBuffer, videoCapture.n_3);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                c0_2.b("VideoCapture", androidx.activity.e_2.h("audio error:size=").append(videoCapture.n_3.size).append("/offset=").append(videoCapture.n_3.offset).append("/timeUs=").append(videoCapture.n_3.presentationTimeUs).toString(), null);
                                                e.printStackTrace();
                                            }
                                        }
                                        // Every accepted buffer is released after the write
                                        // attempt, whether the write happened, was skipped or
                                        // threw.
                                        videoCapture.v.releaseOutputBuffer(dequeueOutputBuffer, false);
                                        MediaCodec.BufferInfo releasedInfo = videoCapture.n_3;
                                        // Flag 4 is MediaCodec's end-of-stream bit; seeing it ends
                                        // both the drain loop and the outer loop.
                                        audioEos = (releasedInfo.flags & 4) != 0;
                                        // Only accepted buffers advance the last timestamp, so a
                                        // dropped buffer does not raise the bar for the next one.
                                        lastTimestamp = releasedInfo.presentationTimeUs;
                                    } else {
                                        c0_2.f("VideoCapture", androidx.activity.e_2.h("Drops frame, current frame's timestamp ").append(videoCapture.n_3.presentationTimeUs).append(" is earlier that last frame ").append(lastTimestamp).toString(), null);
                                        videoCapture.v.releaseOutputBuffer(dequeueOutputBuffer, false);
                                    }
                                }
                            } else {
                                synchronized (videoCapture.j) {
                                    // The track index from the new output format is stored in B
                                    // for later sample writes.
                                    int addTrack = videoCapture.y.addTrack(videoCapture.v.getOutputFormat());
                                    videoCapture.B = addTrack;
                                    // The muxer starts only when both B and A are non-negative; z
                                    // then allows writes from the next buffer on.
                                    if (addTrack >= 0 && videoCapture.A >= 0) {
                                        c0_2.c("VideoCapture", "MediaMuxer start on audio encoder thread.");
                                        videoCapture.y.start();
                                        videoCapture.z.set(true);
                                    }
                                }
                            }
                            // Any negative status, including the format change just handled, ends
                            // this drain pass; the outer loop then queues more input before
                            // draining again.
                            if (dequeueOutputBuffer < 0 || audioEos) {
                                break;
                            }
                        }
                    }
                }
                // The two stops sit in separate try blocks so a failure in the first still lets
                // the second run; each failure is reported with code 1.
                try {
                    c0_2.c("VideoCapture", "audioRecorder stop");
                    videoCapture.D.stop();
                } catch (IllegalStateException e) {
                    savedCallback.onError(1, "Audio recorder stop failed!", e);
                }
                try {
                    videoCapture.v.stop();
                } catch (IllegalStateException e) {
                    savedCallback.onError(1, "Audio encoder stop failed!", e);
                }
                c0_2.c("VideoCapture", "Audio encode thread end");
                // k is set only after both stop attempts, whatever their outcome.
                videoCapture.k.set(true);
                return;
            }
            case 8: {
                VideoCapture.i_2 savedListener = (VideoCapture.i_2) target;
                VideoCapture.h_2 outputResults = (VideoCapture.h_2) argument;
                // Forwards the results object unchanged to the listener held in field b.
                savedListener.b.onVideoSaved(outputResults);
                return;
            }
            case 9: {
                UseCaseRegistry registry = (UseCaseRegistry) target;
                o.j_2 camera = (o.j_2) argument;
                // The lock keeps removal and the emptiness check atomic, so only the call that
                // removes the last camera completes the pending future.
                synchronized (registry.lock) {
                    registry.releasingCameras.remove(camera);
                    if (registry.releasingCameras.isEmpty()) {
                        // Reaching an empty set requires a pending completer; if none exists,
                        // requireNonNull throws NullPointerException.
                        Objects.requireNonNull(registry.deinitCompleter);
                        registry.deinitCompleter.b(null);
                        // Clearing both the completer and the future lets a later deinitialization
                        // create a fresh pair.
                        registry.deinitCompleter = null;
                        registry.deinitFuture = null;
                    }
                }
                return;
            }
            case 10: {
                androidx.camera.view.e_2 implementation = (androidx.camera.view.e_2) target;
                k0_2 surfaceRequest = (k0_2) argument;
                k0_2 currentRequest = implementation.h;
                // Clears h and g only if the released request is still the current one, so a stale
                // release does not wipe a newer request.
                if (currentRequest != null && currentRequest == surfaceRequest) {
                    implementation.h = null;
                    implementation.g = null;
                }
                androidx.camera.view.c_2.a_2 releaseListener = implementation.l;
                // The release listener is called and then cleared, so it fires at most once per
                // assignment.
                if (releaseListener != null) {
                    ((v.c_2) releaseListener).a();
                    implementation.l = null;
                    return;
                }
                return;
            }
            case 11: {
                TypefaceLoader.TypefaceReceiver typefaceReceiver = (TypefaceLoader.TypefaceReceiver) target;
                Typeface typeface = (Typeface) argument;
                typefaceReceiver.receive(typeface);
                return;
            }
            case 12: {
                FloatViewHolder.PickerCallback pickerCallback = (FloatViewHolder.PickerCallback) target;
                FloatViewHolder holder = (FloatViewHolder) argument;
                // Passes the holder's currently selected value to the picker callback.
                pickerCallback.onPicked(holder.getSelectedValue());
                return;
            }
            case 13: {
                List items = (List) target;
                SetNapTimeDialog dialog = (SetNapTimeDialog) argument;
                int defaultMinute = SetNapTimeDialog.defaultMinute;
                KVConfig kvConfig = KVConfig.INSTANCE;
                // indexOf compares with equals, so the list must hold strings such as "15"; with
                // items ["15","30","45"] and a stored "30" the index is 1.
                int indexOf = items.indexOf(KVConfig.getStore().getString("nap_duration", "15"));
                // A stored value missing from the list gives -1 and leaves the scroll position
                // unchanged.
                if (indexOf != -1) {
                    ((NapTimeBinding) dialog.getBinding()).recyclerView.scrollToPosition(indexOf);
                    return;
                }
                return;
            }
            case 14: {
                BreatheHelpSleepActivity activity = (BreatheHelpSleepActivity) target;
                BreatheScreenBinding binding = (BreatheScreenBinding) argument;
                BreatheHelpSleepActivity.Companion companion = BreatheHelpSleepActivity.companion;
                TextPickerView pickerView = binding.pickerView;
                // Applies the activity's font to the picker view from the given binding.
                activity.applyFontRecursively(pickerView);
                return;
            }
            case 15: {
                SleepFragment fragment = (SleepFragment) target;
                GuideStep step1 = (GuideStep) argument;
                int zeroValue = SleepFragment.ZERO_VALUE;
                // Shows the given guide step through the fragment's guide; the constant read above
                // is not used.
                fragment.getPGuide().showStep(step1);
                return;
            }
            case 16: {
                SleepIngActivity.showAppUsageDialog((CommonAlertDialog) target, (SleepIngActivity) argument);
                return;
            }
            case 17: {
                ExclusiveSleepTaskActivity.bindEndTaskDialog((CommonAlertDialog) target, (ExclusiveSleepTaskActivity) argument);
                return;
            }
            case 18: {
                VisitRoomBinding binding = (VisitRoomBinding) target;
                VisitRoomActivity activity = (VisitRoomActivity) argument;
                VisitRoomActivity.Companion companion = VisitRoomActivity.companion;
                // The position value is read as a Number and converted to int before being passed
                // with false.
                binding.viewPager.e(((Number) activity.position.getValue()).intValue(), false);
                return;
            }
            default: {
                // Every kind outside 0 to 18 lands here, so an unexpected kind fails only if its
                // objects are not a FlipCardView and a FlipClockTheme.
                FlipCardView.applyTheme((FlipCardView) target, (FlipClockTheme) argument);
                return;
            }
        }
    }
}
