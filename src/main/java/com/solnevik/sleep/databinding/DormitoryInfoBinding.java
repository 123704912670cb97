package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.dormitory_info: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DormitoryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDissolve;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditDormitory;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final XLBottomLineTextView tvDormitoryName;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final XLBottomLineTextView tvMemberCount;

  @NonNull
  public final XLTextView tvNotSetTag;

  @NonNull
  public final XLTextView tvAnnouncement;

  @NonNull
  public final XLTextView tvSleepTime;

  public DormitoryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDissolve, @NonNull ImageView ivBack, @NonNull ImageView ivEditDormitory, @NonNull ImageView ivInvite, @NonNull RecyclerView rvMember, @NonNull RecyclerView rvTag, @NonNull XLBottomLineTextView tvDormitoryName, @NonNull XLTextView tvName, @NonNull XLBottomLineTextView tvMemberCount, @NonNull XLTextView tvNotSetTag, @NonNull XLTextView tvAnnouncement, @NonNull XLTextView tvSleepTime) {
    this.rootView = rootView;
    this.btnDissolve = btnDissolve;
    this.ivBack = ivBack;
    this.ivEditDormitory = ivEditDormitory;
    this.ivInvite = ivInvite;
    this.rvMember = rvMember;
    this.rvTag = rvTag;
    this.tvDormitoryName = tvDormitoryName;
    this.tvName = tvName;
    this.tvMemberCount = tvMemberCount;
    this.tvNotSetTag = tvNotSetTag;
    this.tvAnnouncement = tvAnnouncement;
    this.tvSleepTime = tvSleepTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormitoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormitoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dormitory_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormitoryInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDissolve;
      TextView btnDissolve = ViewBindings.findChildViewById(rootView, id);
      if (btnDissolve == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEditDormitory;
      ImageView ivEditDormitory = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDormitory == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.rvMember;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.dormitoryTagRv;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tvDormitoryName;
      XLBottomLineTextView tvDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDormitoryName == null) {
        break missingId;
      }

      id = R.id.tvName;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      XLBottomLineTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvNotSetTag;
      XLTextView tvNotSetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSetTag == null) {
        break missingId;
      }

      id = R.id.tvAnnouncement;
      XLTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.mContentStartTime;
      XLTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      return new DormitoryInfoBinding((ConstraintLayout) rootView, btnDissolve, ivBack, ivEditDormitory, ivInvite, rvMember, rvTag, tvDormitoryName, tvName, tvMemberCount, tvNotSetTag, tvAnnouncement, tvSleepTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
