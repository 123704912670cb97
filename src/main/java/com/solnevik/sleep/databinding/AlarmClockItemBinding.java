/*
 * Holds the views of one alarm clock item layout, a checkbox, icons and texts under a
 * ConstraintLayout root. inflate creates that root and passes it to bind, which looks up seven
 * children by id. bind builds the holder only when all seven are found, and otherwise throws with
 * the first missing id's name. The constructor is public, so a holder can also be built from views
 * found elsewhere.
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
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.alarm_clock_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class AlarmClockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ConstraintLayout ivItem;

  /**
   * Looked up under R.id.view_7053 in bind, not under an id that matches the field name.
   */
  @NonNull
  public final ImageView ivPushpin;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final XLTextView tvDefault;

  /**
   * Looked up under R.id.tvTime in bind. An error for this view names tvTime, not tvClockTime.
   */
  @NonNull
  public final TextView tvClockTime;

  public AlarmClockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox, @NonNull ImageView ivDel, @NonNull ConstraintLayout ivItem, @NonNull ImageView ivPushpin, @NonNull ImageView ivSticker, @NonNull XLTextView tvDefault, @NonNull TextView tvClockTime) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivDel = ivDel;
    this.ivItem = ivItem;
    this.ivPushpin = ivPushpin;
    this.ivSticker = ivSticker;
    this.tvDefault = tvDefault;
    this.tvClockTime = tvClockTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmClockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmClockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout params. If attachToParent is true, the
    // view is added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.alarm_clock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmClockItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when the block is left by break, id is the id that
    // was not found.
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ConstraintLayout ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // The search uses R.id.view_7053 for the field ivPushpin, so that id must stay on the
      // matching view in the layout.
      id = R.id.view_7053;
      ImageView ivPushpin = ViewBindings.findChildViewById(rootView, id);
      if (ivPushpin == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      XLTextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Searched last. It is reported as missing only when the six views before it were all found.
      id = R.id.tvTime;
      TextView tvClockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTime == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new AlarmClockItemBinding((ConstraintLayout) rootView, checkBox, ivDel, ivItem, ivPushpin, ivSticker, tvDefault, tvClockTime);
    }
    // The missing id is resolved to its full name, for example one ending in id/ivSticker, and
    // thrown inside a NullPointerException so that no holder contains a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
