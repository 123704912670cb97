/*
 * Gives typed access to the decor dialog's three text views, two nested ConstraintLayouts, a plain
 * view, a RecyclerView and a RecyclerViewIndicator. inflate creates the layout and passes its root
 * to bind. Because the constructor is private, bind is the only path to an instance. bind checks
 * eight ids in order, and any absent id ends the search with a NullPointerException naming that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;

/**
 * The views of R.layout.decor_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DecorDialogBinding implements ViewBinding {
  /**
   * Handed out by getRoot. bind casts whatever root it receives to ConstraintLayout, so a
   * different root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnSave;

  /**
   * contentLayout and contentView are separate ids, and both must be ConstraintLayout. Changing
   * either to another layout class breaks its assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Typed as plain View, so any widget class placed at emptyView is accepted.
   */
  @NonNull
  public final View emptyView;

  /**
   * Must be a RecyclerViewIndicator at the id indicator, or the assignment in bind fails with a
   * cast error.
   */
  @NonNull
  public final RecyclerViewIndicator indicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind and has all eight views checked as non-null.
   */
  private DecorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnBuy, @NonNull TextView btnSave, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentView, @NonNull View emptyView, @NonNull RecyclerViewIndicator indicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static DecorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view joins it in the next step, when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.decor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the blocks fixes which id gets reported. For example, with btnBack, btnBuy and
   * btnSave found but contentLayout absent, the remaining four ids are never searched and the
   * message names contentLayout.
   */
  @NonNull
  public static DecorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.indicator;
      RecyclerViewIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All eight lookups succeeded, so this is the single place the private constructor is
      // called. The root cast happens here, after the child searches.
      return new DecorDialogBinding((ConstraintLayout) rootView, btnBack, btnBuy, btnSave, contentLayout, contentView, emptyView, indicator, recyclerView);
    }
    // id is the last id searched, because each block assigns it before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
