/*
 * Inflates or wraps R.layout.item_chum_circle_new_member, a FrameLayout root holding one TextView,
 * and exposes both. Only the three-argument inflate is offered, so callers must supply the parent
 * and the attach flag.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.item_chum_circle_new_member (the circle's "new member" notice row), found
 * by id in bind, which fails when one is missing.
 */
public final class ItemChumCircleNewMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemChumCircleNewMemberBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChumCircleNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new FrameLayout itself for bind. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chum_circle_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChumCircleNewMemberBinding bind(@NonNull View rootView) {
    // With a single view to check, no labeled block is needed. A null result throws straight away
    // with the id's resource name; otherwise the root is cast to FrameLayout.
    int id = R.id.tvContent;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemChumCircleNewMemberBinding((FrameLayout) rootView, tvContent);
  }
}
