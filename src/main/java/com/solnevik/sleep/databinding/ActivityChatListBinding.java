/*
 * Binds the chat-list layout: a ConstraintLayout root holding a back image, a RecyclerView and a
 * SmartRefreshLayout. Callers use inflate to build the layout and bind it in one step, or bind for
 * a view inflated elsewhere. getRoot returns the root that was passed to bind.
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
 * The views of R.layout.activity_chat_list: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityChatListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so only layout params come from parent; the view is
    // added to parent afterwards only on request, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById looks among the views under rootView, not at rootView itself.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityChatListBinding((ConstraintLayout) rootView, ivBack, recyclerView, refreshLayout);
    }
    // id holds the first lookup that failed, for example R.id.recycler_view when the back image
    // exists but the list does not; getResourceName turns it into the full
    // package:id/recycler_view name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
