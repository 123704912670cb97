/*
 * Inflates or wraps the edit_sound_name layout and exposes two XLTextView buttons, an XLEditText
 * and a close image as typed fields. inflate builds the tree and hands its root to bind, which
 * looks up four child ids in a fixed order. bind builds the binding only when all four are found
 * and otherwise throws on the first missing one.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLEditText;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.edit_sound_name: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class EditSoundNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final XLEditText editText;

  /** The same view as editText, under the name the ringtone list fills. */
  @NonNull
  public final XLEditText etName;

  @NonNull
  public final ImageView ivClose;

  /**
   * Public, so a caller can build an instance from its own views without bind's checks. It takes
   * four child views; etName needs no argument of its own.
   */
  public EditSoundNameBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight, @NonNull XLEditText editText, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.editText = editText;
    this.etName = editText;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSoundNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSoundNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so inflate hands back the layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.edit_sound_name, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails with NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSoundNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnLeft is read from the view_6499 id. That view must be an XLTextView or the assignment
      // throws ClassCastException.
      id = R.id.view_6499;
      XLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // editText comes from the editText2 id.
      id = R.id.editText2;
      XLEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new EditSoundNameBinding((ConstraintLayout) rootView, btnLeft, btnRight, editText, ivClose);
    }
    // Only reached by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
