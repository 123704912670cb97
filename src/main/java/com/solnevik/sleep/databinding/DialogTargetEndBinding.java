/*
 * Holds typed references to a ConstraintLayout root and seven of its children from
 * R.layout.dialog_target_end. The children are a close image, a title, two texts, an award list, a
 * post button text and a Group. The three-argument inflate builds the tree and calls bind, which
 * looks the seven ids up in turn. bind calls the private constructor only when all seven are
 * found.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.dialog_target_end that TargetFailDialog uses, found by id in bind, which
 * fails on the first one missing; the root is contentLayout.
 */
public final class DialogTargetEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not looked up by id. The constructor sets it to the root, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final Group groupStatus;

  private DialogTargetEndBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull RecyclerView rvAward, @NonNull TextView btnPost, @NonNull Group groupStatus) {
    this.rootView = rootView;
    // contentLayout aliases the root, so changes through either field act on one view.
    this.contentLayout = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.rvAward = rvAward;
    this.btnPost = btnPost;
    this.groupStatus = groupStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTargetEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass a null parent and false for a detached tree. With attachToParent true, the parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_target_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetEndBinding bind(@NonNull View rootView) {
    int id;
    // id stays on the lookup that failed. For example, if ivClose and tvTitle are found but
    // textView1 is absent, the message names textView1.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.rvAward;
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.btnPost;
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.groupStatus;
      // groupStatus is a ConstraintLayout Group. A Group is a helper whose visibility is applied
      // to the views it references; it is not a view with content of its own.
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      // This line runs only with all seven children found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogTargetEndBinding((ConstraintLayout) rootView, ivClose, tvTitle, textView1, textView2, rvAward, btnPost, groupStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
