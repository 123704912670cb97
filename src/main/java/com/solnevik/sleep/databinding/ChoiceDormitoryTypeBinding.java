/*
 * Gives typed access to the dormitory type choice screen: a BuildingRecyclerView, an OK text
 * button and a TitleBar2. inflate creates the activity layout and passes it to bind. bind checks
 * the three children in order and returns a binding only when each is present; on the first absent
 * one it throws with that id's resource name.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar2;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.activity_choice_dormitory_type: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ChoiceDormitoryTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final XLTextView btnOk;

  @NonNull
  public final TitleBar2 titleBar;

  /**
   * Stores whatever is passed, without checks; bind is the path that guarantees each view exists.
   */
  public ChoiceDormitoryTypeBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView recyclerView, @NonNull XLTextView btnOk, @NonNull TitleBar2 titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnOk = btnOk;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceDormitoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceDormitoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent controls the attach step below; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_choice_dormitory_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceDormitoryTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, which is the missing one whenever a break jumps out
    // of the block.
    int id;
    missingId: {
      id = R.id.recycler_view;
      BuildingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      XLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar2 titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ChoiceDormitoryTypeBinding((ConstraintLayout) rootView, recyclerView, btnOk, titleBar);
    }
    // Reached only through a break; resolves the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
