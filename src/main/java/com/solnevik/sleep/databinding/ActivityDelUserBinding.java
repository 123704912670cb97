/*
 * Holds typed references to the seven required children of the activity_del_user layout and to its
 * root. The inflate methods create that layout and pass its root to bind. bind fetches each child
 * by id in a fixed order and builds the instance only when none is absent; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.TitleBar;

public final class ActivityDelUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the order bind passes them at its end. btnCancel, btnSure and the three
   * numbered text fields are all TextView, so reordering either side still compiles but swaps the
   * views.
   */
  private ActivityDelUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TitleBar titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. It is attached by hand, so the returned view
    // is this layout's root, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_del_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelUserBinding bind(@NonNull View rootView) {
    // Generated lookup: each required child is found in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ActivityDelUserBinding((ConstraintLayout) rootView, btnCancel, btnSure, text1,
          text2, text3, titleBar, tvTitle);
    }
    // Reached only through a break, with id naming the failed lookup. For example, the message
    // names com.solnevik.sleep:id/titleBar when the title bar is absent but the five TextView
    // lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
