/*
 * Binds the activity_dormitory layout. inflate creates the layout, and bind fetches its twelve
 * required children by id and then builds the instance, throwing a NullPointerException that names
 * the first absent id. The binding exposes one more field than it looks up, because clTitleBar is
 * filled from the same topLayout view rather than from an id of its own. The two fields therefore
 * always point at one object.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

public final class ActivityDormitoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCreateDormitory;

  @NonNull
  public final ImageView btnNextList;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the com.scwang smart refresh library. Its class is checked only
   * when bind assigns the looked-up view, so a different view type under refreshLayout throws
   * ClassCastException there.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /** The title bar the building page pads below the status bar: the top layout. */
  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final TextView tvCreateTip;

  @NonNull
  public final TextView tvJoinNum;

  /**
   * Takes thirteen arguments for fourteen fields; there is no parameter for clTitleBar, which is
   * derived from topLayout below.
   */
  private ActivityDormitoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCreateDormitory, @NonNull ImageView btnNextList,
      @NonNull TextView btnSearch, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull ImageView ivLine, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvCreateTip, @NonNull TextView tvJoinNum) {
    this.rootView = rootView;
    this.btnCreateDormitory = btnCreateDormitory;
    this.btnNextList = btnNextList;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivLine = ivLine;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    // Shares the reference rather than looking the view up again. Any padding, visibility or
    // listener change made through clTitleBar is the same change seen through topLayout, and
    // altering topLayout's lookup changes both.
    this.clTitleBar = topLayout;
    this.tvCreateTip = tvCreateTip;
    this.tvJoinNum = tvJoinNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with attach set to false, so bind always gets the
    // layout's own root rather than the parent; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_dormitory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryBinding bind(@NonNull View rootView) {
    // Generated lookup: each required child is found in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnCreateDormitory;
      ImageView btnCreateDormitory = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDormitory == null) {
        break missingId;
      }

      id = R.id.btnNextList;
      ImageView btnNextList = ViewBindings.findChildViewById(rootView, id);
      if (btnNextList == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This single lookup supplies both topLayout and clTitleBar. If the id is absent, the error
      // names topLayout, since the title bar field has no separate id.
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvCreateTip;
      TextView tvCreateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTip == null) {
        break missingId;
      }

      id = R.id.tvJoinNum;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException; topLayout is
      // passed once and the constructor copies it into both fields.
      return new ActivityDormitoryBinding((ConstraintLayout) rootView, btnCreateDormitory,
          btnNextList, btnSearch, etSearch, ivBack, ivFilter, ivLine, recyclerView, refreshLayout,
          topLayout, tvCreateTip, tvJoinNum);
    }
    // Reached only through a break with id on the failed lookup. For example, the message names
    // com.solnevik.sleep:id/ivFilter when the five lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
