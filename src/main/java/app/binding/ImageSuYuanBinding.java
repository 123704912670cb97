package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.SuYuanTextView;

import androidx.viewbinding.ViewBinding;

/* The type Image su yuan binding. */
public final class ImageSuYuanBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SuYuanTextView suYuanText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Arguments are positional: root, image, then the SuYuanTextView. The views are stored as given
   * with no runtime null check.
   */
  public ImageSuYuanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull SuYuanTextView suYuanText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.suYuanText = suYuanText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
