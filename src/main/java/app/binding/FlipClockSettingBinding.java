/*
 * Inflating the layout and binding its views work as one path: both inflate overloads build the
 * view tree and hand its root to bind, and bind looks up each required child by id in a fixed
 * order. The constructor only stores the views it is given, so a binding made from bind holds
 * exactly what bind found. A caller with an already inflated root can call bind directly and skip
 * inflation. getRoot returns the root that bind cast to ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.MWTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of R.layout.flip_clock_setting: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FlipClockSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MWTextView btnApply;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Filled from R.id.dateText, not from an id named after the field, so callers reach the layout's
   * dateText view through this name.
   */
  @NonNull
  public final XLTextView tvTitle;

  public FlipClockSettingBinding(@NonNull ConstraintLayout rootView, @NonNull MWTextView btnApply, @NonNull ViewPager2 viewPager, @NonNull ImageView ivBack, @NonNull MagicIndicator magicIndicator, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.viewPager = viewPager;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipClockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipClockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that fit
    // the parent, without adding the view yet. The add is done by hand just below.
    View root = inflater.inflate(R.layout.flip_clock_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this fails with a NullPointerException
      // before any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipClockSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it on the first missing view. For
    // example, if btnApply is found but viewPager is absent, the message names viewPager and the
    // later ids are never checked.
    missingId: {
      id = R.id.btnApply;
      MWTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.dateText;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new FlipClockSettingBinding((ConstraintLayout) rootView, btnApply, viewPager, ivBack, magicIndicator, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
