/*
 * Gives typed access to an alarm list screen: four image buttons, a list, a picker area and two
 * text views under a ConstraintLayout root. inflate creates the tree from the layout and passes it
 * to bind. bind checks all eight ids in order and throws on the first one that is absent. The
 * constructor is private, so every instance comes from bind and none of its fields can be null.
 * Callers read the views through the public final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.my_alarm_clock that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class MyAlarmClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelAlarmClock;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View, so any widget carrying this id satisfies the lookup, and callers
   * that need the picker's own methods must cast.
   */
  @NonNull
  public final View timePicker;

  @NonNull
  public final TextView tvClockName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the non-null guarantee on the fields rests entirely on the checks in bind.
   */
  private MyAlarmClockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivDelAlarmClock, @NonNull ImageView ivSetting, @NonNull RecyclerView recyclerView, @NonNull View timePicker, @NonNull TextView tvClockName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivDelAlarmClock = ivDelAlarmClock;
    this.ivSetting = ivSetting;
    this.recyclerView = recyclerView;
    this.timePicker = timePicker;
    this.tvClockName = tvClockName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params without being attached; addView below attaches it
    // only when asked. attachToParent set to true with a null parent throws there.
    View root = inflater.inflate(R.layout.my_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAlarmClockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break id names the view that stopped the chain.
    // Later ids are never looked up.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelAlarmClock;
      ImageView ivDelAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAlarmClock == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // R.id values are shared across layouts, so this same id can appear in other layouts. The
      // search is limited to the views under rootView, which keeps the match inside this layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timePicker;
      View timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvClockName;
      TextView tvClockName = ViewBindings.findChildViewById(rootView, id);
      if (tvClockName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root runs last. A layout whose root is not a ConstraintLayout passes every
      // child check and then throws a ClassCastException here.
      return new MyAlarmClockBinding((ConstraintLayout) rootView, ivAdd, ivBack, ivDelAlarmClock, ivSetting, recyclerView, timePicker, tvClockName, tvTitle);
    }
    // Example: if ivAdd, ivBack and ivDelAlarmClock are found but ivSetting is not, id is
    // R.id.ivSetting, and the NullPointerException message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
