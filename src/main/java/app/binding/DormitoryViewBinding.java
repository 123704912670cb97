package app.binding;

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
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

import r1.a_2;
import com.solnevik.sleep.widgets.DormitoryActiveView;

/**
 * The views of R.layout.dormitory_view that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DormitoryViewBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DormitoryActiveView activeView;

  @NonNull
  public final TextView btnCreateDormitory;

  @NonNull
  public final TextView btnNextList;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvCreateTip;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvWeekSuccSleep;

  private DormitoryViewBinding(@NonNull ConstraintLayout rootView, @NonNull DormitoryActiveView activeView, @NonNull TextView btnCreateDormitory, @NonNull TextView btnNextList, @NonNull TextView btnSearch, @NonNull ConstraintLayout clTitleBar, @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivFilter, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAnnouncement, @NonNull TextView tvCreateTip, @NonNull TextView tvId, @NonNull TextView tvJoinNum, @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvSleepTime, @NonNull TextView tvWeekSuccSleep) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.btnCreateDormitory = btnCreateDormitory;
    this.btnNextList = btnNextList;
    this.btnSearch = btnSearch;
    this.clTitleBar = clTitleBar;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivFilter = ivFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAnnouncement = tvAnnouncement;
    this.tvCreateTip = tvCreateTip;
    this.tvId = tvId;
    this.tvJoinNum = tvJoinNum;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSleepTime = tvSleepTime;
    this.tvWeekSuccSleep = tvWeekSuccSleep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DormitoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DormitoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dormitory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DormitoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeView;
      DormitoryActiveView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.btnCreateDormitory;
      TextView btnCreateDormitory = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDormitory == null) {
        break missingId;
      }

      id = R.id.btnNextList;
      TextView btnNextList = ViewBindings.findChildViewById(rootView, id);
      if (btnNextList == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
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

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      id = R.id.tvAnnouncement;
      TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tvCreateTip;
      TextView tvCreateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTip == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvJoinNum;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvWeekSuccSleep;
      TextView tvWeekSuccSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSuccSleep == null) {
        break missingId;
      }

      return new DormitoryViewBinding((ConstraintLayout) rootView, activeView, btnCreateDormitory, btnNextList, btnSearch, clTitleBar, etSearch, ivBack, ivCover, ivFilter, recyclerView, refreshLayout, tvAnnouncement, tvCreateTip, tvId, tvJoinNum, tvLevel, tvName, tvSleepTime, tvWeekSuccSleep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
