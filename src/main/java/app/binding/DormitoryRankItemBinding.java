/*
 * Gives callers typed access to six children of the dormitory rank item layout: an avatar view,
 * two images and three text views. The inflate overloads create the tree and hand its root to
 * bind, and bind resolves each id in turn and builds the binding only when all six are found. With
 * the public constructor a caller may skip bind and supply the views itself.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.dormitory_rank_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DormitoryRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSleepState;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final XLTextView tvName;

  public DormitoryRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView ivAvatar, @NonNull ImageView ivLeft, @NonNull ImageView ivSleepState, @NonNull TextView tvContribution, @NonNull TextView tvLeft, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLeft = ivLeft;
    this.ivSleepState = ivSleepState;
    this.tvContribution = tvContribution;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormitoryRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormitoryRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back unattached for the caller to place; with true
    // it is added to the parent at once, which then must be non-null.
    View root = inflater.inflate(R.layout.dormitory_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormitoryRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The typed assignment casts the found view to SVGAvatarView, so a different view class
      // under ivAvatar fails here with ClassCastException.
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivSleepState;
      ImageView ivSleepState = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepState == null) {
        break missingId;
      }

      id = R.id.tvContribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvName;
      // tvName is read here as an XLTextView, while DonateUserItemBinding reads the same id name
      // as a plain TextView; each binding is checked only against its own layout.
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null; the root cast is the last
      // check.
      return new DormitoryRankItemBinding((ConstraintLayout) rootView, ivAvatar, ivLeft, ivSleepState, tvContribution, tvLeft, tvName);
    }
    // The message names the first missing id in lookup order, for example ivLeft if ivAvatar was
    // found and ivLeft was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
