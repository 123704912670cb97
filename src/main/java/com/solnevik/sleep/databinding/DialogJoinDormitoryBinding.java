/*
 * Binds the dialog_join_dormitory layout, holding its root ConstraintLayout and sixteen required
 * child views, among them custom widgets, three BottomLineTextView labels, an ImageView and a
 * RecyclerView. The inflate overloads build the tree and hand its root to bind. bind finds each
 * child by id in field order and throws a NullPointerException naming the first id it cannot find.
 * A binding is therefore returned only when all sixteen views exist with their declared types.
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
import com.solnevik.sleep.widgets.DormitoryActiveView;
import com.solnevik.sleep.widgets.JoinDormitoryCatView;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

/**
 * This class implements a ViewBinding object for a single-variation layout
 * corresponding to the <code>dialog_join_dormitory</code> view, to
 * access the child views without having to use findViewById.
 */
public final class DialogJoinDormitoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DormitoryActiveView activeView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final JoinDormitoryCatView catView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SVGAvatarView ivCover;

  @NonNull
  public final ImageView ivReport;

  /**
   * textNotice and tvNotice are two distinct views with separate ids; the first is a
   * BottomLineTextView, the second a plain TextView.
   */
  @NonNull
  public final BottomLineTextView textNotice;

  @NonNull
  public final BottomLineTextView textTag;

  @NonNull
  public final BottomLineTextView tvDormitoryName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSleepCount;

  @NonNull
  public final TextView tvSleepTime;

  /**
   * Typed as RecyclerView despite its tv prefix, so TextView methods do not apply to it.
   */
  @NonNull
  public final RecyclerView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes seventeen views, root first, in the same order bind passes them; only bind calls it.
   */
  private DialogJoinDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull DormitoryActiveView activeView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull JoinDormitoryCatView catView,
      @NonNull ConstraintLayout contentLayout, @NonNull SVGAvatarView ivCover,
      @NonNull ImageView ivReport, @NonNull BottomLineTextView textNotice,
      @NonNull BottomLineTextView textTag, @NonNull BottomLineTextView tvDormitoryName,
      @NonNull TextView tvLevel, @NonNull TextView tvNotice, @NonNull TextView tvSleepCount,
      @NonNull TextView tvSleepTime, @NonNull RecyclerView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.catView = catView;
    this.contentLayout = contentLayout;
    this.ivCover = ivCover;
    this.ivReport = ivReport;
    this.textNotice = textNotice;
    this.textTag = textTag;
    this.tvDormitoryName = tvDormitoryName;
    this.tvLevel = tvLevel;
    this.tvNotice = tvNotice;
    this.tvSleepCount = tvSleepCount;
    this.tvSleepTime = tvSleepTime;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the layout root itself; with attach
    // set to true the inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_join_dormitory, parent, false);
    // Calling this with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinDormitoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each of the sixteen lookups breaks out of this block on null, and lookups stop at the first
    // failure, so a layout missing both catView and tvTitle reports only catView.
    missingId: {
      id = R.id.activeView;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a DormitoryActiveView throws a ClassCastException at this line.
      DormitoryActiveView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.catView;
      JoinDormitoryCatView catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SVGAvatarView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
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

      id = R.id.tvDormitoryName;
      BottomLineTextView tvDormitoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvDormitoryName == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvSleepCount;
      TextView tvSleepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCount == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvTag;
      // The declared RecyclerView type is checked here as well; a different widget under this id
      // fails with ClassCastException.
      RecyclerView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of another type throws ClassCastException
      // even though all children were found.
      return new DialogJoinDormitoryBinding((ConstraintLayout) rootView, activeView, btnLeft,
          btnRight, catView, contentLayout, ivCover, ivReport, textNotice, textTag, tvDormitoryName,
          tvLevel, tvNotice, tvSleepCount, tvSleepTime, tvTag, tvTitle);
    }
    // Reached only by a break; getResourceName turns the integer id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
