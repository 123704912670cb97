/*
 * Holds a ConstraintLayout root, an XLTextView and a MinuteWheelView, all passed in by the caller.
 * The text view is exposed as both labelText and btnSure, which are one object, so a listener or
 * text set through one field shows through the other.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;
import com.solnevik.sleep.widgets.wheelview.MinuteWheelView;

import androidx.viewbinding.ViewBinding;

/* The type Minute wheel binding 2. */
public final class MinuteWheelBinding2 implements ViewBinding {
  @NonNull
  public final XLTextView labelText;
  /** The same view as labelText, under the name a caller reads. */
  public final XLTextView btnSure;

  @NonNull
  public final com.solnevik.sleep.widgets.wheelview.MinuteWheelView minuteWheel;

  @NonNull
  public final ConstraintLayout rootView;

  public MinuteWheelBinding2(@NonNull ConstraintLayout rootView, @NonNull XLTextView labelText,
      @NonNull com.solnevik.sleep.widgets.wheelview.MinuteWheelView minuteWheel) {
    this.rootView = rootView;
    this.labelText = labelText;
    // Copies the reference assigned just before it, so this line must stay after the labelText
    // assignment.
    this.btnSure = this.labelText;
    this.minuteWheel = minuteWheel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
