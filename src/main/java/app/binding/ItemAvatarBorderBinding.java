/*
 * Binds an avatar border list item under a ConstraintLayout root: an SVG avatar view, a bottom
 * button text, a lock image, and name and validity texts. The private constructor leaves inflate
 * and bind as the only ways to get a holder. bind finds the five children by id in order and
 * throws on the first one missing, naming it by resource name.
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
 * The views of R.layout.item_avatar_border that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ItemAvatarBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  /**
   * btnBottom is declared a TextView, so the layout's view with this id must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView btnBottom;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValidity;

  private ItemAvatarBorderBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull TextView btnBottom, @NonNull ImageView ivLock, @NonNull TextView tvName, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnBottom = btnBottom;
    this.ivLock = ivLock;
    this.tvName = tvName;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params. addView
    // below attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avatar_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBorderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then searches; a null result breaks out of this block with
    // id left at that step's value.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnBottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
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

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      return new ItemAvatarBorderBinding((ConstraintLayout) rootView, avatarView, btnBottom, ivLock, tvName, tvValidity);
    }
    // If only tvValidity is missing, the first four lookups pass, and the fifth break leaves id
    // set to the tvValidity id, which this line names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
