/*
 * Binds the refresh_recycler layout, a ConstraintLayout root holding a RecyclerView with ID rcy
 * and a SmartRefreshLayout with ID smartRefreshLayout. inflate creates the view tree and hands it
 * to bind, which finds both children and passes them to the constructor. The constructor also
 * fills two alias fields, refreshLayout and recyclerView, with the same objects as
 * smartRefreshLayout and rcy.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView rcy;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout smartRefreshLayout;
  /** The same view as smartRefreshLayout, under the name a caller reads. */
  public final SmartRefreshLayout refreshLayout;

  /** The list, under the name FollowFragment reads. */
  public final RecyclerView recyclerView;

  public RefreshRecyclerBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RecyclerView rcy,
      @androidx.annotation.NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.smartRefreshLayout = smartRefreshLayout;
    this.refreshLayout = this.smartRefreshLayout;
    // Set from the rcy parameter, which is also stored in this.rcy, so recyclerView and rcy are
    // one object.
    this.recyclerView = rcy;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  public static RefreshRecyclerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. Inflating with
   * attachToRoot false still uses a given parent for layout params.
   */
  public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshRecyclerBinding bind(View rootView) {
    int id;
    // Lookups run in order, first rcy and then smartRefreshLayout, and id is overwritten before
    // each one. If both views are missing, the message therefore names rcy, the first one checked.
    missingId: {
      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }
      return new RefreshRecyclerBinding((ConstraintLayout) rootView, rcy, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
