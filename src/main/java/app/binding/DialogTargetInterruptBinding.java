/*
 * Gives typed access to the two buttons, the content layout and the list of the
 * dialog_target_interrupt layout. Bind finds the four children by id, where two ids differ from
 * the field names, then casts the root and builds the binding, or throws NullPointerException
 * naming the id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.dialog_target_interrupt: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DialogTargetInterruptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnOk;

  @NonNull
  public final XLTextView btnReAdd;

  /**
   * Looked up by R.id.view_6655.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up by R.id.recyclerView2, so the error message names recyclerView2.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public and performs no lookup, so views passed here are stored as given.
   */
  public DialogTargetInterruptBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnOk, @NonNull XLTextView btnReAdd, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReAdd = btnReAdd;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTargetInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, which would otherwise return the parent; addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_target_interrupt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetInterruptBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, leaving id set to the failing lookup for the message
    // below.
    missingId: {
      id = R.id.btnOk;
      XLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReAdd;
      XLTextView btnReAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnReAdd == null) {
        break missingId;
      }

      id = R.id.view_6655;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only when all four children were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogTargetInterruptBinding((ConstraintLayout) rootView, btnOk, btnReAdd, contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
