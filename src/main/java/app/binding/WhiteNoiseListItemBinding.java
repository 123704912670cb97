/*
 * Turns an inflated white_noise_list_item layout into typed references to an item image, a VIP
 * image and a name label. inflate builds the view tree and gives its root to bind. bind finds each
 * child by id in a fixed order and builds the binding only when all three exist. It has the same
 * fields, ids and checks as WhiteNoiseDetailItemBinding, over a different layout.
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

/**
 * The views of R.layout.white_noise_list_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class WhiteNoiseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after each child lookup has succeeded.
   */
  private WhiteNoiseListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull ImageView ivVip, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivVip = ivVip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteNoiseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteNoiseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; the following check decides whether the
    // root is actually added.
    View root = inflater.inflate(R.layout.white_noise_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteNoiseListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up, so a break leaves id at the first view not
    // found. If tvName alone is missing, the exception names R.id.tvName.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new WhiteNoiseListItemBinding((ConstraintLayout) rootView, ivItem, ivVip, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
