package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Image xl text binding. */
public final class ImageXlTextBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final XLTextView xlText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image then text, matching the field order; both are stored without any runtime null check.
   */
  public ImageXlTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull XLTextView xlText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.xlText = xlText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
