/*
 * Binds the dialog_invite_code layout, holding the root ConstraintLayout plus two MWTextView
 * buttons, an EditText field named etNickName and a SuYuanTextView title. The inflate overloads
 * create the view tree and route it through bind. bind looks the five children up by id in
 * declaration order and throws a NullPointerException naming the first missing one, so every field
 * of a returned binding is set.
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
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * This class implements a ViewBinding object for a single-variation layout
 * corresponding to the <code>dialog_invite_code</code> view, to
 * access the child views without having to use findViewById.
 */
public final class DialogInviteCodeBinding implements ViewBinding {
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
  public final SuYuanTextView tvTitle;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private DialogInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull MWTextView btnLeft,
      @NonNull MWTextView btnRight, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText etNickName, @NonNull SuYuanTextView tvTitle) {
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
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so that root is the inflated layout itself, which is
    // what bind searches.
    View root = inflater.inflate(R.layout.dialog_invite_code, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteCodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return, so the code after it runs only when a lookup
    // came back null.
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
      // A view with this id of another type causes a ClassCastException here rather than the
      // missing-view error.
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInviteCodeBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentLayout, etNickName, tvTitle);
    }
    // For example, with no etNickName in the layout the message ends with
    // com.solnevik.sleep:id/etNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
