/*
 * Binds the dialog_input_command layout, which holds an EditText for the command, a btnJoin
 * TextView, a description TextView and a SuYuanTextView title inside a root ConstraintLayout.
 * Either inflate overload builds the tree and passes its root to bind. bind fetches all five
 * children by id and throws a NullPointerException naming the first id that is not present.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;

/**
 * This class implements a ViewBinding object for a single-variation layout
 * corresponding to the <code>dialog_input_command</code> view, to
 * access the child views without having to use findViewById.
 */
public final class DialogInputCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etCommand;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as SuYuanTextView, so bind fails with a ClassCastException if the layout's tvTitle is
   * a different view type.
   */
  @NonNull
  public final SuYuanTextView tvTitle;

  /**
   * Only bind calls this, after all views are found.
   */
  private DialogInputCommandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnJoin,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText etCommand,
      @NonNull TextView tvDesc, @NonNull SuYuanTextView tvTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.contentLayout = contentLayout;
    this.etCommand = etCommand;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so the returned view is the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_input_command, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCommandBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the error path.
    missingId: {
      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etCommand;
      EditText etCommand = ViewBindings.findChildViewById(rootView, id);
      if (etCommand == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the lookups above only search below it.
      return new DialogInputCommandBinding((ConstraintLayout) rootView, btnJoin, contentLayout,
          etCommand, tvDesc, tvTitle);
    }
    // Resolves id to a name like com.solnevik.sleep:id/etCommand for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
