/*
 * Gives the account-info screen typed access to its ConstraintLayout root and three children: the
 * brv list, the logout text and the title bar. inflate builds the layout and passes it to bind,
 * and bind can also be called on a view that was inflated elsewhere. The constructor only stores
 * what bind found.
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
import com.solnevik.sleep.widgets.TitleBar;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.activity_account_info: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final XLTextView btnLogout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brv, @NonNull XLTextView btnLogout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnLogout = btnLogout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent only supplying layout params; addView attaches
    // it when asked, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the one not found,
    // so the throw below can name it.
    missingId: {
      id = R.id.brv;
      // findChildViewById searches the views under rootView, not rootView itself.
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      XLTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAccountInfoBinding((ConstraintLayout) rootView, brv, btnLogout, titleBar);
    }
    // Example: with no title_bar in the layout, id is R.id.title_bar and the message ends with its
    // resource name in package:id/title_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
