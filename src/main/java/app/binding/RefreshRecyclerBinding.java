package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps a RecyclerView and a SmartRefreshLayout beside the root; the root is the ConstraintLayout,
 * not the refresh layout.
 */
public final class RefreshRecyclerBinding implements r1.a_2 {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView rcy;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public RefreshRecyclerBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull RecyclerView rcy,
      @androidx.annotation.NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Returns the ConstraintLayout root.
   */
  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }
}
