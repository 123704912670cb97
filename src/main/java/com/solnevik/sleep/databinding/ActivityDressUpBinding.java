/*
 * Connects the dress-up screen's inflated layout to typed fields for its two bars, buttons,
 * figure, indicator, list and decorative views. The inflate methods build the tree from
 * activity_dress_up and pass it to bind. bind resolves sixteen required children in a fixed order
 * and throws on the first one missing. When all sixteen are found, bind casts the root to
 * ConstraintLayout and passes the views to the private constructor, which only stores them. No
 * field is filled by a later lookup, so once a binding exists, every field refers to a view found
 * under that root.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;
import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.MWTextView;

public final class ActivityDressUpBinding implements ViewBinding {
  /**
   * bind fills this with the inflated view cast to ConstraintLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final MWTextView btnCatClothes;

  @NonNull
  public final MWTextView btnMyClothes;

  @NonNull
  public final MWTextView btnReset;

  @NonNull
  public final MWTextView btnSave;

  @NonNull
  public final CatPawTextView catPawTextView;

  /**
   * Declared as a plain View, so anything beyond View methods needs a cast at the call site. The
   * same holds for viewLine.
   */
  @NonNull
  public final View catView;

  @NonNull
  public final FigureView figureView;

  @NonNull
  public final GoldTextView goldTextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCatLeft;

  @NonNull
  public final ImageView ivCatRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewIndicator tabIndicator;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after every lookup has succeeded. It stores its arguments as given.
   */
  private ActivityDressUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull MWTextView btnCatClothes,
      @NonNull MWTextView btnMyClothes, @NonNull MWTextView btnReset, @NonNull MWTextView btnSave,
      @NonNull CatPawTextView catPawTextView, @NonNull View catView,
      @NonNull FigureView figureView, @NonNull GoldTextView goldTextView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCatLeft, @NonNull ImageView ivCatRight,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerViewIndicator tabIndicator,
      @NonNull ConstraintLayout topBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCatClothes = btnCatClothes;
    this.btnMyClothes = btnMyClothes;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.catPawTextView = catPawTextView;
    this.catView = catView;
    this.figureView = figureView;
    this.goldTextView = goldTextView;
    this.ivBack = ivBack;
    this.ivCatLeft = ivCatLeft;
    this.ivCatRight = ivCatRight;
    this.recyclerView = recyclerView;
    this.tabIndicator = tabIndicator;
    this.topBar = topBar;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root that bind received, the same view the inflate methods created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach. The root gets no parent-derived layout params, and the
   * caller has to add it to a container.
   */
  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would return the parent rather than this layout's root, so the root
    // is inflated unattached. The parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_dress_up, parent, false);
    // The root is added to the parent before bind. A null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error message: if btnReset and topBar are both absent, the search
   * stops at btnReset, so the exception names btnReset.
   */
  @NonNull
  public static ActivityDressUpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found breaks out with its id.
    int id;
    // A break from anywhere in this block lands after it, with id left at the lookup that failed.
    // The success path returns from inside and skips the throw.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnCatClothes;
      MWTextView btnCatClothes = ViewBindings.findChildViewById(rootView, id);
      if (btnCatClothes == null) {
        break missingId;
      }

      id = R.id.btnMyClothes;
      MWTextView btnMyClothes = ViewBindings.findChildViewById(rootView, id);
      if (btnMyClothes == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MWTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MWTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.catPawTextView;
      CatPawTextView catPawTextView = ViewBindings.findChildViewById(rootView, id);
      if (catPawTextView == null) {
        break missingId;
      }

      id = R.id.catView;
      View catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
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

      id = R.id.ivCatLeft;
      ImageView ivCatLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCatLeft == null) {
        break missingId;
      }

      id = R.id.ivCatRight;
      ImageView ivCatRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCatRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      RecyclerViewIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only with all sixteen views non-null. The cast throws ClassCastException if the
      // layout's root is some other ViewGroup.
      return new ActivityDressUpBinding((ConstraintLayout) rootView, bottomBar, btnCatClothes,
          btnMyClothes, btnReset, btnSave, catPawTextView, catView, figureView, goldTextView,
          ivBack, ivCatLeft, ivCatRight, recyclerView, tabIndicator, topBar, viewLine);
    }
    // Resolves the failing numeric id to its package:type/entry name for the message. This runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
