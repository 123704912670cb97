/*
 * Binds the dialog_set_alarm_clock layout: a root ConstraintLayout holding a save button, a
 * description text, a title, a plain View and an HourMinuteWheelView. inflate builds the tree and
 * calls bind, which resolves six ids in order and throws a NullPointerException naming the first
 * missing one. tvDesc is exposed a second time as tvHint, so the binding has seven view fields but
 * only six lookups.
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
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView;

/**
 * This class implements a ViewBinding object for a single-variation layout
 * corresponding to the <code>dialog_set_alarm_clock</code> view, to
 * access the child views without having to use findViewById.
 */
public final class DialogSetAlarmClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvDesc;

  /** The same view as tvDesc, under the name the alarm dialog writes its hint to. */
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MWTextView tvTitle;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final HourMinuteWheelView wheelView;

  /**
   * There is no tvHint parameter; tvHint is filled from tvDesc.
   */
  private DialogSetAlarmClockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvDesc,
      @NonNull MWTextView tvTitle, @NonNull View viewLine,
      @NonNull HourMinuteWheelView wheelView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.tvDesc = tvDesc;
    // Both fields hold one object, so text set through tvHint is what tvDesc shows, and the
    // reverse.
    this.tvHint = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root, which bind needs; the
    // parent, if any, is only used for layout params.
    View root = inflater.inflate(R.layout.dialog_set_alarm_clock, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAlarmClockBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id at the view that was not found, and the lookups stop there, so only the
    // first missing view in this order is reported.
    missingId: {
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

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MWTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wheelView;
      // The assignment checks the type too: a view with this id that is not an HourMinuteWheelView
      // raises ClassCastException.
      HourMinuteWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogSetAlarmClockBinding((ConstraintLayout) rootView, btnSave, contentLayout,
          tvDesc, tvTitle, viewLine, wheelView);
    }
    // Produces a name like com.solnevik.sleep:id/wheelView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
