/*
 * Builds the binding for R.layout.item_circle_other, whose root must be a ConstraintLayout.
 * inflate loads the layout and hands its root to bind. bind finds four children by id: the
 * SVGAvatarView ivAvatar, the ImageView ivMedal and two TextViews. Because the constructor is
 * private, bind is the only way to get an instance, so every instance holds all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.item_circle_other that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ItemCircleOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so callers must go through inflate or bind, and no binding can exist with a view left
   * unset.
   */
  private ItemCircleOtherBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView ivAvatar, @NonNull ImageView ivMedal, @NonNull TextView nickNameText, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMedal = ivMedal;
    this.nickNameText = nickNameText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so parent only provides layout params. The row is added by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: ivAvatar, ivMedal, nickNameText, then tvContent. The block
    // exits at the first miss, so if both ivMedal and tvContent are absent, only ivMedal is
    // reported.
    missingId: {
      id = R.id.ivAvatar;
      // The generic result is cast to SVGAvatarView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of yielding null.
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.nickNameText;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemCircleOtherBinding((ConstraintLayout) rootView, ivAvatar, ivMedal, nickNameText, tvContent);
    }
    // The int id is turned back into its package:id/name form so the exception names the layout id
    // that was missing, for example one ending in id/nickNameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
