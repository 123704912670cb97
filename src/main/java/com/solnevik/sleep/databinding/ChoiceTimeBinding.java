/*
 * Gives typed access to the time choice dialog: a BuildingRecyclerView of times, a save text and a
 * title text. inflate builds the dialog layout and passes it to bind. bind looks up the three
 * children in order and returns a binding only when all are found; otherwise it throws, naming the
 * first missing id.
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
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.dialog_choice_time: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ChoiceTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView timeRecycler;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views as given, without checks; bind is what ensures each exists.
   */
  public ChoiceTimeBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView timeRecycler, @NonNull TextView btnSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.timeRecycler = timeRecycler;
    this.btnSave = btnSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choice_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceTimeBinding bind(@NonNull View rootView) {
    // Holds the current id so the failure path names the view that came back null; for example,
    // btn_save if only the save text is absent.
    int id;
    missingId: {
      id = R.id.time_recycler;
      BuildingRecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChoiceTimeBinding((ConstraintLayout) rootView, timeRecycler, btnSave, tvTitle);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
