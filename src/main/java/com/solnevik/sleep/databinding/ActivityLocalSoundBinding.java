/*
 * Connects the activity_local_sound layout to typed fields: inflate builds the view tree and hands
 * its root to bind. bind looks up six child views by ID and passes them to the private
 * constructor. The resulting object holds the root and each found child as final fields, so
 * callers read views from it instead of searching the tree again.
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

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityLocalSoundBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@code bottomBar}.
   */
  public final ConstraintLayout bottomBar;

  /**
   * The view with ID {@code btnOK}.
   */
  public final MWTextView btnOK;

  /**
   * The view with ID {@code ivBack}.
   */
  public final ImageView ivBack;

  /**
   * The view with ID {@code recyclerView}.
   */
  public final RecyclerView recyclerView;

  /**
   * The view with ID {@code titleBar}.
   */
  public final ConstraintLayout titleBar;

  /**
   * The view with ID {@code tvNum}.
   */
  public final MWTextView tvNum;

  /** The same view as tvNum, under the name the page writes the selected count to. */
  @NonNull
  public final MWTextView tvSelectedCount;

  /**
   * Private, so within this class only bind calls it, and only after all six lookups succeeded;
   * every argument is therefore non-null.
   */
  private ActivityLocalSoundBinding(ConstraintLayout rootView, ConstraintLayout bottomBar,
      MWTextView btnOK, ImageView ivBack, RecyclerView recyclerView, ConstraintLayout titleBar,
      MWTextView tvNum) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnOK = btnOK;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
    this.tvSelectedCount = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create the root's layout params for that parent
    // without adding it, so attaching happens only in the step below.
    View root = inflater.inflate(R.layout.activity_local_sound, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalSoundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this block, so the later lookups and the constructor never run.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnOK;
      MWTextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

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

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNum;
      MWTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here even after all six children were found.
      return new ActivityLocalSoundBinding((ConstraintLayout) rootView, bottomBar, btnOK, ivBack,
          recyclerView, titleBar, tvNum);
    }
    // id still holds the ID whose lookup failed. For example, if only ivBack is missing, the
    // message ends with ivBack's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
