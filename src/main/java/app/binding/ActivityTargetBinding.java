/*
 * Holds typed references to the views of the activity_target layout, so callers can reach them
 * without their own lookups. The static inflate methods build the view tree and hand its root to
 * bind. bind finds each required child by id in a fixed order and passes all of them, with the
 * root cast to ConstraintLayout, to the private constructor. The first missing view ends the
 * search with a NullPointerException naming its id. A second, public constructor builds an
 * instance straight from views a caller already has, and every field is final and set once at
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.TitleBar;
import me.simple.building.BuildingRecyclerView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.activity_target that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityTargetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brvTime;

  @NonNull
  public final TextView btnBackPage;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageCheckBox cbClock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivDotLeft;

  @NonNull
  public final ImageView ivDotRight;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvSleepDuration;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ConstraintLayout viewSave;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Stores each view exactly as given, with no lookup or check. Both callers pass arguments by
   * position, so each one must sit in the slot of the field it belongs to.
   */
  private ActivityTargetBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brvTime, @NonNull TextView btnBackPage, @NonNull TextView btnNext, @NonNull TextView btnSave, @NonNull ImageCheckBox cbClock, @NonNull ImageView ivBack, @NonNull ImageView ivCheckBox, @NonNull ImageView ivDotLeft, @NonNull ImageView ivDotRight, @NonNull RecyclerView rvWeek, @NonNull TitleBar titleBar, @NonNull TextView tvAlarmTime, @NonNull TextView tvRemainCount, @NonNull TextView tvSleepDuration, @NonNull TextView tvTip, @NonNull ConstraintLayout viewSave, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.brvTime = brvTime;
    this.btnBackPage = btnBackPage;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.cbClock = cbClock;
    this.ivBack = ivBack;
    this.ivCheckBox = ivCheckBox;
    this.ivDotLeft = ivDotLeft;
    this.ivDotRight = ivDotRight;
    this.rvWeek = rvWeek;
    this.titleBar = titleBar;
    this.tvAlarmTime = tvAlarmTime;
    this.tvRemainCount = tvRemainCount;
    this.tvSleepDuration = tvSleepDuration;
    this.tvTip = tvTip;
    this.viewSave = viewSave;
    this.vpContent = vpContent;
  }

  /**
   * The views of the older layout that SleepTargetActivity finds itself; the views it does not
   * read stay null.
   */
  public ActivityTargetBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brvTime, @NonNull ImageCheckBox cbClock, @NonNull ImageView ivCheckBox, @NonNull RecyclerView rvWeek, @NonNull TitleBar titleBar, @NonNull TextView tvAlarmTime, @NonNull TextView tvSleepDuration) {
    // The eight supplied views go into slots one, two, six, eight, eleven, twelve, thirteen and
    // fifteen of the full constructor, and the remaining ten slots get null.
    this(rootView, brvTime, null, null, null, cbClock, null, ivCheckBox, null, null, rvWeek, titleBar, tvAlarmTime, null, tvSleepDuration, null, null, null);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate cannot build layout parameters from a container for the root, and
    // the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for it, but false is
    // passed so inflate returns the layout's own root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_target, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null result breaks out without searching
      // the rest. For example, if btnNext and tvTip are both absent, the error names btnNext.
      id = R.id.brvTime;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead.
      BuildingRecyclerView brvTime = ViewBindings.findChildViewById(rootView, id);
      if (brvTime == null) {
        break missingId;
      }

      id = R.id.btnBackPage;
      TextView btnBackPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPage == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbClock;
      ImageCheckBox cbClock = ViewBindings.findChildViewById(rootView, id);
      if (cbClock == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivDotLeft;
      ImageView ivDotLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLeft == null) {
        break missingId;
      }

      id = R.id.ivDotRight;
      ImageView ivDotRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDotRight == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tvSleepDuration;
      TextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewSave;
      ConstraintLayout viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The cast assumes the layout's root is a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ActivityTargetBinding((ConstraintLayout) rootView, brvTime, btnBackPage, btnNext, btnSave, cbClock, ivBack, ivCheckBox, ivDotLeft, ivDotRight, rvWeek, titleBar, tvAlarmTime, tvRemainCount, tvSleepDuration, tvTip, viewSave, vpContent);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
