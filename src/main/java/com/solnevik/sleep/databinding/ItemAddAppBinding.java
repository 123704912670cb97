/*
 * Inflates or wraps R.layout.item_add_app and gives typed access to an ImageView, a TextView and
 * an ImageCheckBox from me.simple.ui beneath a ConstraintLayout root. Both inflate overloads go
 * through bind, which throws for the first id not found, so a returned binding always holds all
 * three views.
 */
package com.solnevik.sleep.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.item_add_app that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ItemAddAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ImageCheckBox checkBox;

  /**
   * Private, so only bind creates instances, after each of the three views has been found.
   */
  private ItemAddAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull TextView tvAppName, @NonNull ImageCheckBox checkBox) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvAppName = tvAppName;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the item's own root. When attachToParent is
    // true the view is added to the parent, which must not be null.
    View root = inflater.inflate(R.layout.item_add_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAppBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on a break it names the missing view. The lookup order is
    // ivItem, tvAppName, checkBox.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      return new ItemAddAppBinding((ConstraintLayout) rootView, ivItem, tvAppName, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
