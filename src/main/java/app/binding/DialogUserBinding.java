/*
 * Gives typed access to the twelve child views of the dialog_user layout and its ConstraintLayout
 * root. Inflate produces the root and passes it to bind, which finds each child in field order and
 * stops at the first one absent with NullPointerException naming its id. Only bind calls the
 * private constructor, so each instance holds every view.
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

import com.solnevik.sleep.R;
import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.dialog_user that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogUserBinding implements ViewBinding {
  /**
   * Not looked up; bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnSayGoodNight;

  @NonNull
  public final TextView btnVisit;

  /**
   * Typed as BuildingRecyclerView; a different class under R.id.buildingRecyclerView throws
   * ClassCastException at its lookup rather than being reported absent.
   */
  @NonNull
  public final BuildingRecyclerView buildingRecyclerView;

  @NonNull
  public final ImageView ivFollow;

  /**
   * A plain RecyclerView, separate from buildingRecyclerView above.
   */
  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvZanNum;

  /**
   * Private; bind calls it only after all twelve lookups returned non-null views.
   */
  private DialogUserBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull TextView btnCancel, @NonNull TextView btnChat, @NonNull TextView btnSayGoodNight, @NonNull TextView btnVisit, @NonNull BuildingRecyclerView buildingRecyclerView, @NonNull ImageView ivFollow, @NonNull RecyclerView rvChoose, @NonNull TextView tvLevel, @NonNull TextView tvNickName, @NonNull TextView tvProgress, @NonNull TextView tvZanNum) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnCancel = btnCancel;
    this.btnChat = btnChat;
    this.btnSayGoodNight = btnSayGoodNight;
    this.btnVisit = btnVisit;
    this.buildingRecyclerView = buildingRecyclerView;
    this.ivFollow = ivFollow;
    this.rvChoose = rvChoose;
    this.tvLevel = tvLevel;
    this.tvNickName = tvNickName;
    this.tvProgress = tvProgress;
    this.tvZanNum = tvZanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the inflater returns the layout root, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_user, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the failure path can name it.
    int id;
    // A null lookup breaks out of this block, skipping the return at its end.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnSayGoodNight;
      TextView btnSayGoodNight = ViewBindings.findChildViewById(rootView, id);
      if (btnSayGoodNight == null) {
        break missingId;
      }

      id = R.id.btnVisit;
      TextView btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.buildingRecyclerView;
      BuildingRecyclerView buildingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buildingRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.rvChoose;
      RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvChoose == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvZanNum;
      TextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      // The root cast waits until every child is known; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogUserBinding((ConstraintLayout) rootView, avatarView, btnCancel, btnChat, btnSayGoodNight, btnVisit, buildingRecyclerView, ivFollow, rvChoose, tvLevel, tvNickName, tvProgress, tvZanNum);
    }
    // getResourceName turns the id into package:type/name text and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
