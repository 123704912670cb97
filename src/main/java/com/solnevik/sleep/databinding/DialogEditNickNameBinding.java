/*
 * Wraps the dialog_edit_nick_name layout, holding its root ConstraintLayout and five required
 * child views in final fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks each child up by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find, so a returned binding never has an
 * unset view.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * This class implements a ViewBinding object for a single-variation layout
 * corresponding to the <code>dialog_edit_nick_name</code> view, to
 * access the child views without having to use findViewById.
 */
public final class DialogEditNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnLeft;

  @NonNull
  public final MWTextView btnRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final MWTextView tvTitle;

  /**
   * Private, so instances only come from bind once every lookup has succeeded.
   */
  private DialogEditNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MWTextView btnLeft, @NonNull MWTextView btnRight,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText etNickName,
      @NonNull MWTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.etNickName = etNickName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attachment is done below, because inflating with
    // attach set to true would return the parent rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_edit_nick_name, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNickNameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return; only a pass where all five
    // views are found builds a binding.
    missingId: {
      id = R.id.btnLeft;
      MWTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MWTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditNickNameBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentLayout, etNickName, tvTitle);
    }
    // Turns the numeric id into its resource name, such as com.solnevik.sleep:id/etNickName, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
