/*
 * Holds typed references to the views of the add_alarm_clock_dialog layout, three of them also
 * reachable under a second name. inflate builds the tree and calls bind, which finds seven
 * children by id in a fixed order. bind passes them with the root to the constructor, which fills
 * both the primary fields and the aliases. The first missing view ends the search with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;
import com.solnevik.sleep.widgets.wheelview.HourMinuteWheelView;

/**
 * The views of R.layout.add_alarm_clock_dialog: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class AddAlarmClockDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnPreview;

  @NonNull
  public final XLTextView btnSure;

  @NonNull
  public final ImageView ivDelAlarmClock;

  @NonNull
  public final XLTextView tvSoundName;

  @NonNull
  public final XLTextView tvLabel;

  @NonNull
  public final ConstraintLayout viewRing;

  @NonNull
  public final HourMinuteWheelView wheelView;

  /** The same views under the names the alarm list uses: title, ringtone name and time wheel. */
  @NonNull
  public final XLTextView tvTitle;

  @NonNull
  public final XLTextView tvClockName;

  @NonNull
  public final HourMinuteWheelView timePicker;

  /**
   * Takes seven children plus the root and fills ten public fields, because the three aliases are
   * filled from the same parameters.
   */
  public AddAlarmClockDialogBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnPreview, @NonNull XLTextView btnSure, @NonNull ImageView ivDelAlarmClock, @NonNull XLTextView tvSoundName, @NonNull XLTextView tvLabel, @NonNull ConstraintLayout viewRing, @NonNull HourMinuteWheelView wheelView) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSure = btnSure;
    this.ivDelAlarmClock = ivDelAlarmClock;
    this.tvSoundName = tvSoundName;
    this.tvLabel = tvLabel;
    this.viewRing = viewRing;
    this.wheelView = wheelView;
    // Each alias holds the same object as its primary field: tvTitle is tvLabel, tvClockName is
    // tvSoundName and timePicker is wheelView. A change made through one name shows through the
    // other.
    this.tvTitle = tvLabel;
    this.tvClockName = tvSoundName;
    this.timePicker = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAlarmClockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAlarmClockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the dialog layout's root, which bind needs; the
    // parent, if any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.add_alarm_clock_dialog, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAlarmClockDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnPreview;
      XLTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSure;
      XLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivDelAlarmClock;
      ImageView ivDelAlarmClock = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAlarmClock == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      XLTextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      // tvLabel is looked up under R.id.view_7970, an id not named after the field, so a
      // missing-view error at this step reports that id's name, not tvLabel.
      id = R.id.view_7970;
      XLTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.viewRing;
      ConstraintLayout viewRing = ViewBindings.findChildViewById(rootView, id);
      if (viewRing == null) {
        break missingId;
      }

      id = R.id.wheelView;
      HourMinuteWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root must be a ConstraintLayout or this cast throws
      // ClassCastException, and the aliases are filled inside the constructor.
      return new AddAlarmClockDialogBinding((ConstraintLayout) rootView, btnPreview, btnSure, ivDelAlarmClock, tvSoundName, tvLabel, viewRing, wheelView);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
