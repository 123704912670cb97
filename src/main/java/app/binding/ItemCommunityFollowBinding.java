/*
 * Builds the binding for R.layout.item_community_follow, whose root must be a ConstraintLayout.
 * inflate loads the layout and passes its root to bind. bind finds the SVGAvatarView avatarView,
 * the ImageView btnFollow and the TextView nickName by id, then calls the private constructor.
 * Instances therefore come only from bind and always hold all three views.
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
 * The views of R.layout.item_community_follow that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ItemCommunityFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final TextView nickName;

  /**
   * Private, so the only way to get a binding is through bind, after every lookup has succeeded.
   */
  private ItemCommunityFollowBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ImageView btnFollow, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnFollow = btnFollow;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent give layout params. The manual addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityFollowBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first id not found, checking in the order avatarView, btnFollow,
    // nickName. If both btnFollow and nickName are missing, only btnFollow is reported.
    missingId: {
      id = R.id.avatarView;
      // The lookup's generic result is cast to SVGAvatarView here, so a view of another class with
      // this id throws ClassCastException.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemCommunityFollowBinding((ConstraintLayout) rootView, avatarView, btnFollow, nickName);
    }
    // getResourceName maps the int id to its package:id/name form so the exception message names
    // the layout id, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
