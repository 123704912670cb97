/*
 * Holds typed references to a ConstraintLayout root from R.layout.dialog_detainment_donate: its
 * donate button text, list, description text and give-up text. Each inflate overload ends in bind,
 * and the constructor is private. No instance exists unless all four children were found.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.dialog_detainment_donate that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class DialogDetainmentDonateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDonate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiveUp;

  private DialogDetainmentDonateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDonate, @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc, @NonNull TextView tvGiveUp) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvGiveUp = tvGiveUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetainmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetainmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below attaches instead, and it
    // fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_detainment_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetainmentDonateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the
    // view that was not found. For example, id is R.id.recyclerView when only btnDonate exists.
    missingId: {
      id = R.id.btnDonate;
      TextView btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view under this id that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGiveUp;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      // This line runs only after all four lookups succeeded. The root itself must be a
      // ConstraintLayout for the cast.
      return new DialogDetainmentDonateBinding((ConstraintLayout) rootView, btnDonate, recyclerView, tvDesc, tvGiveUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
