package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Xl text only binding. */
public final class XlTextOnlyBinding implements ViewBinding {
  @NonNull
  public final XLTextView xlText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The text view is stored as passed, without any runtime null check.
   */
  public XlTextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView xlText) {
    this.rootView = rootView;
    this.xlText = xlText;
  }

  /**
   * Returns the root, not the text.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
