/*
 * Holds an already built ConstraintLayout and its XLBottomLineTextView child, so callers reach the
 * child through a field instead of a view lookup. Nothing here inflates a layout or searches it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;

import androidx.viewbinding.ViewBinding;

/* The type Bottom line binding. */
public final class BottomLineBinding implements ViewBinding {
  @NonNull
  public final XLBottomLineTextView bottomLineText;

  @NonNull
  public final ConstraintLayout rootView;

  public BottomLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLBottomLineTextView bottomLineText) {
    this.rootView = rootView;
    this.bottomLineText = bottomLineText;
  }

  /**
   * Meets the ViewBinding contract by handing back the outer container, not the text view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
