/*
 * Connects the dormitory info screen's inflated layout to typed fields, so callers reach its
 * buttons, images, lists and labels without looking them up by id. The inflate methods build the
 * view tree from activity_dormitory_info and pass it to bind. bind resolves fifteen required
 * children, casts the root to ConstraintLayout and hands everything to the private constructor.
 * Three further text fields are not required by bind; the private constructor fills them with a
 * plain id search on the root, so they can be null. A public constructor takes views directly and
 * finds the remaining ones by the same id search.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

public final class ActivityDormitoryInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the inflated view to this type, so a layout whose top
   * element is not a ConstraintLayout fails there with ClassCastException.
   */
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
  public final BottomLineTextView textDormitoryName;

  @NonNull
  public final BottomLineTextView textNotice;

  @NonNull
  public final BottomLineTextView textTag;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvDormitoryName;

  @NonNull
  public final BottomLineTextView tvMember;

  @NonNull
  public final TextView tvNotSetTag;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSleepTime;

  /** The info page's name, member count and announcement texts. */
  public final TextView tvName;

  /**
   * Like tvName, this is set only by rootView.findViewById in the private constructor. bind never
   * checks it, so it is null when nothing under the root carries this id.
   */
  public final TextView tvMemberCount;

  public final TextView tvAnnouncement;

  /**
   * Every construction path ends here, whether it starts from bind or from the public constructor,
   * so this is the only place the fields are assigned.
   */
  private ActivityDormitoryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDissolve, @NonNull ImageView ivBack, @NonNull ImageView ivEditDormitory,
      @NonNull ImageView ivInvite, @NonNull RecyclerView rvMember, @NonNull RecyclerView rvTag,
      @NonNull BottomLineTextView textDormitoryName, @NonNull BottomLineTextView textNotice,
      @NonNull BottomLineTextView textTag, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvDormitoryName, @NonNull BottomLineTextView tvMember,
      @NonNull TextView tvNotSetTag, @NonNull TextView tvNotice, @NonNull TextView tvSleepTime) {
    this.rootView = rootView;
    this.btnDissolve = btnDissolve;
    this.ivBack = ivBack;
    this.ivEditDormitory = ivEditDormitory;
    this.ivInvite = ivInvite;
    this.rvMember = rvMember;
    this.rvTag = rvTag;
    this.textDormitoryName = textDormitoryName;
    this.textNotice = textNotice;
    this.textTag = textTag;
    this.titleBar = titleBar;
    this.tvDormitoryName = tvDormitoryName;
    this.tvMember = tvMember;
    this.tvNotSetTag = tvNotSetTag;
    this.tvNotice = tvNotice;
    this.tvSleepTime = tvSleepTime;
    // These three are searched for rather than passed in, so on every path they reflect what the
    // root holds under these ids at construction time. findViewById also matches the root itself
    // and returns null when no view has the id.
    this.tvName = rootView.findViewById(R.id.tvName);
    this.tvMemberCount = rootView.findViewById(R.id.tvMemberCount);
    this.tvAnnouncement = rootView.findViewById(R.id.tvAnnouncement);
  }

  /**
   * The views DormitoryInfoActivity finds itself (its name, member count and announcement are the
   * ones found by their ids); the labels and title bar of the layout's other form, where it has none,
   * are null.
   */
  public ActivityDormitoryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDissolve, @NonNull ImageView ivBack, @NonNull ImageView ivEditDormitory,
      @NonNull ImageView ivInvite, @NonNull RecyclerView rvMember, @NonNull RecyclerView rvTag,
      @NonNull TextView tvDormitoryName, @NonNull TextView tvName, @NonNull TextView tvMemberCount,
      @NonNull TextView tvNotSetTag, @NonNull TextView tvAnnouncement, @NonNull TextView tvSleepTime) {
    // textDormitoryName, textNotice, textTag, titleBar, tvMember and tvNotice come from a
    // findViewById search on the root here, not from the arguments. They end up null if the root
    // holds no such view, even though the fields are marked @NonNull.
    this(rootView, btnDissolve, ivBack, ivEditDormitory, ivInvite, rvMember, rvTag,
        rootView.findViewById(R.id.textDormitoryName), rootView.findViewById(R.id.textNotice),
        rootView.findViewById(R.id.textTag), rootView.findViewById(R.id.titleBar), tvDormitoryName,
        rootView.findViewById(R.id.tvMember), tvNotSetTag, rootView.findViewById(R.id.tvNotice),
        tvSleepTime);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params generated from a parent, and nothing is
   * attached. The caller must place the returned root itself.
   */
  @NonNull
  public static ActivityDormitoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because inflating with attach true would return the
    // parent instead of the new layout root, and bind needs the layout root. The parent is still
    // passed so the root's layout params match the parent's type.
    View root = inflater.inflate(R.layout.activity_dormitory_info, parent, false);
    // The root is attached before bind runs. With attachToParent true and a null parent, addView
    // throws NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, and nothing is built unless all fifteen are found. When
   * several are missing, the message names the first: if ivInvite and tvNotice are both absent,
   * the search stops at ivInvite and reports it.
   */
  @NonNull
  public static ActivityDormitoryInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found breaks out with its id.
    int id;
    // Every break in this labeled block jumps past it with id still holding the failed lookup. The
    // success path returns from inside the block and never reaches the throw.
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

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.textDormitoryName;
      BottomLineTextView textDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (textDormitoryName == null) {
        break missingId;
      }

      id = R.id.textNotice;
      BottomLineTextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = R.id.textTag;
      BottomLineTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDormitoryName;
      TextView tvDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDormitoryName == null) {
        break missingId;
      }

      id = R.id.tvMember;
      BottomLineTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvNotSetTag;
      TextView tvNotSetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSetTag == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      return new ActivityDormitoryInfoBinding((ConstraintLayout) rootView, btnDissolve, ivBack,
          ivEditDormitory, ivInvite, rvMember, rvTag, textDormitoryName, textNotice, textTag,
          titleBar, tvDormitoryName, tvMember, tvNotSetTag, tvNotice, tvSleepTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. This runs only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
