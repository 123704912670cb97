/*
 * Turns an inflated white_noise_auto_stop layout into typed references to two ImageCheckBox
 * switches, a RecyclerView, a ChangeVolumeSeekBar, two wrapper layouts and a time label. inflate
 * builds the tree and passes its root to bind. bind looks up seven ids in a fixed order and builds
 * the binding only when every one is present. Otherwise it throws a NullPointerException naming
 * the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.ChangeVolumeSeekBar;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.white_noise_auto_stop: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class WhiteNoiseAutoStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox autoStopSwitch;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ChangeVolumeSeekBar seekBar;

  @NonNull
  public final ImageCheckBox timerSwitch;

  @NonNull
  public final ConstraintLayout timeModelWrapper;

  @NonNull
  public final LinearLayoutCompat tipWrapper;

  @NonNull
  public final XLTextView timeText;

  public WhiteNoiseAutoStopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox autoStopSwitch, @NonNull RecyclerView listView, @NonNull ChangeVolumeSeekBar seekBar, @NonNull ImageCheckBox timerSwitch, @NonNull ConstraintLayout timeModelWrapper, @NonNull LinearLayoutCompat tipWrapper, @NonNull XLTextView timeText) {
    this.rootView = rootView;
    this.autoStopSwitch = autoStopSwitch;
    this.listView = listView;
    this.seekBar = seekBar;
    this.timerSwitch = timerSwitch;
    this.timeModelWrapper = timeModelWrapper;
    this.tipWrapper = tipWrapper;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteNoiseAutoStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteNoiseAutoStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the
    // parent. The explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.white_noise_auto_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteNoiseAutoStopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id keeps the last
    // id tried, so the message names the view that was missing rather than one looked up later.
    missingId: {
      id = R.id.autoStopSwitch;
      ImageCheckBox autoStopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoStopSwitch == null) {
        break missingId;
      }

      // The field is listView but its id is recyclerView; a layout change to that id must be
      // matched here.
      id = R.id.recyclerView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The field is seekBar but its id is volume.
      id = R.id.volume;
      ChangeVolumeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timerSwitch;
      ImageCheckBox timerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timerSwitch == null) {
        break missingId;
      }

      // If every earlier lookup succeeded and this one fails, id is R.id.timeModelWrapper, so
      // tipWrapper and timeText are not looked up at all.
      id = R.id.timeModelWrapper;
      ConstraintLayout timeModelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeModelWrapper == null) {
        break missingId;
      }

      id = R.id.tipWrapper;
      LinearLayoutCompat tipWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tipWrapper == null) {
        break missingId;
      }

      id = R.id.timeText;
      XLTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // All seven children exist at this point. The cast throws ClassCastException unless the
      // layout's root is a ConstraintLayout.
      return new WhiteNoiseAutoStopBinding((ConstraintLayout) rootView, autoStopSwitch, listView, seekBar, timerSwitch, timeModelWrapper, tipWrapper, timeText);
    }
    // Runs only after a break; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
