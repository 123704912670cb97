package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The only binding here with a FrameLayout root; image and text are fixed when constructed.
 */
public final class FrameImageTextBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView image;
  /** The same view as image, under the name a caller reads. */
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final XLTextView text;
  /** The same view as text, under the name a caller reads. */
  public final XLTextView textView;

  public FrameImageTextBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ImageView image, @androidx.annotation.NonNull XLTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.imageView = this.image;
    this.text = text;
    this.textView = this.text;
  }

  /**
   * Returns the FrameLayout, so callers must not cast it to ConstraintLayout.
   */
  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
