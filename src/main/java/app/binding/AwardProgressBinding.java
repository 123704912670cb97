/*
 * Binds the award_progress layout: an ImageView, a RoundProgressBar and a TextView under a
 * ConstraintLayout root. Callers inflate through either inflate overload or pass an existing tree
 * to bind. bind returns a binding only if all three children are present.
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
import com.solnevik.sleep.widgets.RoundProgressBar;

/**
 * The views of R.layout.award_progress that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class AwardProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAward;

  /**
   * This id name also belongs to an AppProgressBar in the audition_dialog binding, but here bind
   * expects a RoundProgressBar. A different class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  private AwardProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward, @NonNull RoundProgressBar progressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent. Attaching, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.award_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new AwardProgressBinding((ConstraintLayout) rootView, ivAward, progressBar, tvProgress);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
