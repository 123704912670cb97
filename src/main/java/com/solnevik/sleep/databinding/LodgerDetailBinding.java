/*
 * Inflates the lodger_detail layout, or wraps a view tree already inflated from it, and exposes
 * the root and five child views as typed final fields, including a BuildingRecyclerView and a
 * SuYuanTextView. Both inflate overloads end in bind, which searches the ids in a fixed order and
 * either builds the binding or throws for the first id it cannot find. The public constructor
 * takes views directly and performs no lookups, so a binding built that way holds whatever views
 * the caller passes.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SuYuanTextView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.lodger_detail: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class LodgerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id buildingList, not from an id named brv.
   */
  @NonNull
  public final BuildingRecyclerView brv;

  @NonNull
  public final ImageView ivLodger;

  /**
   * Looked up by id tvName2, and tvContent below likewise comes from tvContent4. Renaming a layout
   * id therefore means changing the matching line in bind, not the field.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final SuYuanTextView tvContent;

  public LodgerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brv, @NonNull ImageView ivLodger, @NonNull TextView tvName, @NonNull TextView tvDescribe, @NonNull SuYuanTextView tvContent) {
    this.rootView = rootView;
    this.brv = brv;
    this.ivLodger = ivLodger;
    this.tvName = tvName;
    this.tvDescribe = tvDescribe;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LodgerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LodgerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lodger_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LodgerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buildingList;
      BuildingRecyclerView brv = ViewBindings.findChildViewById(rootView, id);
      if (brv == null) {
        break missingId;
      }

      id = R.id.ivLodger;
      ImageView ivLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivLodger == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvContent4;
      SuYuanTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LodgerDetailBinding((ConstraintLayout) rootView, brv, ivLodger, tvName, tvDescribe, tvContent);
    }
    // Reached only by a break. getResourceName turns the int id left by the failed lookup into its
    // readable name, such as one ending in id/tvContent4, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
