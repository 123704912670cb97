/*
 * Gives typed access to the views of the nap timing layout. inflate creates the tree and hands its
 * root to bind. bind finds btnStart, picker, textView and tvMinute by id and builds the binding
 * through the public constructor. The references are final, so a binding stays tied to the one
 * tree it was built from, and getRoot returns that tree's ConstraintLayout.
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
import me.simple.picker.widget.TextPickerView;

/**
 * The views of R.layout.timing_nap: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class TimingNapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final TextPickerView picker;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMinute;

  public TimingNapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnStart, @NonNull TextPickerView picker, @NonNull TextView textView, @NonNull TextView tvMinute) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.picker = picker;
    this.textView = textView;
    this.tvMinute = tvMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked. A non-null parent still
    // provides its layout params, and attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.timing_nap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingNapBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so a break leaves the id of the first view
    // not found for the message after the block.
    int id;
    missingId: {
      id = R.id.btnStart;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The field picker is found under R.id.pickerView, so renaming either one in the layout
      // means changing this line.
      id = R.id.pickerView;
      TextPickerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // textView is looked up under R.id.tvAlarm, not under an id named after the field.
      id = R.id.tvAlarm;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of the given view is any other type than
      // ConstraintLayout.
      return new TimingNapBinding((ConstraintLayout) rootView, btnStart, picker, textView, tvMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
