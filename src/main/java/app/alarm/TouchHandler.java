/*
 * Routes touch events by kind: for kind 0 the target is a CancelNapProgressBar whose fill runs
 * while a finger is held, and for any other kind it is a GestureDetector that sees every event.
 * The target is cast on each touch, so a mismatched object throws ClassCastException.
 */
package app.alarm;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.solnevik.sleep.widgets.CancelNapProgressBar;

import app.util.ViewUtils;

public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        if (kind != 0) {
            Object detector = this.target;
            ((GestureDetector) detector).onTouchEvent(motionEvent);
            // Returning false lets the view keep handling the event after the detector has seen
            // it.
            return false;
        }
        Object targetObject = this.target;
        CancelNapProgressBar cancelNapProgressBar = (CancelNapProgressBar) targetObject;
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Down starts the fill animation,
        // and up or cancel cancels it and resets progress to 0, so every press starts from empty.
        // Other actions change nothing.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                if (cancelNapProgressBar != null) {
                    // The animator can be null if no animation has been created yet, so it is
                    // checked before cancel.
                    ValueAnimator valueAnimator = cancelNapProgressBar.animator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    cancelNapProgressBar.progress = 0;
                    cancelNapProgressBar.invalidate();
                }
                if (cancelNapProgressBar != null) {
                    ViewUtils.onPressReleased(cancelNapProgressBar);
                }
            }
        } else if (cancelNapProgressBar != null) {
            cancelNapProgressBar.startAnimation();
            if (cancelNapProgressBar != null) {
                ViewUtils.onPressStarted(cancelNapProgressBar);
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the later move, up and
        // cancel events coming to this listener.
        return true;
    }
}
