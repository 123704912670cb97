package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import r1.a_2;

/**
 * The views of R.layout.dialog_add_alarm_clock that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogAddAlarmClockBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelAlarmClock;

  @NonNull
  public final View timePicker;

  @NonNull
  public final TextView tvClockName;

  @NonNull
  public final TextView tvTitle;

  private DialogAddAlarmClockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelAlarmClock, @NonNull View timePicker, @NonNull TextView tvClockName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelAlarmClock = ivDelAlarmClock;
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
  public static DialogAddAlarmClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAlarmClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_alarm_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAlarmClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDelAlarmClock;
      ImageView ivDelAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAlarmClock == null) {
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

      return new DialogAddAlarmClockBinding((ConstraintLayout) rootView, ivDelAlarmClock, timePicker, tvClockName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
