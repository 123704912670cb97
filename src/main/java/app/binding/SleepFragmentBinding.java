/*
 * Holds typed references to the ConstraintLayout root of the sleep screen layout and 32 views
 * found beneath it: text views, image views, a MainLayout, a ViewPager2, two nested
 * ConstraintLayouts and two plain views. inflate builds the layout and hands its root to bind, and
 * bind is also the entry point for a root inflated elsewhere. bind searches the ids one after
 * another in a fixed order and calls the private constructor only once every search has returned a
 * view, so a holder never exists with a null field. The first id that cannot be found ends the
 * search and is named in a NullPointerException.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.MainLayout;

/**
 * The views of R.layout.sleep_fragment that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class SleepFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAppWhiteList;

  @NonNull
  public final TextView btnState;

  @NonNull
  public final TextView charFirst;

  @NonNull
  public final TextView charSecond;

  @NonNull
  public final ImageView ivBackSleep;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivGoNap;

  @NonNull
  public final ImageView ivGoNapTips;

  @NonNull
  public final ImageView ivRewardBox;

  @NonNull
  public final ImageView ivSound;

  /**
   * A MainLayout, so the view found under R.id.mainLayout must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MainLayout mainLayout;

  @NonNull
  public final ImageView svgDreamBall;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView tvCatTips;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSickNote;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvWakeTime;

  /**
   * Shares its name with fields in other holders but here must be a ConstraintLayout, because bind
   * assigns the found view to that type.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  /**
   * Must be a ViewPager2; bind finds it by id only and sets up no adapter or pages.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewSetTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGoalsNumber;

  @NonNull
  public final TextView tvOpenAlert;

  /**
   * Typed as plain View, so any view class under R.id.content is accepted, and callers must cast
   * to use anything beyond View methods.
   */
  @NonNull
  public final View content;

  /**
   * Also plain View; bind checks only that the id exists, not what kind of view it is.
   */
  @NonNull
  public final View estimateView;

  /**
   * Private and reached only from bind, so all 32 child views arrive non-null; parameter order
   * must match the argument order of the call in bind, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private SleepFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAppWhiteList, @NonNull TextView btnState, @NonNull TextView charFirst, @NonNull TextView charSecond, @NonNull ImageView ivBackSleep, @NonNull ImageView ivCat, @NonNull ImageView ivGoNap, @NonNull ImageView ivGoNapTips, @NonNull ImageView ivRewardBox, @NonNull ImageView ivSound, @NonNull MainLayout mainLayout, @NonNull ImageView svgDreamBall, @NonNull TextView textTime, @NonNull TextView tvCatTips, @NonNull TextView tvClock, @NonNull TextView tvCurrentTime, @NonNull TextView tvDate, @NonNull TextView tvSickNote, @NonNull TextView tvSleepTime, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeLeft, @NonNull TextView tvWakeTime, @NonNull ConstraintLayout viewBackground, @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout viewSetTime, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull TextView tvGoalsNumber, @NonNull TextView tvOpenAlert, @NonNull View content, @NonNull View estimateView) {
    this.rootView = rootView;
    this.btnAppWhiteList = btnAppWhiteList;
    this.btnState = btnState;
    this.charFirst = charFirst;
    this.charSecond = charSecond;
    this.ivBackSleep = ivBackSleep;
    this.ivCat = ivCat;
    this.ivGoNap = ivGoNap;
    this.ivGoNapTips = ivGoNapTips;
    this.ivRewardBox = ivRewardBox;
    this.ivSound = ivSound;
    this.mainLayout = mainLayout;
    this.svgDreamBall = svgDreamBall;
    this.textTime = textTime;
    this.tvCatTips = tvCatTips;
    this.tvClock = tvClock;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDate = tvDate;
    this.tvSickNote = tvSickNote;
    this.tvSleepTime = tvSleepTime;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeLeft = tvTimeLeft;
    this.tvWakeTime = tvWakeTime;
    this.viewBackground = viewBackground;
    this.viewPager = viewPager;
    this.viewSetTime = viewSetTime;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvGoalsNumber = tvGoalsNumber;
    this.tvOpenAlert = tvOpenAlert;
    this.content = content;
    this.estimateView = estimateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not applied and the screen
    // stays detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the screen's own root, which bind casts; with true
    // the parent would be returned instead. A non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.sleep_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepFragmentBinding bind(@NonNull View rootView) {
    int id;
    // All 32 lookups run inside this labeled block; the first null breaks out with id still set to
    // the view just tried, so the exception names that view and the rest are not searched. With
    // several views missing, only the one earliest in this search order is reported, not the one
    // earliest in the layout.
    missingId: {
      id = R.id.btnAppWhiteList;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException here instead of taking the missing-id path.
      TextView btnAppWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (btnAppWhiteList == null) {
        break missingId;
      }

      id = R.id.btnState;
      TextView btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.charFirst;
      TextView charFirst = ViewBindings.findChildViewById(rootView, id);
      if (charFirst == null) {
        break missingId;
      }

      id = R.id.charSecond;
      TextView charSecond = ViewBindings.findChildViewById(rootView, id);
      if (charSecond == null) {
        break missingId;
      }

      id = R.id.ivBackSleep;
      ImageView ivBackSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSleep == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivGoNap;
      ImageView ivGoNap = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNap == null) {
        break missingId;
      }

      id = R.id.ivGoNapTips;
      ImageView ivGoNapTips = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNapTips == null) {
        break missingId;
      }

      id = R.id.ivRewardBox;
      ImageView ivRewardBox = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBox == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      // MainLayout is searched after the six image views, so a layout lacking both ivSound and
      // mainLayout reports ivSound.
      id = R.id.mainLayout;
      MainLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.svgDreamBall;
      ImageView svgDreamBall = ViewBindings.findChildViewById(rootView, id);
      if (svgDreamBall == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.tvCatTips;
      TextView tvCatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCatTips == null) {
        break missingId;
      }

      id = R.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSickNote;
      TextView tvSickNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSickNote == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvWakeTime;
      TextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      // From here the lookups turn to the two nested ConstraintLayouts and the ViewPager2; each
      // must have its declared type or the assignment throws ClassCastException.
      id = R.id.viewBackground;
      ConstraintLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Found by id only; bind leaves the pager without an adapter.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSetTime;
      ConstraintLayout viewSetTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSetTime == null) {
        break missingId;
      }

      // The four text views from tvStartTime to tvOpenAlert are searched after viewSetTime, so a
      // missing one is reported only if every earlier id was found.
      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvGoalsNumber;
      TextView tvGoalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalsNumber == null) {
        break missingId;
      }

      id = R.id.tvOpenAlert;
      TextView tvOpenAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAlert == null) {
        break missingId;
      }

      // The last two lookups accept any View subclass, so they can fail only when the id itself is
      // absent.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.estimateView;
      View estimateView = ViewBindings.findChildViewById(rootView, id);
      if (estimateView == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, and the argument order must match the constructor's parameter
      // order.
      return new SleepFragmentBinding((ConstraintLayout) rootView, btnAppWhiteList, btnState, charFirst, charSecond, ivBackSleep, ivCat, ivGoNap, ivGoNapTips, ivRewardBox, ivSound, mainLayout, svgDreamBall, textTime, tvCatTips, tvClock, tvCurrentTime, tvDate, tvSickNote, tvSleepTime, tvTime, tvTimeLabel, tvTimeLeft, tvWakeTime, viewBackground, viewPager, viewSetTime, tvStartTime, tvEndTime, tvGoalsNumber, tvOpenAlert, content, estimateView);
    }
    // Runs only after a break; getResourceName turns id into its package:id/name form, so a
    // missing tvOpenAlert, for example, is reported under its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
