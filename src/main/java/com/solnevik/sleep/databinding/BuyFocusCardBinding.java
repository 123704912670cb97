/*
 * Holds the use button, the close button and the list of the buy focus card layout. inflate
 * creates the root and calls bind, which finds the three children by id. bind throws at the first
 * id that is not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

/**
 * The views of R.layout.buy_focus_card that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class BuyFocusCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so holders come only from bind, after all three lookups succeed.
   */
  private BuyFocusCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUse, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyFocusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyFocusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root unattached while parent still shapes its layout params. Attaching
    // follows only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.buy_focus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyFocusCardBinding bind(@NonNull View rootView) {
    int id;
    // id records each id before its search, so a break out of this block leaves it naming the view
    // that was absent.
    missingId: {
      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Checked last, so the list's id is reported only when btnUse and ivClose were both found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only with all three views in hand. The cast throws ClassCastException when the root
      // is not a ConstraintLayout.
      return new BuyFocusCardBinding((ConstraintLayout) rootView, btnUse, ivClose, recyclerView);
    }
    // getResourceName maps the int id to its full name, such as one ending in id/ivClose, which is
    // added to the text of the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
