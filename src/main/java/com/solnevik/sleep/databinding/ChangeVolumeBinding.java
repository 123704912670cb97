/*
 * Gives typed access to the change volume layout: an icon, a label and a ChangeVolumeSeekBar.
 * Callers go through inflate or bind. bind finds the three children by id, in order, and throws on
 * the first absent one, naming it by its resource name.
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
import com.solnevik.sleep.widgets.ChangeVolumeSeekBar;

/**
 * The views of R.layout.change_volume that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ChangeVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final ChangeVolumeSeekBar volume;

  /**
   * Private: bind is the only way to build one, so every field holds a view that was actually
   * found.
   */
  private ChangeVolumeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull TextView tvItem, @NonNull ChangeVolumeSeekBar volume) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; when asked, addView attaches the root afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.change_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeVolumeBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup so the message below can name the missing view; for
    // example, it names volume if only the seek bar is absent.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.volume;
      ChangeVolumeSeekBar volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      return new ChangeVolumeBinding((ConstraintLayout) rootView, ivItem, tvItem, volume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
