/*
 * Inflates R.layout.activity_dormitory_shop, or wraps a root already inflated, and keeps three of
 * its descendants as typed final fields. Each inflate path ends in bind, which resolves the ids in
 * order, stops at the first missing one and throws with its resource name. The holder is
 * constructed only when all resolve, and getRoot returns the root cast to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_dormitory_shop that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityDormitoryShopBinding implements ViewBinding {
  /**
   * The root handed to bind; exposed only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCoin;

  /**
   * Private; bind is the one caller, after all three lookups pass.
   */
  private ActivityDormitoryShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are made for the root until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams; the addView below does the attaching,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dormitory_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryShopBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return with id left at the failed id: if recyclerView and
    // tvCoin are both absent, the message names recyclerView.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last and throws ClassCastException for a root of another
      // class.
      return new ActivityDormitoryShopBinding((ConstraintLayout) rootView, ivBack, recyclerView, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
