/*
 * Gives typed access to one decor item's image and three text views. inflate creates the layout
 * and hands its root to bind. bind searches ivItem, tvAddition, tvNickname and tvSubTitle in that
 * order and returns a holder only when all four are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.decor_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DecorItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so the layout must use that
   * class at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvAddition;

  /**
   * Filled from the id tvNickname, not tvName, so a failure for this field names tvNickname.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Filled from the id tvSubTitle and typed AppCompatTextView. A plain TextView at that id would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Public, so callers may pass their own views and skip the presence checks done in bind.
   */
  public DecorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull TextView tvAddition, @NonNull TextView tvName, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvAddition = tvAddition;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DecorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params. attachToParent is handled by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.decor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches stop at the first null. For example, if ivItem and tvAddition are found but
   * tvNickname is missing, tvSubTitle is never searched and the message names tvNickname.
   */
  @NonNull
  public static DecorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvAddition;
      TextView tvAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddition == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new DecorItemBinding((ConstraintLayout) rootView, ivItem, tvAddition, tvName, tvNum);
    }
    // id holds the failed lookup's id, which getResourceName turns into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
