/*
 * Binds R.layout.switch_seek_bar_panel, a ConstraintLayout holding nineteen required child views:
 * text views, images, an ImageSwitch, an AppCompatSeekBar and nested ConstraintLayouts. Both
 * inflate() overloads end in bind(). bind() looks up each child by ID in a fixed order and passes
 * all of them, with the root, to the constructor. The first ID that does not resolve stops the
 * lookups and raises NullPointerException naming that ID. Unlike the other bindings, the root is
 * kept in a private field, so callers reach it only through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageSwitch;

/**
 * The views of R.layout.switch_seek_bar_panel, the alarm settings page: volume, snooze, sound, preview and save.
 */
public final class SwitchSeekBarPanelBinding implements ViewBinding {
  /**
   * Private, unlike the other view fields; getRoot() is its only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView detailText;

  @NonNull
  public final XLTextView hintText;

  @NonNull
  public final XLTextView subtitleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageSwitch toggleSwitch;

  @NonNull
  public final XLTextView summaryText;

  @NonNull
  public final XLTextView titleText;

  @NonNull
  public final XLTextView valueText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final XLTextView btnSetting;

  @NonNull
  public final XLTextView btnSave;

  @NonNull
  public final XLTextView btnPreview;

  @NonNull
  public final ConstraintLayout viewTime;

  @NonNull
  public final ConstraintLayout viewAlarmSound;

  @NonNull
  public final ConstraintLayout viewWakeLater;

  /**
   * Takes the root and then the nineteen views positionally, in the same order bind() finds them;
   * many share a type, so a swapped argument compiles but binds the wrong view.
   */
  public SwitchSeekBarPanelBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView detailText, @NonNull XLTextView hintText, @NonNull XLTextView subtitleText, @NonNull ImageView iconView, @NonNull ImageSwitch toggleSwitch, @NonNull XLTextView summaryText, @NonNull XLTextView titleText, @NonNull XLTextView valueText, @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout panelLayout, @NonNull ConstraintLayout rowLayout, @NonNull AppCompatSeekBar seekBar, @NonNull ImageView ivBack, @NonNull XLTextView btnSetting, @NonNull XLTextView btnSave, @NonNull XLTextView btnPreview, @NonNull ConstraintLayout viewTime, @NonNull ConstraintLayout viewAlarmSound, @NonNull ConstraintLayout viewWakeLater) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.toggleSwitch = toggleSwitch;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.panelLayout = panelLayout;
    this.rowLayout = rowLayout;
    this.seekBar = seekBar;
    this.ivBack = ivBack;
    this.btnSetting = btnSetting;
    this.btnSave = btnSave;
    this.btnPreview = btnPreview;
    this.viewTime = viewTime;
    this.viewAlarmSound = viewAlarmSound;
    this.viewWakeLater = viewWakeLater;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use layout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSeekBarPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflated panel root, not the parent, reaches bind(); parent must
   * be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static SwitchSeekBarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_seek_bar_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing ID: the checks stop at the first null, so if detailText and
   * seekBar are both absent, the message names R.id.detailText.
   */
  @NonNull
  public static SwitchSeekBarPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each block sets id before its lookup; that id is what the error message uses if the lookup
      // returns null.
      id = R.id.detailText;
      XLTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.hintText;
      XLTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      XLTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      ImageSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.summaryText;
      XLTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.titleText;
      XLTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      XLTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The three inner ConstraintLayouts are found by ID like the other children; they are
      // separate from the root, which is never looked up.
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.panelLayout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      XLTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSave;
      XLTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      XLTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.viewTime;
      ConstraintLayout viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.viewAlarmSound;
      ConstraintLayout viewAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmSound == null) {
        break missingId;
      }

      id = R.id.viewWakeLater;
      ConstraintLayout viewWakeLater = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeLater == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the root is cast to
      // ConstraintLayout, which throws ClassCastException if it is of another type.
      return new SwitchSeekBarPanelBinding((ConstraintLayout) rootView, detailText, hintText, subtitleText, iconView, toggleSwitch, summaryText, titleText, valueText, footerLayout, panelLayout, rowLayout, seekBar, ivBack, btnSetting, btnSave, btnPreview, viewTime, viewAlarmSound, viewWakeLater);
    }
    // id still holds the ID of the lookup that failed, for example R.id.btnSave when every view up
    // to btnSetting was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
