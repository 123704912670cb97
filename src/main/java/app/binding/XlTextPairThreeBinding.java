/*
 * Holds firstText and secondText, both XLTextViews, plus the ConstraintLayout root, all given to
 * the constructor. Because the two text arguments share a type, passing them in the wrong order
 * still compiles and binds each view to the other's field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Xl text pair three binding. */
public final class XlTextPairThreeBinding implements ViewBinding {
  @NonNull
  public final XLTextView firstText;

  @NonNull
  public final XLTextView secondText;

  @NonNull
  public final ConstraintLayout rootView;

  public XlTextPairThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView firstText, @NonNull XLTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
