/*
 * Holds the back button, the list and the refresh container of the system message layout. They are
 * found under the root by bind, which inflate calls on a freshly inflated view. The first id that
 * is not found stops the lookup and raises an exception that names it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.activity_system_msg that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivitySystemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Private, so the only way to get a holder is through bind, which guarantees that all three
   * views were found.
   */
  private ActivitySystemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to shape the root's layout params.
    // Attaching is done separately, only on request.
    View root = inflater.inflate(R.layout.activity_system_msg, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMsgBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id searched, so breaking out of this block leaves it naming the missing
    // view for the message after the block.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The refresh layout is checked last, so it is reported only if the back button and the list
      // were both found.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed. A root of
      // another type throws ClassCastException here.
      return new ActivitySystemMsgBinding((ConstraintLayout) rootView, ivBack, recycler, refresh);
    }
    // The resource name, for example one ending in id/refresh, is added to the fixed message, and
    // a NullPointerException is thrown instead of returning a partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
