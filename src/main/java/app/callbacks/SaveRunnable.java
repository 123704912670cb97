/*
 * Defers work on four untyped values that are cast only when run executes, so their types must
 * match kind or a ClassCastException follows there. The constructor stores the values in order as
 * first through fourth.
 */
package app.callbacks;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageSaver;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.f_2$a;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class SaveRunnable implements Runnable {
  public final int kind;

  public SaveRunnable(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  // Kind 0 reports an image save error; any other kind hands the video task to the capture.
  @Override
  public void run() {
    switch (this.kind) {
      default:
        VideoCapture videoCapture = (VideoCapture) this.first;
        VideoCapture.g_2 options = (VideoCapture.g_2) this.second;
        Executor executor = (Executor) this.third;
        VideoCapture.f_2 callback = (VideoCapture.f_2) this.fourth;
        VideoCapture.d_2 defaults = VideoCapture.O;
        // The VideoCapture receives the options, executor and callback through n, in that order.
        videoCapture.n(options, executor, callback);
        break;
      case 0:
        ImageSaver imageSaver = (ImageSaver) this.first;
        ImageSaver.SaveError saveError = (ImageSaver.SaveError) this.second;
        String message = (String) this.third;
        Throwable cause = (Throwable) this.fourth;
        f_2$a savedCallback = (f_2$a) imageSaver.e;
        // A null e on the saver throws NullPointerException here, before any callback runs.
        Objects.requireNonNull(savedCallback);

        // The first SaveError constant, ordinal 0, maps to error code 1, and every other constant
        // maps to 0. The code, message and cause go into the ImageCaptureException passed to
        // onError.
        int error = saveError.ordinal() != 0 ? 0 : 1;
        savedCallback.val$a.onError(new ImageCaptureException(error, message, cause));
    }
  }
}
