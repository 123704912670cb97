/*
 * Binds the activity_login layout: inflate builds it, using the given parent for layout params and
 * optionally attaching it, then bind resolves thirteen child views by ID in a fixed order. An
 * instance is built only when all of them are present. The object exposes those views as public
 * final fields and the root through getRoot. A missing view ends the process with an exception
 * naming its resource, never a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it was given to
   * ConstraintLayout before storing it here.
   */
  private final ConstraintLayout rootView;

  /**
   * The view with ID {@code btnPhoneLogin}.
   */
  public final ConstraintLayout btnPhoneLogin;

  /**
   * The view with ID {@code btnQQ}.
   */
  public final ConstraintLayout btnQQ;

  /**
   * The view with ID {@code btnWx}.
   */
  public final ConstraintLayout btnWx;

  /**
   * The view with ID {@code iconPhone}.
   */
  public final ImageView iconPhone;

  /**
   * The view with ID {@code iconQQ}.
   */
  public final ImageView iconQQ;

  /**
   * The view with ID {@code iconWx}.
   */
  public final ImageView iconWx;

  /**
   * The view with ID {@code ivChecked}.
   */
  public final ImageView ivChecked;

  /**
   * The view with ID {@code ivHelp}.
   */
  public final ImageView ivHelp;

  /**
   * The view with ID {@code ivSkipLogin}.
   */
  public final ImageView ivSkipLogin;

  /**
   * The view with ID {@code textPhoneLogin}.
   */
  public final TextView textPhoneLogin;

  /**
   * The view with ID {@code textQQ}.
   */
  public final TextView textQQ;

  /**
   * The view with ID {@code textWx}.
   */
  public final TextView textWx;

  /**
   * The view with ID {@code tvLink}.
   */
  public final TextView tvLink;

  /**
   * Thirteen positional children, several sharing a type: three ConstraintLayouts, six ImageViews
   * and four TextViews. Swapping two same-typed arguments here or in the call in bind still
   * compiles and binds views to the wrong fields.
   */
  private ActivityLoginBinding(ConstraintLayout rootView, ConstraintLayout btnPhoneLogin,
      ConstraintLayout btnQQ, ConstraintLayout btnWx, ImageView iconPhone, ImageView iconQQ,
      ImageView iconWx, ImageView ivChecked, ImageView ivHelp, ImageView ivSkipLogin,
      TextView textPhoneLogin, TextView textQQ, TextView textWx, TextView tvLink) {
    this.rootView = rootView;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnQQ = btnQQ;
    this.btnWx = btnWx;
    this.iconPhone = iconPhone;
    this.iconQQ = iconQQ;
    this.iconWx = iconWx;
    this.ivChecked = ivChecked;
    this.ivHelp = ivHelp;
    this.ivSkipLogin = ivSkipLogin;
    this.textPhoneLogin = textPhoneLogin;
    this.textQQ = textQQ;
    this.textWx = textWx;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated layout itself rather than the
    // parent; that root is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, each first writing its ID to id. The first null jumps past
    // the return to the throw below, so a layout missing both ivHelp and tvLink reports only
    // ivHelp.
    missingId: {
      id = R.id.btnPhoneLogin;
      // findChildViewById searches below rootView; a found view of an incompatible type fails as
      // ClassCastException on this assignment, not as a missing ID.
      ConstraintLayout btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.btnQQ;
      ConstraintLayout btnQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnQQ == null) {
        break missingId;
      }

      id = R.id.btnWx;
      ConstraintLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.iconPhone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.iconQQ;
      ImageView iconQQ = ViewBindings.findChildViewById(rootView, id);
      if (iconQQ == null) {
        break missingId;
      }

      id = R.id.iconWx;
      ImageView iconWx = ViewBindings.findChildViewById(rootView, id);
      if (iconWx == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivSkipLogin;
      ImageView ivSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipLogin == null) {
        break missingId;
      }

      id = R.id.textPhoneLogin;
      TextView textPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneLogin == null) {
        break missingId;
      }

      id = R.id.textQQ;
      TextView textQQ = ViewBindings.findChildViewById(rootView, id);
      if (textQQ == null) {
        break missingId;
      }

      id = R.id.textWx;
      TextView textWx = ViewBindings.findChildViewById(rootView, id);
      if (textWx == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, so every public field is
      // non-null.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnPhoneLogin, btnQQ, btnWx,
          iconPhone, iconQQ, iconWx, ivChecked, ivHelp, ivSkipLogin, textPhoneLogin, textQQ, textWx,
          tvLink);
    }
    // Turns the failed numeric ID into its full resource name; for example, a layout without btnWx
    // yields a message ending in id/btnWx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
