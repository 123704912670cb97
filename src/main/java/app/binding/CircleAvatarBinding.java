package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

/* The type Circle avatar binding. */
public final class CircleAvatarBinding implements ViewBinding {
  @NonNull
  public final CircleImageView avatarImage;
  /** The same view as avatarImage, under the name a caller reads. */
  public final CircleImageView ivItem;

  @NonNull
  public final ConstraintLayout rootView;

  public CircleAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.ivItem = this.avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
