/*
 * Wraps the inflated main_new layout as typed references to the home scene's buttons, icons, texts
 * and the HallView scene. bind requires each id in order and sets fields in two stages. The final
 * views go through the private constructor, and the user row, leave card, room views and community
 * badge are assigned to public fields on the new object before bind returns it. Every view, in
 * either stage, must be present, and the first missing id aborts bind with an exception naming it.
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

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.OtherMedalsView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.dressup.HallView;

/**
 * The views of R.layout.main_new that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class MainNewBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot; it is the view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View boardView;

  @NonNull
  public final TextView btnAlarm;

  @NonNull
  public final TextView btnBox;

  @NonNull
  public final TextView btnCommunity;

  @NonNull
  public final TextView btnDormitory;

  @NonNull
  public final TextView btnFlipClock;

  @NonNull
  public final TextView btnHostel;

  @NonNull
  public final TextView btnMine;

  @NonNull
  public final TextView btnSleepingMusic;

  @NonNull
  public final TextView btnZeroChallenge;

  @NonNull
  public final ImageView ivChumCircleUnRead;

  @NonNull
  public final ImageView ivDreamland;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivFocusMode;

  @NonNull
  public final ImageView ivMainLodger;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivNap;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivRewardBox;

  @NonNull
  public final ImageView ivShop;

  /**
   * Held as HallView, so the view under sceneView must be that class. findChildViewById's generic
   * return is assigned without a checked cast, and a different class would fail with
   * ClassCastException.
   */
  @NonNull
  public final HallView sceneView;

  /**
   * Plain View, like boardView: its id is required but its type is not.
   */
  @NonNull
  public final View sleepButton;

  @NonNull
  public final TextView sleepDay;

  @NonNull
  public final TextView tvLodgerText;

  @NonNull
  public final TextView tvWaitTime;

  /** The user row: avatar, name, level, VIP mark, title medal and other medals. */
  public SVGAvatarView avatarView;

  public TextView tvUserName;

  public TextView tvLevel;

  public ImageView ivVip;

  public ImageView ivUserMedal;

  public OtherMedalsView vwMedels;

  /** The leave-card line and the room's awake/asleep views that the target checks set. */
  public TextView tvLeaveTime;

  /**
   * ImageView, so the room background id must hold an ImageView or the assignment in bind fails
   * with ClassCastException.
   */
  public ImageView ivRoomBg;

  /**
   * The awake, asleep and sleeping-tip views are plain View fields; any view class with these ids
   * is accepted.
   */
  public View viewAwake;

  public View viewSleeping;

  public View viewSleepingTip;

  /** The community's unread badge. */
  public TextView tvCommunityMsgNum;

  /**
   * Takes only the final views. The late public fields are left null here and filled by bind
   * straight after this runs, so building through bind is what guarantees they are set.
   */
  private MainNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addLayout, @NonNull View boardView, @NonNull TextView btnAlarm, @NonNull TextView btnBox, @NonNull TextView btnCommunity, @NonNull TextView btnDormitory, @NonNull TextView btnFlipClock, @NonNull TextView btnHostel, @NonNull TextView btnMine, @NonNull TextView btnSleepingMusic, @NonNull TextView btnZeroChallenge, @NonNull ImageView ivChumCircleUnRead, @NonNull ImageView ivDreamland, @NonNull ImageView ivExpand, @NonNull ImageView ivFlip, @NonNull ImageView ivFocusMode, @NonNull ImageView ivMainLodger, @NonNull ImageView ivMusic, @NonNull ImageView ivNap, @NonNull ImageView ivReport, @NonNull ImageView ivRewardBox, @NonNull ImageView ivShop, @NonNull HallView sceneView, @NonNull View sleepButton, @NonNull TextView sleepDay, @NonNull TextView tvLodgerText, @NonNull TextView tvWaitTime) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.boardView = boardView;
    this.btnAlarm = btnAlarm;
    this.btnBox = btnBox;
    this.btnCommunity = btnCommunity;
    this.btnDormitory = btnDormitory;
    this.btnFlipClock = btnFlipClock;
    this.btnHostel = btnHostel;
    this.btnMine = btnMine;
    this.btnSleepingMusic = btnSleepingMusic;
    this.btnZeroChallenge = btnZeroChallenge;
    this.ivChumCircleUnRead = ivChumCircleUnRead;
    this.ivDreamland = ivDreamland;
    this.ivExpand = ivExpand;
    this.ivFlip = ivFlip;
    this.ivFocusMode = ivFocusMode;
    this.ivMainLodger = ivMainLodger;
    this.ivMusic = ivMusic;
    this.ivNap = ivNap;
    this.ivReport = ivReport;
    this.ivRewardBox = ivRewardBox;
    this.ivShop = ivShop;
    this.sceneView = sceneView;
    this.sleepButton = sleepButton;
    this.sleepDay = sleepDay;
    this.tvLodgerText = tvLodgerText;
    this.tvWaitTime = tvWaitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root. addView attaches it when asked,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out past the return with id holding the missing id. Only a full run of
    // successful lookups reaches the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so with both btnMine and
      // ivShop absent, only btnMine is reported.
      id = R.id.addLayout;
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.boardView;
      View boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.btnAlarm;
      TextView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btnBox;
      TextView btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.btnCommunity;
      TextView btnCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunity == null) {
        break missingId;
      }

      id = R.id.btnDormitory;
      TextView btnDormitory = ViewBindings.findChildViewById(rootView, id);
      if (btnDormitory == null) {
        break missingId;
      }

      id = R.id.btnFlipClock;
      TextView btnFlipClock = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipClock == null) {
        break missingId;
      }

      id = R.id.btnHostel;
      TextView btnHostel = ViewBindings.findChildViewById(rootView, id);
      if (btnHostel == null) {
        break missingId;
      }

      id = R.id.btnMine;
      TextView btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btnSleepingMusic;
      TextView btnSleepingMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnSleepingMusic == null) {
        break missingId;
      }

      id = R.id.btnZeroChallenge;
      TextView btnZeroChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnZeroChallenge == null) {
        break missingId;
      }

      id = R.id.ivChumCircleUnRead;
      ImageView ivChumCircleUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircleUnRead == null) {
        break missingId;
      }

      id = R.id.ivDreamland;
      ImageView ivDreamland = ViewBindings.findChildViewById(rootView, id);
      if (ivDreamland == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivFlip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.ivFocusMode;
      ImageView ivFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusMode == null) {
        break missingId;
      }

      id = R.id.ivMainLodger;
      ImageView ivMainLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLodger == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivNap;
      ImageView ivNap = ViewBindings.findChildViewById(rootView, id);
      if (ivNap == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivRewardBox;
      ImageView ivRewardBox = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBox == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.sceneView;
      HallView sceneView = ViewBindings.findChildViewById(rootView, id);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.sleepButton;
      View sleepButton = ViewBindings.findChildViewById(rootView, id);
      if (sleepButton == null) {
        break missingId;
      }

      id = R.id.sleepDay;
      TextView sleepDay = ViewBindings.findChildViewById(rootView, id);
      if (sleepDay == null) {
        break missingId;
      }

      id = R.id.tvLodgerText;
      TextView tvLodgerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLodgerText == null) {
        break missingId;
      }

      id = R.id.tvWaitTime;
      TextView tvWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTime == null) {
        break missingId;
      }

      // The user row the scene home fills (bindUserViews).
      id = R.id.avatarView;
      // These later lookups are as strict as the earlier ones: a missing avatarView fails bind
      // even though its field is neither final nor set through the constructor.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }
      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }
      id = R.id.vwMedels;
      OtherMedalsView vwMedels = ViewBindings.findChildViewById(rootView, id);
      if (vwMedels == null) {
        break missingId;
      }
      // tvCommunityMsgNum, four lookups below, is the last id tried, so its absence is reported
      // only when every id before it was found.
      id = R.id.tvLeaveTime;
      TextView tvLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTime == null) {
        break missingId;
      }
      id = R.id.ivRoomBg;
      ImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }
      id = R.id.viewAwake;
      View viewAwake = ViewBindings.findChildViewById(rootView, id);
      if (viewAwake == null) {
        break missingId;
      }
      id = R.id.viewSleeping;
      View viewSleeping = ViewBindings.findChildViewById(rootView, id);
      if (viewSleeping == null) {
        break missingId;
      }
      id = R.id.viewSleepingTip;
      View viewSleepingTip = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepingTip == null) {
        break missingId;
      }
      id = R.id.tvCommunityMsgNum;
      TextView tvCommunityMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityMsgNum == null) {
        break missingId;
      }
      // The cast needs the root itself to be a ConstraintLayout. findChildViewById looks only
      // below the root, so none of the ids above matches the root view.
      MainNewBinding binding = new MainNewBinding((ConstraintLayout) rootView, addLayout, boardView, btnAlarm, btnBox, btnCommunity, btnDormitory, btnFlipClock, btnHostel, btnMine, btnSleepingMusic, btnZeroChallenge, ivChumCircleUnRead, ivDreamland, ivExpand, ivFlip, ivFocusMode, ivMainLodger, ivMusic, ivNap, ivReport, ivRewardBox, ivShop, sceneView, sleepButton, sleepDay, tvLodgerText, tvWaitTime);
      // The late fields are set on the local before it is returned, so no caller can see this
      // binding with them still null.
      binding.avatarView = avatarView;
      binding.tvUserName = tvUserName;
      binding.tvLevel = tvLevel;
      binding.ivVip = ivVip;
      binding.ivUserMedal = ivUserMedal;
      binding.vwMedels = vwMedels;
      binding.tvLeaveTime = tvLeaveTime;
      binding.ivRoomBg = ivRoomBg;
      binding.viewAwake = viewAwake;
      binding.viewSleeping = viewSleeping;
      binding.viewSleepingTip = viewSleepingTip;
      binding.tvCommunityMsgNum = tvCommunityMsgNum;
      return binding;
    }
    // Resolves the saved id to its package:type/entry name. For example, a missing vwMedels
    // produces a message ending in id/vwMedels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
