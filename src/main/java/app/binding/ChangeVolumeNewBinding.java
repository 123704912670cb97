/*
 * Holds the two reset buttons and two lists of the volume popup layout under a ConstraintLayout
 * root. Callers either call inflate, which builds the layout and hands its root to bind, or call
 * bind on a root they already have. bind looks up each child and passes them all to the
 * constructor, so each final field is set once.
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

import com.hjq.shape.view.ShapeTextView;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.layout_pop_change_volume_new: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ChangeVolumeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnResetRate;

  @NonNull
  public final ShapeTextView btnResetVolume;

  @NonNull
  public final RecyclerView volumeRecycler;

  @NonNull
  public final RecyclerView rateRecycler;

  /**
   * Public, so a caller can assemble a binding from views it found itself; no lookup or null check
   * happens here.
   */
  public ChangeVolumeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView btnResetRate, @NonNull ShapeTextView btnResetVolume, @NonNull RecyclerView volumeRecycler, @NonNull RecyclerView rateRecycler) {
    this.rootView = rootView;
    this.btnResetRate = btnResetRate;
    this.btnResetVolume = btnResetVolume;
    this.volumeRecycler = volumeRecycler;
    this.rateRecycler = rateRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeVolumeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeVolumeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, yet a given parent still supplies layout
    // params; attaching happens below only on request.
    View root = inflater.inflate(R.layout.layout_pop_change_volume_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeVolumeNewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it naming the first absent view; e.g.
    // a layout lacking only rv_rate passes three lookups and then reports rv_rate.
    missingId: {
      id = R.id.btn_reset_rate;
      ShapeTextView btnResetRate = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRate == null) {
        break missingId;
      }

      id = R.id.btn_reset_volume;
      ShapeTextView btnResetVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnResetVolume == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // volumeRecycler is filled from the id recycler_view and rateRecycler from rv_rate; the
      // field names differ from the ids, so keep both in step when renaming.
      RecyclerView volumeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (volumeRecycler == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rateRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ChangeVolumeNewBinding((ConstraintLayout) rootView, btnResetRate, btnResetVolume, volumeRecycler, rateRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
