/*
 * Forwards every touch on a view to one GestureDetector and always reports the event as handled.
 */
package app.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureHandler) {
        this.gestureDetector = gestureHandler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector2 = this.gestureDetector;
        // Every event goes to the detector and is always consumed
        gestureDetector2.onTouchEvent(motionEvent);
        // Returning true keeps the rest of the gesture coming here and skips the view's own touch
        // handling, including its clicks.
        return true;
    }
}
