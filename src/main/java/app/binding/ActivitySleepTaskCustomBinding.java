/*
 * Connects R.layout.activity_sleep_task_custom to nineteen child views: seven XLTextViews, three
 * ImageCheckBoxes, two ImageViews, a RecyclerView and six ConstraintLayouts. bind performs
 * nineteen id lookups in field order, stops at the first absent one and otherwise passes all of
 * them with the root to the constructor. Both inflate overloads produce a tree and delegate to
 * bind. The public constructor offers a second route that skips every lookup and check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.activity_sleep_task_custom: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivitySleepTaskCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnPost;

  /**
   * ImageCheckBox comes from the me.simple.ui library, and all three cb ids must name views of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageCheckBox cbNowNap;

  @NonNull
  public final ImageCheckBox cbTargetNap;

  @NonNull
  public final ImageCheckBox cbWorkday;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWorkDayTip;

  /**
   * Only the reference is held, so the caller must give it an adapter and layout manager before
   * any rows appear.
   */
  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final XLTextView tvNowNapDuration;

  @NonNull
  public final XLTextView tvNowSleepTime;

  @NonNull
  public final XLTextView tvNowWakeTime;

  @NonNull
  public final XLTextView tvTargetNapDuration;

  @NonNull
  public final XLTextView tvTargetSleepTime;

  @NonNull
  public final XLTextView tvTargetWakeTime;

  @NonNull
  public final ConstraintLayout viewNapDuration;

  @NonNull
  public final ConstraintLayout viewSleepTime;

  @NonNull
  public final ConstraintLayout viewTargetNapDuration;

  @NonNull
  public final ConstraintLayout viewTargetSleepTime;

  @NonNull
  public final ConstraintLayout viewTargetWakeTime;

  @NonNull
  public final ConstraintLayout viewWakeTime;

  public ActivitySleepTaskCustomBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnPost, @NonNull ImageCheckBox cbNowNap, @NonNull ImageCheckBox cbTargetNap, @NonNull ImageCheckBox cbWorkday, @NonNull ImageView ivBack, @NonNull ImageView ivWorkDayTip, @NonNull RecyclerView rvWeek, @NonNull XLTextView tvNowNapDuration, @NonNull XLTextView tvNowSleepTime, @NonNull XLTextView tvNowWakeTime, @NonNull XLTextView tvTargetNapDuration, @NonNull XLTextView tvTargetSleepTime, @NonNull XLTextView tvTargetWakeTime, @NonNull ConstraintLayout viewNapDuration, @NonNull ConstraintLayout viewSleepTime, @NonNull ConstraintLayout viewTargetNapDuration, @NonNull ConstraintLayout viewTargetSleepTime, @NonNull ConstraintLayout viewTargetWakeTime, @NonNull ConstraintLayout viewWakeTime) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.cbNowNap = cbNowNap;
    this.cbTargetNap = cbTargetNap;
    this.cbWorkday = cbWorkday;
    this.ivBack = ivBack;
    this.ivWorkDayTip = ivWorkDayTip;
    this.rvWeek = rvWeek;
    this.tvNowNapDuration = tvNowNapDuration;
    this.tvNowSleepTime = tvNowSleepTime;
    this.tvNowWakeTime = tvNowWakeTime;
    this.tvTargetNapDuration = tvTargetNapDuration;
    this.tvTargetSleepTime = tvTargetSleepTime;
    this.tvTargetWakeTime = tvTargetWakeTime;
    this.viewNapDuration = viewNapDuration;
    this.viewSleepTime = viewSleepTime;
    this.viewTargetNapDuration = viewTargetNapDuration;
    this.viewTargetSleepTime = viewTargetSleepTime;
    this.viewTargetWakeTime = viewTargetWakeTime;
    this.viewWakeTime = viewWakeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTaskCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only shapes its layout params.
   * addView then attaches it when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySleepTaskCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_task_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTaskCustomBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. For example, if cbWorkday is absent, btnPost,
    // cbNowNap and cbTargetNap are found, the message names "<package>:id/cbWorkday", and the
    // remaining fifteen lookups never run.
    int id;
    missingId: {
      id = R.id.btnPost;
      XLTextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.cbNowNap;
      // findChildViewById is generic, so this assignment inserts a cast to ImageCheckBox; a view
      // of another class under the id throws ClassCastException here.
      ImageCheckBox cbNowNap = ViewBindings.findChildViewById(rootView, id);
      if (cbNowNap == null) {
        break missingId;
      }

      id = R.id.cbTargetNap;
      ImageCheckBox cbTargetNap = ViewBindings.findChildViewById(rootView, id);
      if (cbTargetNap == null) {
        break missingId;
      }

      id = R.id.cbWorkday;
      ImageCheckBox cbWorkday = ViewBindings.findChildViewById(rootView, id);
      if (cbWorkday == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWorkDayTip;
      ImageView ivWorkDayTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkDayTip == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tvNowNapDuration;
      XLTextView tvNowNapDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvNowNapDuration == null) {
        break missingId;
      }

      id = R.id.tvNowSleepTime;
      XLTextView tvNowSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowSleepTime == null) {
        break missingId;
      }

      id = R.id.tvNowWakeTime;
      XLTextView tvNowWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowWakeTime == null) {
        break missingId;
      }

      id = R.id.tvTargetNapDuration;
      XLTextView tvTargetNapDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNapDuration == null) {
        break missingId;
      }

      id = R.id.tvTargetSleepTime;
      XLTextView tvTargetSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTargetWakeTime;
      XLTextView tvTargetWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetWakeTime == null) {
        break missingId;
      }

      // The six ConstraintLayout lookups come after all six time and duration XLTextViews. A
      // layout missing both a text view and a container therefore reports the text view.
      id = R.id.viewNapDuration;
      ConstraintLayout viewNapDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewNapDuration == null) {
        break missingId;
      }

      id = R.id.viewSleepTime;
      ConstraintLayout viewSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepTime == null) {
        break missingId;
      }

      id = R.id.viewTargetNapDuration;
      ConstraintLayout viewTargetNapDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetNapDuration == null) {
        break missingId;
      }

      id = R.id.viewTargetSleepTime;
      ConstraintLayout viewTargetSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetSleepTime == null) {
        break missingId;
      }

      id = R.id.viewTargetWakeTime;
      ConstraintLayout viewTargetWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetWakeTime == null) {
        break missingId;
      }

      id = R.id.viewWakeTime;
      ConstraintLayout viewWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeTime == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor's parameters. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySleepTaskCustomBinding((ConstraintLayout) rootView, btnPost, cbNowNap, cbTargetNap, cbWorkday, ivBack, ivWorkDayTip, rvWeek, tvNowNapDuration, tvNowSleepTime, tvNowWakeTime, tvTargetNapDuration, tvTargetSleepTime, tvTargetWakeTime, viewNapDuration, viewSleepTime, viewTargetNapDuration, viewTargetSleepTime, viewTargetWakeTime, viewWakeTime);
    }
    // Reached only by a break. The resource name of the last id tried goes into the
    // NullPointerException message, so the failing view can be read from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
