/*
 * Binds the grid form of the avatar border item, whose root is a LinearLayout rather than a
 * ConstraintLayout, holding an avatar, a lock image and two texts. It offers only the
 * three-argument inflate, which passes the tree to bind. bind finds the four children by id and
 * throws on the first one missing, and the private constructor makes bind the only way to build a
 * holder.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.item_avatar_border_grid that the callers use, found by id in bind, which
 * fails on the first one missing.
 */
public final class ItemAvatarBorderGridBinding implements ViewBinding {
  /**
   * getRoot also returns LinearLayout, so the layout's root must be a LinearLayout, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInUse;

  private ItemAvatarBorderGridBinding(@NonNull LinearLayout rootView, @NonNull SVGAvatarView avatarView,
      @NonNull ImageView ivLock, @NonNull TextView tvName, @NonNull TextView tvInUse) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivLock = ivLock;
    this.tvName = tvName;
    this.tvInUse = tvInUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument form, so callers must pass a parent, possibly null, and an attach
   * flag; with attach true the parent must be non-null.
   */
  @NonNull
  public static ItemAvatarBorderGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_border_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBorderGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids avatarView, ivLock and tvName are also looked up by ItemAvatarBorderBinding; each
      // binding searches only the root it is given.
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvInUse;
      TextView tvInUse = ViewBindings.findChildViewById(rootView, id);
      if (tvInUse == null) {
        break missingId;
      }
      return new ItemAvatarBorderGridBinding((LinearLayout) rootView, avatarView, ivLock, tvName, tvInUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
