/*
 * Gives typed access to three text views of the daily challenge layout. Either inflate overload
 * creates the tree and hands its root to bind. bind searches for the ids countdownView, tvSubTitle
 * and view_7970 in that order and returns a holder only after all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.daily_challenge: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DailyChallengeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts the root it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownView;

  /**
   * Filled from the id tvSubTitle, so the field and the layout id do not share a name. A failed
   * lookup reports tvSubTitle.
   */
  @NonNull
  public final TextView joinNumView;

  /**
   * Filled from the id view_7970; the layout must define that id, not titleView.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Public. Unlike bind, it takes the views as given and checks nothing.
   */
  public DailyChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countdownView, @NonNull TextView joinNumView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.joinNumView = joinNumView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no layout params from a container.
   */
  @NonNull
  public static DailyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params while leaving it
    // detached. addView then runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.daily_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks stop at the first absent id. If countdownView is found but tvSubTitle is not, view_7970
   * is never searched and the exception names tvSubTitle. A child of the wrong class fails
   * earlier, with ClassCastException on assignment.
   */
  @NonNull
  public static DailyChallengeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdownView;
      TextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView joinNumView = ViewBindings.findChildViewById(rootView, id);
      if (joinNumView == null) {
        break missingId;
      }

      id = R.id.view_7970;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DailyChallengeBinding((ConstraintLayout) rootView, countdownView, joinNumView, titleView);
    }
    // id still holds the id whose search failed, because each search sets it right before looking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
