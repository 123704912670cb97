/*
 * Binds the change_bed layout: eleven children under a ConstraintLayout root, including two nested
 * ConstraintLayouts, a SmartRefreshLayout and several project widgets. Either inflate overload
 * produces the tree and calls bind, and bind can also wrap a tree inflated elsewhere. bind checks
 * each id in turn and stops at the first missing view; only then does it cast the root and
 * construct the binding, so every field of a returned binding refers to a view in the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;

/**
 * The views of R.layout.change_bed that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ChangeBedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CatPawTextView catPawTextView;

  /**
   * A ConstraintLayout child, distinct from the root; getRoot returns the root, not this view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FigureView figureView;

  @NonNull
  public final GoldTextView goldTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from an outside library. The view with id refreshLayout must be that
   * class, or bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerViewIndicator tabIndicator;

  @NonNull
  public final ConstraintLayout topLayout;

  private ChangeBedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReset, @NonNull TextView btnSave, @NonNull CatPawTextView catPawTextView, @NonNull ConstraintLayout content, @NonNull FigureView figureView, @NonNull GoldTextView goldTextView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerViewIndicator tabIndicator, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.catPawTextView = catPawTextView;
    this.content = content;
    this.figureView = figureView;
    this.goldTextView = goldTextView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabIndicator = tabIndicator;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater does not apply the root's layout_ attributes as layout
   * params.
   */
  @NonNull
  public static ChangeBedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. With attachToRoot true it
    // would return the parent, and bind would then receive the parent instead of this layout.
    View root = inflater.inflate(R.layout.change_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeBedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.catPawTextView;
      CatPawTextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
      if (catPawTextView == null) {
        break missingId;
      }

      // content and topLayout share the ConstraintLayout type, so swapping their ids in the layout
      // would still compile and bind without error.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.figureView;
      FigureView figureView = ViewBindings.findChildViewById(rootView, id);
      if (figureView == null) {
        break missingId;
      }

      id = R.id.goldTextView;
      GoldTextView goldTextView = ViewBindings.findChildViewById(rootView, id);
      if (goldTextView == null) {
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

      // RecyclerViewIndicator is a project widget. A different class under this id ends bind with
      // ClassCastException, not the missing-view message.
      id = R.id.tabIndicator;
      RecyclerViewIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast is the last check. A tree whose children are all present but whose root is
      // another layout type fails here.
      return new ChangeBedBinding((ConstraintLayout) rootView, btnReset, btnSave, catPawTextView, content, figureView, goldTextView, ivBack, recyclerView, refreshLayout, tabIndicator, topLayout);
    }
    // Reached only through a break; id then names the first of the eleven lookups that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
