/*
 * Binds the dialog_edit_sound_name layout, keeping its root ConstraintLayout and six required
 * child views, including the ivClose image, in public final fields. inflate produces the view tree
 * and hands its root to bind. bind resolves each id in turn and returns a fully populated binding,
 * or throws a NullPointerException that names the first unresolved id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * This class implements a ViewBinding object for a single-variation layout
 * corresponding to the <code>dialog_edit_sound_name</code> view, to
 * access the child views without having to use findViewById.
 */
public final class DialogEditSoundNameBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnLeft;

  @NonNull
  public final MWTextView btnRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etSoundName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MWTextView tvTitle;

  private DialogEditSoundNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MWTextView btnLeft, @NonNull MWTextView btnRight,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText etSoundName,
      @NonNull ImageView ivClose, @NonNull MWTextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contentLayout = contentLayout;
    this.etSoundName = etSoundName;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditSoundNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSoundNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given: the parent only supplies layout params,
    // and the inflated root, not the parent, must reach bind.
    View root = inflater.inflate(R.layout.dialog_edit_sound_name, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSoundNameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error path. Lookups follow the field
    // order, so with both etSoundName and ivClose absent the message names etSoundName.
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

      id = R.id.etSoundName;
      EditText etSoundName = ViewBindings.findChildViewById(rootView, id);
      if (etSoundName == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // findChildViewById takes its return type from this assignment, so a view with this id that
      // is not an ImageView fails with a ClassCastException instead of reaching the null check.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditSoundNameBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          contentLayout, etSoundName, ivClose, tvTitle);
    }
    // Runs only after a break, converting the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
