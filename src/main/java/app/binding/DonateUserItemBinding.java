/*
 * Gives callers typed access to the avatar image and name text of the donate user item layout.
 * Inflating creates the tree and passes the root to bind, which looks up both children and casts
 * the root to ConstraintLayout.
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
 * The views of R.layout.item_donate_user that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class DonateUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to get an instance and every binding has passed both null
   * checks.
   */
  private DonateUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent only shapes layout params; the view is added to it in
    // the next step when the flag is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_donate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateUserItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view; if both are missing, ivAvatar is
    // reported because it is tried first.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DonateUserItemBinding((ConstraintLayout) rootView, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
