/*
 * Gives typed access to the guest result layout: a ConstraintLayout root with two image views and
 * one text view. inflate builds the view tree and passes it to bind. bind fetches each child by id
 * and throws on the first one not found, so a returned holder always has all three fields set.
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
 * The views of R.layout.guest_result: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class GuestResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView nameText;

  public GuestResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull ImageView statusIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.statusIcon = statusIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.guest_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItem;
      // findChildViewById takes its return type from the variable. A view with this id but of
      // another class therefore fails with ClassCastException, not with the missing-view error.
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // nameText is the view with id tvNickname, an id GuardCardBinding also uses; each binding
      // searches only the root it is given.
      id = R.id.tvNickname;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new GuestResultBinding((ConstraintLayout) rootView, ivItem, statusIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
