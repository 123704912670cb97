package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Xl text item binding 2. */
public final class XlTextItemBinding2 implements ViewBinding {
  @NonNull
  public final XLTextView xlText;
  /** The same view as xlText, under the name a caller reads. */
  public final XLTextView btnOk;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the text view as passed; nothing here rejects a null despite the annotation.
   */
  public XlTextItemBinding2(@NonNull ConstraintLayout rootView, @NonNull XLTextView xlText) {
    this.rootView = rootView;
    this.xlText = xlText;
    this.btnOk = this.xlText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
