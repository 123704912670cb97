/*
 * Binds one alarm clock sound list item under a ConstraintLayout root. The item has a checkbox,
 * pay type and play images, name and price texts, two LinearLayoutCompat containers and a sound
 * wave view. inflate creates the item and bind resolves the eight children in declared order. bind
 * either returns a holder with every field set or throws on the first missing id, so code holding
 * an instance can use any field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SoundWaveView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.item_alarm_clock_sound: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ItemAlarmClockSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final XLTextView tvName;

  /**
   * tvPrice is a plain TextView and tvName an XLTextView. Each declared type must match the
   * layout's view class, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayoutCompat viewLock;

  @NonNull
  public final LinearLayoutCompat viewPrice;

  @NonNull
  public final SoundWaveView waveView;

  public ItemAlarmClockSoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox, @NonNull ImageView ivPayType, @NonNull ImageView ivPlay, @NonNull XLTextView tvName, @NonNull TextView tvPrice, @NonNull LinearLayoutCompat viewLock, @NonNull LinearLayoutCompat viewPrice, @NonNull SoundWaveView waveView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivPayType = ivPayType;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewLock = viewLock;
    this.viewPrice = viewPrice;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmClockSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmClockSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it.
    // addView below runs only for a true attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_clock_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmClockSoundBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order; if both ivPlay and waveView were missing, the error
    // would name ivPlay, the earlier one.
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivPayType;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // tvName is read from id tvItem, the same id HomeStyleBinding binds as tvItem; only the
      // field name differs.
      id = R.id.tvItem;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewLock;
      LinearLayoutCompat viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      LinearLayoutCompat viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.waveView;
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after all eight lookups find a view; the cast then requires the root to be a
      // ConstraintLayout.
      return new ItemAlarmClockSoundBinding((ConstraintLayout) rootView, checkBox, ivPayType, ivPlay, tvName, tvPrice, viewLock, viewPrice, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
