/*
 * Provides two async steps for an image-capture chain, chosen by kind. Kind 0 turns the configured
 * capture stages into one capture request per stage, each with its own future through
 * CaptureOperation, and combines those futures so the result completes when all of them do. The
 * other kind stores the incoming capture result in the shared picture state and branches on flash
 * mode, and both of its paths return an already completed future. TaskCallback chains kind 1 ahead
 * of kind 0, so the result step runs before the requests are issued.
 */
package app.callbacks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.core.internal.CaptureCallback;
import camera.core.internal.CaptureConfigProvider;
import camera.core.internal.CaptureResult;
import camera.core.internal.EmptyCameraControl;
import camera.core.internal.SurfaceWrapper;
import concurrent.ResultFuture;
import futures.AsyncTransform;
import futures.CombinedFuture;
import futures.FutureUtils;
import futures.ImmediateResult;
import quirks.CaptureOptionQuirk;
import quirks.QuirkRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

public final class CaptureStageFunction implements AsyncTransform {
    public final int kind;
    public final androidx.camera.core.f_2 capture;
    public final Object state;

    public CaptureStageFunction(androidx.camera.core.f_2 instance, Object stageState, int stageType) {
        kind = stageType;
        capture = instance;
        state = stageState;
    }

    @Override
    public final ResultFuture apply(Object o) {
        // Set only by the flash-mode check in the default branch.
        boolean flashSequence = false;

        switch (kind) {
            case 0: {
                androidx.camera.core.f_2 imageCapture = capture;
                androidx.camera.core.f_2.f_3 request = (androidx.camera.core.f_2.f_3) state;
                Void ignored = (Void) o;
                Objects.requireNonNull(imageCapture);
                Logger.debug("ImageCapture", "issueTakePicture");

                ArrayList arrayList = new ArrayList<>();
                ArrayList arrayList2 = new ArrayList<>();
                CaptureConfigProvider captureConfigProvider2;
                String str3;

                // Validation depends on whether y is set: with y, more than one stage also needs
                // u, and the stage count may not exceed t; without y, only a single stage is
                // allowed.
                if (imageCapture.y != null) {
                    captureConfigProvider2 = imageCapture.i(CaptureStages.createDefault());
                    // Example: three stages with u null fail here before any request is built,
                    // while with u set they go on to the check against t.
                    if (imageCapture.u == null && captureConfigProvider2.getCaptureConfigs().size() > 1) {
                        // Each rejection returns an already failed future instead of throwing, so
                        // the error reaches the caller through the chain.
                        return new ImmediateResult.Failure<>(new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages."));
                    }
                    if (captureConfigProvider2.getCaptureConfigs().size() > imageCapture.t) {
                        return new ImmediateResult.Failure<>(new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"));
                    }
                    // The provider is passed to y before any request is built, and the key then
                    // read from y.c tags each request below.
                    imageCapture.y.a(captureConfigProvider2);
                    str3 = imageCapture.y.c;
                } else {
                    captureConfigProvider2 = imageCapture.i(CaptureStages.createDefault());
                    if (captureConfigProvider2.getCaptureConfigs().size() > 1) {
                        return new ImmediateResult.Failure<>(new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
                    }
                    str3 = null;
                }

                // Each stage becomes one request that starts from the base config r, gets every
                // callback in w and the surface A, then the request's options, and finally the
                // stage's own options.
                for (androidx.camera.core.impl.c_2 stage : captureConfigProvider2.getCaptureConfigs()) {
                    androidx.camera.core.impl.b_2.a_2 builder = new androidx.camera.core.impl.b_2.a_2();
                    androidx.camera.core.impl.b_2 baseConfig = imageCapture.r;
                    builder.c = baseConfig.b;
                    builder.b(baseConfig.a);

                    Iterator iterator =
                            Collections.unmodifiableList(imageCapture.w.f).iterator();

                    while (iterator.hasNext()) {
                        builder.a((CaptureCallback) iterator.next());
                    }

                    SurfaceWrapper surface = imageCapture.A;
                    builder.a.add(surface);

                    // The first request option is only applied when the quirk is absent
                    if (QuirkRegistry.quirks.get(CaptureOptionQuirk.class) == null) {
                        // Skipped whenever the registry holds a CaptureOptionQuirk entry, while
                        // the next option is set in every case.
                        builder.b.q(androidx.camera.core.impl.b_2.c, request.a);
                    }

                    builder.b.q(androidx.camera.core.impl.b_2.d, request.b);

                    builder.b(stage.a().a);

                    // When y supplies a key, every stage request is tagged under that key with
                    // the stage id.
                    if (str3 != null) {
                        Integer tagValue = stage.b();
                        builder.e.a.put(str3, tagValue);
                    }

                    // z is added after w's callbacks, so every stage request carries it.
                    builder.a(imageCapture.z);
                    // Every CaptureOperation created in this loop shares the same arrayList2.
                    arrayList.add(CallbackToFutureAdapter.getFuture(
                            new CaptureOperation(imageCapture, builder, arrayList2, stage)));
                }

                Objects.requireNonNull(imageCapture.b());

                // The combined future is built over a copy of the list and completes when every
                // stage future does, and its result is then mapped through
                // COMMUNITY_COMMENTS_INSETS_HOLDER on the direct executor.
                return FutureUtils.transform(
                        new CombinedFuture<>(new ArrayList<>(arrayList), CameraExecutors.directExecutor()),
                        AppCallback.COMMUNITY_COMMENTS_INSETS_HOLDER,
                        CameraExecutors.directExecutor());
            }
            default: {
                androidx.camera.core.f_2 imageCapture = capture;
                androidx.camera.core.f_2.m_2 pictureState = (androidx.camera.core.f_2.m_2) state;

                CaptureResult result = (CaptureResult) o;
                Objects.requireNonNull(imageCapture);

                // Stores the result on the shared picture state, which later steps of the same
                // chain receive.
                pictureState.a = result;

                if (imageCapture.m) {
                    result.getFocusState();
                }

                // Flash mode 0 reads the exposure state, 1 starts a flash sequence, and 2 does
                // neither. Any other value throws an AssertionError that carries the mode.
                int flashMode = imageCapture.j();
                if (flashMode != 0) {
                    if (flashMode != 1) {
                        if (flashMode != 2) {
                            throw new AssertionError(imageCapture.j());
                        }
                    } else {
                        flashSequence = true;
                    }
                } else {
                    pictureState.a.getExposureState();
                }

                ResultFuture future;
                if (flashSequence) {
                    Logger.debug("ImageCapture", "startFlashSequence");
                    // Sets c on the picture state only on the flash path, and both paths then
                    // return a future already completed with null.
                    pictureState.c = true;
                    Objects.requireNonNull((EmptyCameraControl) imageCapture.b());
                    future = FutureUtils.immediate(null);
                } else {
                    future = FutureUtils.immediate(null);
                }
                return future;
            }
        }
    }
}
