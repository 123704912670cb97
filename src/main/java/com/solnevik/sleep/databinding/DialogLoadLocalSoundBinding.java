/*
 * Binds the dialog_load_local_sound layout, which holds only a NumberProgressBar and an MWTextView
 * title under a root ConstraintLayout. inflate builds the tree and calls bind. bind fetches both
 * views by id and throws a NullPointerException naming whichever is missing, checking progressView
 * first.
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
import com.solnevik.sleep.widgets.progress.NumberProgressBar;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * This class implements a ViewBinding object for a single-variation layout
 * corresponding to the <code>dialog_load_local_sound</code> view, to
 * access the child views without having to use findViewById.
 */
public final class DialogLoadLocalSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberProgressBar progressView;

  @NonNull
  public final MWTextView tvTitle;

  /**
   * Private; only bind constructs it, after both views are found.
   */
  private DialogLoadLocalSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberProgressBar progressView, @NonNull MWTextView tvTitle) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadLocalSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadLocalSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately so
    // that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_load_local_sound, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadLocalSoundBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null from either lookup breaks to the error path below; if both views are absent,
    // progressView is the one reported.
    missingId: {
      id = R.id.progressView;
      NumberProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogLoadLocalSoundBinding((ConstraintLayout) rootView, progressView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
