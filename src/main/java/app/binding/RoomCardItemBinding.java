/*
 * Holds the ConstraintLayout root of one inflated room card and five views found beneath it. A
 * caller either inflates the layout through inflate, which passes the new root on to bind, or
 * hands an already inflated root straight to bind. bind looks the five ids up in a fixed order and
 * builds the holder only when every lookup has returned a view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.item_room_card (one room of the switch-room grid) that RoomItemBinder
 * uses, found by id in bind, which fails on the first one missing.
 */
public final class RoomCardItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnlockLevel;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewLocked;

  /**
   * Private, so bind is the only way to build a holder, and every argument it receives has already
   * been checked for null.
   */
  private RoomCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvName, @NonNull TextView tvUnlockLevel, @NonNull View viewBackground,
      @NonNull View viewLocked) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvUnlockLevel = tvUnlockLevel;
    this.viewBackground = viewBackground;
    this.viewLocked = viewLocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind then casts; with
    // true it would return the parent instead. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_room_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCardItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id just tried, so
    // the throw below names the first missing view. For example, with tvName absent the search
    // stops at the second id, tvUnlockLevel is never tried, and the message ends with tvName's
    // full resource name.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnlockLevel;
      TextView tvUnlockLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockLevel == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewLocked;
      View viewLocked = ViewBindings.findChildViewById(rootView, id);
      if (viewLocked == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root itself is not a ConstraintLayout.
      return new RoomCardItemBinding((ConstraintLayout) rootView, ivCover, tvName, tvUnlockLevel, viewBackground, viewLocked);
    }
    // Runs only after a break, so id is a real resource id from R and getResourceName can turn it
    // into its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
