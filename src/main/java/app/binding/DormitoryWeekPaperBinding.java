/*
 * Gives callers typed access to seven children of the dormitory week paper layout: two images, a
 * NoTouchBuildingRecyclerView, two RecyclerViews, a NiceStateLayout and a title text. The inflate
 * overloads create the tree and pass its root to bind, which resolves the ids one by one and
 * constructs the binding only when all are present. Two fields are read from ids whose names
 * differ from the field names, so the id used in bind decides which view a field holds.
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
import com.solnevik.sleep.widgets.NoTouchBuildingRecyclerView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.nsv.view.NiceStateLayout;

/**
 * The views of R.layout.dormitory_week_paper: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DormitoryWeekPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoiceWeek;

  @NonNull
  public final NoTouchBuildingRecyclerView buildingView;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final RecyclerView rvWeeks;

  @NonNull
  public final NiceStateLayout stateLayout;

  @NonNull
  public final XLTextView tvTitle;

  public DormitoryWeekPaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivChoiceWeek, @NonNull NoTouchBuildingRecyclerView buildingView, @NonNull RecyclerView rvUsers, @NonNull RecyclerView rvWeeks, @NonNull NiceStateLayout stateLayout, @NonNull XLTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChoiceWeek = ivChoiceWeek;
    this.buildingView = buildingView;
    this.rvUsers = rvUsers;
    this.rvWeeks = rvWeeks;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormitoryWeekPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormitoryWeekPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the explicit addView below runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dormitory_week_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormitoryWeekPaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChoiceWeek;
      ImageView ivChoiceWeek = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceWeek == null) {
        break missingId;
      }

      id = R.id.buildingView;
      // The typed assignment checks the class: a view under buildingView that is not a
      // NoTouchBuildingRecyclerView throws ClassCastException here rather than the missing-view
      // exception.
      NoTouchBuildingRecyclerView buildingView = ViewBindings.findChildViewById(rootView, id);
      if (buildingView == null) {
        break missingId;
      }

      // rvUsers is read from the id recyclerView; a rename in the layout must be mirrored here.
      id = R.id.recyclerView;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.rvWeeks;
      RecyclerView rvWeeks = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeks == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      NiceStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // tvTitle is read from view_7970, so this id, not the field name, ties the title to the
      // layout.
      id = R.id.view_7970;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DormitoryWeekPaperBinding((ConstraintLayout) rootView, ivBack, ivChoiceWeek, buildingView, rvUsers, rvWeeks, stateLayout, tvTitle);
    }
    // With id left at the failed lookup, the message names that view; for example a missing
    // stateLayout is reported even if view_7970 is also absent, since stateLayout is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
