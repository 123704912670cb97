/*
 * Gives typed access to the data migrate dialog's views: a BuildingRecyclerView and three text
 * views. inflate creates the layout and passes its root to bind. bind looks up brv, btnReChoice,
 * btnSure and tvTips in that order and builds the holder once all four exist. Otherwise it throws
 * a NullPointerException carrying the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.dialog_data_migrate: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DataMigrateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind means the layout's root has to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's BuildingRecyclerView. If the layout puts a different class at brv, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final TextView btnReChoice;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvTips;

  /**
   * Public, so the id checks of bind can be bypassed by passing views directly.
   */
  public DataMigrateBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brv, @NonNull TextView btnReChoice, @NonNull TextView btnSure, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnReChoice = btnReChoice;
    this.btnSure = btnSure;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The returned root is attached nowhere, and its layout_
   * attributes get no container to form params from.
   */
  @NonNull
  public static DataMigrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataMigrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens in the next step
    // instead, and only with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_data_migrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run top to bottom, and a null result breaks out with id still set. For example, if
   * brv and btnReChoice exist but btnSure does not, tvTips is skipped and the message names
   * btnSure.
   */
  @NonNull
  public static DataMigrateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brv;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnReChoice;
      TextView btnReChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnReChoice == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DataMigrateBinding((ConstraintLayout) rootView, brv, btnReChoice, btnSure, tvTips);
    }
    // Runs only after a break, so a fully found set of views never reaches the resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
