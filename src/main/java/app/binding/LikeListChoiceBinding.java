/*
 * Binds R.layout.like_list_choice: a ConstraintLayout root with a confirm text view, a back image,
 * a RecyclerView, a SmartRefreshLayout and an inner ConstraintLayout. inflate builds the tree
 * detached, attaches it if asked, and hands the root to bind. bind looks up the five children in
 * field order and throws naming the first missing id. The constructor is public, so a binding can
 * also be built without bind.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.like_list_choice: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class LikeListChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnSure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up by R.id.view_7667, not by a name matching the field.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Assigns the arguments unchecked, so a direct caller must supply non-null views itself.
   */
  public LikeListChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnSure, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeListChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeListChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching false keeps the returned view the layout's
    // own root.
    View root = inflater.inflate(R.layout.like_list_choice, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeListChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups: btnSure, ivBack, recyclerView, refreshLayout, view_7667. If only the last is
    // absent, four views were found and the break leaves id as R.id.view_7667.
    missingId: {
      id = R.id.btnSure;
      XLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Field container, id view_7667: a failure message shows the id name, not container.
      id = R.id.view_7667;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast of the root throws if it is not a ConstraintLayout, even though the inner
      // container already is one.
      return new LikeListChoiceBinding((ConstraintLayout) rootView, btnSure, ivBack, recyclerView, refreshLayout, container);
    }
    // Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
