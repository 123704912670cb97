/*
 * Gives callers typed references to the views of the flip clock layout, so they use fields instead
 * of repeated id lookups. Both inflate overloads build the tree from R.layout.activity_flip_clock
 * and pass its root to bind. bind looks up all eighteen children by id in a fixed order and calls
 * the constructor only after every lookup has succeeded. If any lookup returns null, bind throws
 * and names that id, so a binding made by bind holds no null view. Every field is final, so an
 * instance keeps the same views for its whole life.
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
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.BrightnessTouchView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of R.layout.activity_flip_clock, the full-screen clock: the theme pager and indicator, the cat, the alarm time, the toggle and the side buttons.
 */
public final class ActivityFlipClockBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind fills it by casting the view it was given, so that
   * view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 clockViewPager;

  /**
   * The layout must declare this class, or a subclass, at R.id.brightnessView; otherwise assigning
   * the lookup result to this type fails with a ClassCastException inside bind.
   */
  @NonNull
  public final BrightnessTouchView brightnessView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView catView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView btnMusic;

  @NonNull
  public final ImageView btnClock;

  @NonNull
  public final ImageView btnTheme;

  @NonNull
  public final ConstraintLayout btnFSP;

  @NonNull
  public final ImageView ivFSP;

  @NonNull
  public final ConstraintLayout viewToggle;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final ConstraintLayout viewAlarmTime;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView viewNotSetAlarm;

  @NonNull
  public final ConstraintLayout themeView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Public, and it stores each argument as given, so code that builds a binding directly, rather
   * than through bind, must itself supply non-null views of the right types.
   */
  public ActivityFlipClockBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 clockViewPager, @NonNull BrightnessTouchView brightnessView, @NonNull ConstraintLayout contentView, @NonNull ImageView catView, @NonNull ImageView ivBack, @NonNull ImageView btnMusic, @NonNull ImageView btnClock, @NonNull ImageView btnTheme, @NonNull ConstraintLayout btnFSP, @NonNull ImageView ivFSP, @NonNull ConstraintLayout viewToggle, @NonNull ImageView ivToggle, @NonNull TextView tvToggle, @NonNull ConstraintLayout viewAlarmTime, @NonNull TextView tvAlarmTime, @NonNull TextView viewNotSetAlarm, @NonNull ConstraintLayout themeView, @NonNull MagicIndicator magicIndicator) {
    this.rootView = rootView;
    this.clockViewPager = clockViewPager;
    this.brightnessView = brightnessView;
    this.contentView = contentView;
    this.catView = catView;
    this.ivBack = ivBack;
    this.btnMusic = btnMusic;
    this.btnClock = btnClock;
    this.btnTheme = btnTheme;
    this.btnFSP = btnFSP;
    this.ivFSP = ivFSP;
    this.viewToggle = viewToggle;
    this.ivToggle = ivToggle;
    this.tvToggle = tvToggle;
    this.viewAlarmTime = viewAlarmTime;
    this.tvAlarmTime = tvAlarmTime;
    this.viewNotSetAlarm = viewNotSetAlarm;
    this.themeView = themeView;
    this.magicIndicator = magicIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top node of the tree that inflate created or that bind was given, not a copy of
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout_ attributes get no LayoutParams until
    // the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater use parent only to build the root's
    // LayoutParams. The attach step is done separately below, so bind always receives the inflated
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_flip_clock, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlipClockBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps straight to the code after this block while id still holds the id just
    // tried. The return inside the block is reached only when all eighteen lookups have found a
    // view.
    missingId: {
      // Lookups stop at the first miss, so only the earliest absent view is reported. For example,
      // with both ivBack and btnTheme absent, the four lookups before ivBack succeed, ivBack
      // returns null, and the message names ivBack.
      id = R.id.clockViewPager;
      ViewPager2 clockViewPager = ViewBindings.findChildViewById(rootView, id);
      if (clockViewPager == null) {
        break missingId;
      }

      id = R.id.brightnessView;
      BrightnessTouchView brightnessView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.catView;
      ImageView catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      ImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnClock;
      ImageView btnClock = ViewBindings.findChildViewById(rootView, id);
      if (btnClock == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      ImageView btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.btnFSP;
      ConstraintLayout btnFSP = ViewBindings.findChildViewById(rootView, id);
      if (btnFSP == null) {
        break missingId;
      }

      id = R.id.ivFSP;
      ImageView ivFSP = ViewBindings.findChildViewById(rootView, id);
      if (ivFSP == null) {
        break missingId;
      }

      id = R.id.viewToggle;
      ConstraintLayout viewToggle = ViewBindings.findChildViewById(rootView, id);
      if (viewToggle == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      id = R.id.viewAlarmTime;
      ConstraintLayout viewAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.viewNotSetAlarm;
      TextView viewNotSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewNotSetAlarm == null) {
        break missingId;
      }

      id = R.id.themeView;
      ConstraintLayout themeView = ViewBindings.findChildViewById(rootView, id);
      if (themeView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityFlipClockBinding((ConstraintLayout) rootView, clockViewPager, brightnessView, contentView, catView, ivBack, btnMusic, btnClock, btnTheme, btnFSP, ivFSP, viewToggle, ivToggle, tvToggle, viewAlarmTime, tvAlarmTime, viewNotSetAlarm, themeView, magicIndicator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
