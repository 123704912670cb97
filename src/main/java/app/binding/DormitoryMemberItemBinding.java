/*
 * Gives callers typed access to ten children of the dormitory member item layout: images, plain
 * and custom text views, an avatar view and two LinearLayoutCompat groups. The inflate overloads
 * create the tree and pass its root to bind, which resolves the ids in a fixed order and only then
 * casts the root and calls the constructor. The constructor is public, so a caller can also build
 * a binding from views it already holds, bypassing those checks.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

/**
 * The views of R.layout.dormitory_member_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DormitoryMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final SVGAvatarView ivAvatar;

  @NonNull
  public final ImageView ivSleeping;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvSleepStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final BottomLineTextView tvNickName;

  @NonNull
  public final TextView tvSleepEnd;

  @NonNull
  public final LinearLayoutCompat viewSleepTime;

  @NonNull
  public final LinearLayoutCompat viewWakeUpTime;

  public DormitoryMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdmin, @NonNull SVGAvatarView ivAvatar, @NonNull ImageView ivSleeping, @NonNull ImageView ivState, @NonNull TextView tvSleepStart, @NonNull TextView tvStatus, @NonNull BottomLineTextView tvNickName, @NonNull TextView tvSleepEnd, @NonNull LinearLayoutCompat viewSleepTime, @NonNull LinearLayoutCompat viewWakeUpTime) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.ivSleeping = ivSleeping;
    this.ivState = ivState;
    this.tvSleepStart = tvSleepStart;
    this.tvStatus = tvStatus;
    this.tvNickName = tvNickName;
    this.tvSleepEnd = tvSleepEnd;
    this.viewSleepTime = viewSleepTime;
    this.viewWakeUpTime = viewWakeUpTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormitoryMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormitoryMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added with
    // addView afterwards, so the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dormitory_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormitoryMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent: with ivState and tvStatus
    // both missing, the block stops at ivState and never tries tvStatus.
    missingId: {
      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // findChildViewById is generic, so the result is cast to SVGAvatarView on assignment; a view
      // of another class under this id throws ClassCastException here rather than the missing-view
      // exception.
      SVGAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSleeping;
      ImageView ivSleeping = ViewBindings.findChildViewById(rootView, id);
      if (ivSleeping == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvSleepStart;
      TextView tvSleepStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStart == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      // The same typed assignment applies here; a view under tvNickName that is not a
      // BottomLineTextView fails at this line.
      BottomLineTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSleepEnd;
      TextView tvSleepEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEnd == null) {
        break missingId;
      }

      id = R.id.viewSleepTime;
      LinearLayoutCompat viewSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepTime == null) {
        break missingId;
      }

      id = R.id.viewWakeUpTime;
      LinearLayoutCompat viewWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWakeUpTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all ten lookups succeed.
      return new DormitoryMemberItemBinding((ConstraintLayout) rootView, ivAdmin, ivAvatar, ivSleeping, ivState, tvSleepStart, tvStatus, tvNickName, tvSleepEnd, viewSleepTime, viewWakeUpTime);
    }
    // getResourceName turns the stored id into its full resource name, so the message shows the id
    // as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
