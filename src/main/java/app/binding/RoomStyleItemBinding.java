/*
 * Wraps a ConstraintLayout root, a RoomStyleItemImageView and an XLTextView. The image view is
 * stored as both roomStyleImage and ivItem, one object under two names, so code that styles the
 * item through either field affects the same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.RoomStyleItemImageView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Room style item binding. */
public final class RoomStyleItemBinding implements ViewBinding {
  @NonNull
  public final RoomStyleItemImageView roomStyleImage;
  /** The same view as roomStyleImage, under the name a caller reads. */
  public final RoomStyleItemImageView ivItem;

  @NonNull
  public final XLTextView xlText;

  @NonNull
  public final ConstraintLayout rootView;

  public RoomStyleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomStyleItemImageView roomStyleImage, @NonNull XLTextView xlText) {
    this.rootView = rootView;
    this.roomStyleImage = roomStyleImage;
    // Copies the field set just above, so it must follow that assignment.
    this.ivItem = this.roomStyleImage;
    this.xlText = xlText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
