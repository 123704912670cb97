/*
 * Pairs a ConstraintLayout root with one XLTextView that can be read as text or tvItem. tvItem is
 * set from text in the constructor, so both final fields point to the same view. The class has no
 * inflate or bind, so the caller must hand in the views.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ConstraintXLTextBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final XLTextView text;
  /** The same view as text, under the name a caller reads. */
  public final XLTextView tvItem;

  public ConstraintXLTextBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull XLTextView text) {
    this.rootView = rootView;
    this.text = text;
    this.tvItem = this.text;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
