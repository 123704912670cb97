/*
 * Holds one of two view sets for a reward item, which share only the root. The first constructor,
 * used by bind, fills clReward, ivFullLabel, ivItem and tvName, plus the aliases layout and
 * ivFull. It leaves ivAward, ivDreamBall and tvNum null, while the second constructor fills only
 * those three. inflate always produces the first set, so every public field is null in one of the
 * two shapes.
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
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.reward_item_layout: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public final ConstraintLayout clReward;

  public final ImageView ivFullLabel;

  public final ImageView ivItem;

  public final XLTextView tvName;

  /** clReward and ivFullLabel under the names the focus reward row reads. */
  public final ConstraintLayout layout;

  public final ImageView ivFull;

  /** The other shape of this item (R.layout.reward_item_delegate); null in the first one. */
  public final ImageView ivAward;

  public final ImageView ivDreamBall;

  /**
   * A plain TextView here, while tvName is an XLTextView.
   */
  public final TextView tvNum;

  public RewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clReward, @NonNull ImageView ivFullLabel, @NonNull ImageView ivItem, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.clReward = clReward;
    this.ivFullLabel = ivFullLabel;
    this.ivItem = ivItem;
    this.tvName = tvName;
    // The aliases hold the same objects, so a change made through layout shows through clReward,
    // and likewise for ivFull and ivFullLabel.
    this.layout = clReward;
    this.ivFull = ivFullLabel;
    this.ivAward = null;
    this.ivDreamBall = null;
    this.tvNum = null;
  }

  /** The award item with a dream-ball mark and a count; the first shape's views are null. */
  public RewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAward,
      @NonNull ImageView ivDreamBall, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clReward = null;
    this.ivFullLabel = null;
    this.ivItem = null;
    this.tvName = null;
    this.layout = null;
    this.ivFull = null;
    this.ivAward = ivAward;
    this.ivDreamBall = ivDreamBall;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates only the first shape's layout. parent supplies LayoutParams, and addView attaches
    // the root when requested, which needs parent non-null.
    View root = inflater.inflate(R.layout.reward_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups run in order: cl_reward, iv_full_label, iv_item, tv_name. id holds the one
      // being tried, so if iv_item is missing the message ends with id/iv_item.
      id = R.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.iv_full_label;
      ImageView ivFullLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivFullLabel == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new RewardItemBinding((ConstraintLayout) rootView, clReward, ivFullLabel, ivItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
