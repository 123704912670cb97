/*
 * Runs a VideoCapture step chosen by mode. Mode 0 calls o(); any other mode calls quitSafely on q,
 * then j(), and calls k(true) only when C is non-null.
 */
package app.callbacks;

import androidx.camera.core.VideoCapture;

public final class VideoCaptureTask implements Runnable {
  public final VideoCapture capture;
  public final int mode;

  public VideoCaptureTask(VideoCapture videoCapture, int mode) {
    this.mode = mode;
    this.capture = videoCapture;
  }

  @Override
  public void run() {
    switch (this.mode) {
      case 0:
        this.capture.o();
        break;
      default:
        VideoCapture videoCapture = this.capture;
        videoCapture.q.quitSafely();
        videoCapture.j();
        if (videoCapture.C != null) {
          videoCapture.k(true);
        }
        break;
    }
  }
}
