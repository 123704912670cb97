/*
 * Gives typed access to the views of the dialog_edit_focus_content layout. Inflate passes the
 * inflated root to bind, which looks up seven children in a fixed order, casts the root and calls
 * the private constructor, so every instance comes from bind; an absent child ends in
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_edit_focus_content that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogEditFocusContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDuration;

  /**
   * If the view under R.id.viewDuration is not a ConstraintLayout, the assignment in bind throws
   * ClassCastException instead of reporting the view as absent.
   */
  @NonNull
  public final ConstraintLayout viewDuration;

  @NonNull
  public final ImageView viewIcon;

  /**
   * Private, so bind is the only way to create an instance and every field is known to be
   * non-null.
   */
  private DialogEditFocusContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk, @NonNull EditText etContent, @NonNull ImageView ivDel, @NonNull ImageView ivIcon, @NonNull TextView tvDuration, @NonNull ConstraintLayout viewDuration, @NonNull ImageView viewIcon) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etContent = etContent;
    this.ivDel = ivDel;
    this.ivIcon = ivIcon;
    this.tvDuration = tvDuration;
    this.viewDuration = viewDuration;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFocusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFocusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but the inflater never attaches it, so the
    // returned view is always the root that bind expects.
    View root = inflater.inflate(R.layout.dialog_edit_focus_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFocusContentBinding bind(@NonNull View rootView) {
    // Last id tried; after a break it identifies the absent view for the error message.
    int id;
    // A null lookup breaks out of this block, skipping the return, so the lines after it run only
    // on failure.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.viewDuration;
      ConstraintLayout viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed.
      return new DialogEditFocusContentBinding((ConstraintLayout) rootView, btnOk, etContent, ivDel, ivIcon, tvDuration, viewDuration, viewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
