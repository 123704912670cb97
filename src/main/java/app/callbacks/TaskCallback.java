/*
 * Fills three callback roles from one class: a future resolver, a notification-builder consumer
 * and a view-click invoker, with target and value holding the objects each role needs. As a
 * resolver, kind 0 starts a picture capture by chaining async steps on the capture's executor and
 * hands the completer to a callback on that chain. Any other kind gives a surface to the texture
 * view's request and passes the completer along with it. The consumer formats a title and body
 * from target and value and builds the notification, and the invoker shows a floating spell view
 * on the main activity.
 */
package app.callbacks;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.solnevik.sleep.App;
import com.solnevik.sleep.pages.focus.FocusModeActivity;
import com.solnevik.sleep.pages.main.MainNew2Activity;

import futures.ChainedFuture;
import futures.FutureUtils;
import interaction.ViewInvoker;
import notification.NotificationBuilder;

import java.util.Arrays;
import java.util.Objects;

public final class TaskCallback implements CallbackToFutureAdapter.Resolver, com.blankj.utilcode.util.f_2.b_2, ViewInvoker {

    /**
     * Read only by attachCompleter. b and invoke ignore it and always cast target and value to
     * their own types.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskCallback(Object task, Object result, int dispatchKind) {
        kind = dispatchKind;
        target = task;
        value = result;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                androidx.camera.core.f_2 imageCapture = (androidx.camera.core.f_2) this.target;
                androidx.camera.core.f_2.f_3 request = (androidx.camera.core.f_2.f_3) this.value;
                // Registers a listener that holds the completer on x before the chain starts, and
                // the listener runs on the main-thread executor.
                imageCapture.x.f(new CompletionListener(completer, 0), CameraExecutors.mainThreadExecutor());
                androidx.camera.core.f_2.m_2 pictureState = new androidx.camera.core.f_2.m_2();
                // Stores the current flash mode in n_3 only when it is empty, so a value stored
                // earlier is not overwritten.
                synchronized (imageCapture.n_3) {
                    if (imageCapture.n_3.get() == null) {
                        imageCapture.n_3.set(imageCapture.j());
                    }
                }
                // Chain order: an optional first step, replaced by an immediate null when m is
                // false and the flash mode is nonzero, then CaptureStageFunction kind 1, then b_2,
                // then a transform through COMMUNITY_MAIN_INSETS_HOLDER, and finally kind 0, which
                // issues the capture requests.
                ChainedFuture chain = ChainedFuture.from((ChainedFuture) FutureUtils.transform(ChainedFuture.from(!imageCapture.m && imageCapture.j() != 0 ? FutureUtils.immediate(null)
                        : imageCapture.i.a(new androidx.camera.core.h_2(), 0L, null)).thenAsync(new CaptureStageFunction(imageCapture, pictureState, 1), imageCapture.q)
                        .thenAsync(new androidx.camera.core.b_2(imageCapture, pictureState, 1), imageCapture.q), AppCallback.COMMUNITY_MAIN_INSETS_HOLDER, imageCapture.q))
                        .thenAsync(new CaptureStageFunction(imageCapture, request, 0), imageCapture.q);
                FutureUtils.addCallback(chain, new androidx.camera.core.g_2(imageCapture, pictureState, completer), imageCapture.q);
                // Cancelling the caller's future triggers a listener built from the chain, which
                // runs on the direct executor.
                completer.addCancellationListener(new androidx.activity.c_2(chain, 6), CameraExecutors.directExecutor());
                return "takePictureInternal";
            }
            default: {
                androidx.camera.view.e_2 textureView = (androidx.camera.view.e_2) this.target;
                Surface surface = (Surface) this.value;
                Objects.requireNonNull(textureView);
                Logger.debug("TextureViewImpl", "Surface set on Preview.");
                textureView.h.a(surface, CameraExecutors.directExecutor(), new androidx.activity.k_2(completer, 2));
                // The returned debug label includes both the request h and the surface.
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]";
            }
        }
    }

    /**
     * target is checked as the title and value as the text before either one is used.
     */
    @Override
    public final void b(Object o) {
        String str = (String) this.target;
        String str2 = (String) this.value;
        NotificationBuilder notificationBuilder2 = (NotificationBuilder) o;
        q.e_2.t0(str, "$title");
        q.e_2.t0(str2, "$text");
        notificationBuilder2.notification.icon = 2131623936;
        // The title and body come from fixed format strings, with target inserted into the title
        // and value into the body, and both are formatted in the default locale.
        String format = String.format("\u4e13\u6ce8%s", Arrays.copyOf(new Object[] {str}, 1));
        q.e_2.s0(format, "format(format, *args)");
        notificationBuilder2.setTitle(format);
        String format2 = String.format("%s\u5df2\u7ecf\u5b8c\u6210\u4e86\uff0c\u8bf7\u53ca\u65f6\u83b7\u53d6\u5956\u52b1\u54e6\uff01", Arrays.copyOf(new Object[] {str2}, 1));
        q.e_2.s0(format2, "format(format, *args)");
        notificationBuilder2.setText(format2);
        App.AppContextHolder aVar = App.contextHolder;
        // Tapping the notification opens FocusModeActivity through the application context, using
        // request code 0.
        notificationBuilder2.contentIntent = PendingIntent.getActivity(aVar.getAppContext(), 0, new Intent(aVar.getAppContext(), FocusModeActivity.class), 201326592);
        notificationBuilder2.build();
    }

    @Override
    public final void invoke(View view) {
        // Casts target to MainNew2Activity and value to String, and passes the clicked view along.
        MainNew2Activity.showSpellFloat((MainNew2Activity) this.target, (String) this.value, view);
    }
}
