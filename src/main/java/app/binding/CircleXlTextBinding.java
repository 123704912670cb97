/*
 * Pairs a CircleImageView and an XLTextView with the ConstraintLayout that holds them, all
 * supplied by the caller. The image is exposed twice, as avatarImage and ivItem, and both names
 * refer to the same instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

/* The type Circle xl text binding. */
public final class CircleXlTextBinding implements ViewBinding {
  @NonNull
  public final CircleImageView avatarImage;
  /** The same view as avatarImage, under the name a caller reads. */
  public final CircleImageView ivItem;

  @NonNull
  public final XLTextView xlText;

  @NonNull
  public final ConstraintLayout rootView;

  public CircleXlTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull XLTextView xlText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    // Reads the reference stored one line earlier, so ivItem and avatarImage can never differ;
    // keep this line after the avatarImage assignment.
    this.ivItem = this.avatarImage;
    this.xlText = xlText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
