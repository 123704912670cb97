/*
 * Keeps typed references to the activity_black_list layout's root view, its list, its
 * pull-to-refresh wrapper and its title bar. The one-argument inflate passes a null parent to the
 * three-argument one, which inflates the layout unattached, adds the root to the parent only when
 * requested, and then hands that root to bind to look up the three children in order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.TitleBar;

/**
 * The views of R.layout.activity_black_list: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBlackList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar title;

  public ActivityBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBlackList, @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar title) {
    this.rootView = rootView;
    this.rvBlackList = rvBlackList;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's root instead of the parent, which
    // is the view bind must search.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, although the parameter is
      // marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break leaves id at the first missing view,
    // e.g. R.id.title when the list and the refresh layout were found.
    int id;
    missingId: {
      id = R.id.rv_black_list;
      RecyclerView rvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlackList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new ActivityBlackListBinding((ConstraintLayout) rootView, rvBlackList, refreshLayout, title);
    }
    // Reports the missing view by its resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
