package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Xl text pair two binding. */
public final class XlTextPairTwoBinding implements ViewBinding {
  @NonNull
  public final XLTextView firstText;

  @NonNull
  public final XLTextView secondText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * firstText and secondText share a type, so a reversed call still compiles; the order given is
   * the order stored.
   */
  public XlTextPairTwoBinding(@NonNull ConstraintLayout rootView,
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
