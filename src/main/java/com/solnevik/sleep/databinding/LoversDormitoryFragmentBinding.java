/*
 * Inflates the lovers_dormitory_fragment layout, or wraps a view tree already inflated from it,
 * and exposes the root and twenty child views as typed final fields. Most fields come in pairs,
 * numbered 1 and 2 or prefixed Left and Right, and six views stand alone. Both inflate overloads
 * end in bind, which searches the twenty ids one after another and throws for the first it cannot
 * find, so every field of a returned binding is set. The public constructor skips those lookups
 * and stores whatever views it is given.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.lovers_dormitory_fragment: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class LoversDormitoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final like every field here: set once in the constructor and never reassigned afterwards.
   */
  @NonNull
  public final SVGAvatarView avatarView1;

  @NonNull
  public final SVGAvatarView avatarView2;

  @NonNull
  public final FigureView figureView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView ivAddUser;

  @NonNull
  public final ImageView ivChatMsg;

  @NonNull
  public final ImageView ivLeftSleepStatus;

  @NonNull
  public final ImageView ivRemind1;

  @NonNull
  public final ImageView ivRemind2;

  @NonNull
  public final ImageView ivRightSleepStatus;

  @NonNull
  public final XLTextView tvLeftPlanSleepTime;

  @NonNull
  public final XLTextView tvLeftSleepTime;

  @NonNull
  public final XLTextView tvLeftWakeTime;

  @NonNull
  public final XLTextView tvName1;

  @NonNull
  public final XLTextView tvName2;

  @NonNull
  public final XLTextView tvRightPlanSleepTime;

  @NonNull
  public final XLTextView tvRightSleepTime;

  @NonNull
  public final XLTextView tvRightWakeTime;

  @NonNull
  public final XLTextView tvSleepDays;

  @NonNull
  public final LinearLayoutCompat viewSleepDays;

  /**
   * Public and free of checks, unlike bind, so a caller can build a binding from views found
   * elsewhere. Most parameters share the ImageView or XLTextView type, so swapping two of the same
   * type still compiles and binds the wrong views.
   */
  public LoversDormitoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView1, @NonNull SVGAvatarView avatarView2, @NonNull FigureView figureView, @NonNull ImageView btnChat, @NonNull ImageView ivAddUser, @NonNull ImageView ivChatMsg, @NonNull ImageView ivLeftSleepStatus, @NonNull ImageView ivRemind1, @NonNull ImageView ivRemind2, @NonNull ImageView ivRightSleepStatus, @NonNull XLTextView tvLeftPlanSleepTime, @NonNull XLTextView tvLeftSleepTime, @NonNull XLTextView tvLeftWakeTime, @NonNull XLTextView tvName1, @NonNull XLTextView tvName2, @NonNull XLTextView tvRightPlanSleepTime, @NonNull XLTextView tvRightSleepTime, @NonNull XLTextView tvRightWakeTime, @NonNull XLTextView tvSleepDays, @NonNull LinearLayoutCompat viewSleepDays) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.figureView = figureView;
    this.btnChat = btnChat;
    this.ivAddUser = ivAddUser;
    this.ivChatMsg = ivChatMsg;
    this.ivLeftSleepStatus = ivLeftSleepStatus;
    this.ivRemind1 = ivRemind1;
    this.ivRemind2 = ivRemind2;
    this.ivRightSleepStatus = ivRightSleepStatus;
    this.tvLeftPlanSleepTime = tvLeftPlanSleepTime;
    this.tvLeftSleepTime = tvLeftSleepTime;
    this.tvLeftWakeTime = tvLeftWakeTime;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvRightPlanSleepTime = tvRightPlanSleepTime;
    this.tvRightSleepTime = tvRightSleepTime;
    this.tvRightWakeTime = tvRightWakeTime;
    this.tvSleepDays = tvSleepDays;
    this.viewSleepDays = viewSleepDays;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor. On the inflate path this is the
   * freshly inflated root, which stays detached unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until a caller adds
   * it somewhere.
   */
  @NonNull
  public static LoversDormitoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoversDormitoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the add below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lovers_dormitory_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoversDormitoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id is assigned
    // before each search, so after a break it holds the id that was missing. For instance, with
    // nineteen views found and viewSleepDays absent, the exception names viewSleepDays.
    missingId: {
      id = R.id.avatarView1;
      SVGAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.avatarView2;
      SVGAvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.figureView;
      FigureView figureView = ViewBindings.findChildViewById(rootView, id);
      if (figureView == null) {
        break missingId;
      }

      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.ivAddUser;
      ImageView ivAddUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUser == null) {
        break missingId;
      }

      id = R.id.ivChatMsg;
      ImageView ivChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMsg == null) {
        break missingId;
      }

      id = R.id.ivLeftSleepStatus;
      ImageView ivLeftSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSleepStatus == null) {
        break missingId;
      }

      id = R.id.ivRemind1;
      ImageView ivRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind1 == null) {
        break missingId;
      }

      id = R.id.ivRemind2;
      ImageView ivRemind2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind2 == null) {
        break missingId;
      }

      id = R.id.ivRightSleepStatus;
      ImageView ivRightSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSleepStatus == null) {
        break missingId;
      }

      id = R.id.tvLeftPlanSleepTime;
      XLTextView tvLeftPlanSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPlanSleepTime == null) {
        break missingId;
      }

      id = R.id.tvLeftSleepTime;
      XLTextView tvLeftSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSleepTime == null) {
        break missingId;
      }

      id = R.id.tvLeftWakeTime;
      XLTextView tvLeftWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftWakeTime == null) {
        break missingId;
      }

      // The field is tvName1 but the layout id is nickNameView1, and tvName2 below likewise comes
      // from nickNameView2. Renaming either side needs these lines changed.
      id = R.id.nickNameView1;
      XLTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.nickNameView2;
      XLTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvRightPlanSleepTime;
      XLTextView tvRightPlanSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPlanSleepTime == null) {
        break missingId;
      }

      id = R.id.tvRightSleepTime;
      XLTextView tvRightSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSleepTime == null) {
        break missingId;
      }

      id = R.id.tvRightWakeTime;
      XLTextView tvRightWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightWakeTime == null) {
        break missingId;
      }

      // The field is tvSleepDays but the id searched is tvSleepDays2.
      id = R.id.tvSleepDays2;
      XLTextView tvSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDays == null) {
        break missingId;
      }

      id = R.id.viewSleepDays;
      LinearLayoutCompat viewSleepDays = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepDays == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast requires the layout root to
      // be a ConstraintLayout and fails with ClassCastException otherwise.
      return new LoversDormitoryFragmentBinding((ConstraintLayout) rootView, avatarView1, avatarView2, figureView, btnChat, ivAddUser, ivChatMsg, ivLeftSleepStatus, ivRemind1, ivRemind2, ivRightSleepStatus, tvLeftPlanSleepTime, tvLeftSleepTime, tvLeftWakeTime, tvName1, tvName2, tvRightPlanSleepTime, tvRightSleepTime, tvRightWakeTime, tvSleepDays, viewSleepDays);
    }
    // getResourceName converts the int id to its full resource name, so the message shows which
    // layout entry is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
