/*
 * Binds a reward_with_name tree to the ivAward and ivDreamBall images and two XLTextViews. inflate
 * builds the tree and calls bind. bind finds the four children in order and throws
 * NullPointerException naming the first absent id. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.reward_with_name: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class RewardWithNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAward;

  @NonNull
  public final ImageView ivDreamBall;

  /**
   * Filled by bind from R.id.tvSubTitle.
   */
  @NonNull
  public final XLTextView tvNum;

  /**
   * Filled by bind from R.id.labelText.
   */
  @NonNull
  public final XLTextView tvName;

  /**
   * Public, so an instance can be made from existing views; nothing is null-checked here despite
   * the annotations.
   */
  public RewardWithNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward, @NonNull ImageView ivDreamBall, @NonNull XLTextView tvNum, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.ivAward = ivAward;
    this.ivDreamBall = ivDreamBall;
    this.tvNum = tvNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardWithNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardWithNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. parent only sets LayoutParams, and
    // attaching through addView needs it non-null.
    View root = inflater.inflate(R.layout.reward_with_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardWithNameBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, and a null result breaks to the throw with that id.
    // Example: if tvSubTitle is missing, ivAward and ivDreamBall are found and the message ends
    // with id/tvSubTitle.
    missingId: {
      id = R.id.ivAward;
      ImageView ivAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAward == null) {
        break missingId;
      }

      id = R.id.ivDreamBall;
      ImageView ivDreamBall = ViewBindings.findChildViewById(rootView, id);
      if (ivDreamBall == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      XLTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.labelText;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RewardWithNameBinding((ConstraintLayout) rootView, ivAward, ivDreamBall, tvNum, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
