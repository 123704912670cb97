/*
 * Binds steal_gold_rule to typed fields. bind finds a BuildingRecyclerView, an XLTextView and an
 * XLAdaptTextView in that order and hands them to a public constructor. A missing child stops
 * binding with a NullPointerException naming its id. inflate always goes through bind, so its
 * results passed all three lookups.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLAdaptTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.steal_gold_rule: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class StealGoldRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final XLTextView btnOk;

  @NonNull
  public final XLAdaptTextView tvTitle;

  /**
   * Public, so direct callers skip bind's lookups and the views they pass go unchecked.
   */
  public StealGoldRuleBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brv, @NonNull XLTextView btnOk, @NonNull XLAdaptTextView tvTitle) {
    this.rootView = rootView;
    this.brv = brv;
    this.btnOk = btnOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StealGoldRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StealGoldRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams, and an attaching caller must pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.steal_gold_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StealGoldRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buildingList;
      // brv is the view with id buildingList, the same id that SleepTaskIntroduceBinding reads, so
      // only the root passed in tells the two apart.
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.btnOk;
      XLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.view_7970;
      // tvTitle comes from R.id.view_7970, which ReceiveLodgerBinding reads as an XLTextView. Here
      // the view must be an XLAdaptTextView, or the assignment throws ClassCastException.
      XLAdaptTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all three children were
      // found.
      return new StealGoldRuleBinding((ConstraintLayout) rootView, brv, btnOk, tvTitle);
    }
    // Worked case: if btnOk is absent, brv is found, id equals R.id.btnOk at the break, view_7970
    // is never searched, and the message names btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
