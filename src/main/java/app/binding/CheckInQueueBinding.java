/*
 * Binds the check-in queue layout: a check-in button, avatar and config images, and text views for
 * countdown, gold, tip and use time, all under a ConstraintLayout root. inflate inflates the
 * layout and calls bind, bind resolves the seven children in order, and the private constructor
 * stores them in final fields. So each instance comes from bind with all views present.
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
 * The views of R.layout.check_in_queue that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class CheckInQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckIn;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Private; bind is the only caller, so each argument has already been checked for null.
   */
  private CheckInQueueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCheckIn, @NonNull ImageView ivAvatar, @NonNull ImageView ivConfig, @NonNull TextView tvCountdown, @NonNull TextView tvGold, @NonNull TextView tvTip, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.ivAvatar = ivAvatar;
    this.ivConfig = ivConfig;
    this.tvCountdown = tvCountdown;
    this.tvGold = tvGold;
    this.tvTip = tvTip;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.check_in_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInQueueBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to that view's id; the views after it
    // are not searched.
    missingId: {
      id = R.id.btnCheckIn;
      TextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup casts to ImageView at this assignment, so a view of another class here
      // throws ClassCastException.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivConfig;
      ImageView ivConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivConfig == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUseTime;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new CheckInQueueBinding((ConstraintLayout) rootView, btnCheckIn, ivAvatar, ivConfig, tvCountdown, tvGold, tvTip, tvUseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first absent view in lookup order by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
