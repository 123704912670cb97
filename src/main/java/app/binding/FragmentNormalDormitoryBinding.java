/*
 * Binding follows one route: inflate builds the tree and passes its root to bind, which finds the
 * three required children by id and hands them with the root to the constructor. The constructor
 * stores them without checks, so any rules live in bind. A caller can pass an already inflated
 * root straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.fragment_normal_dormitory: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FragmentNormalDormitoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDormitoryBuilding;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Keeps the arguments as given; only bind guarantees they come from one layout.
   */
  public FragmentNormalDormitoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDormitoryBuilding, @NonNull RecyclerView rvUsers, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ivDormitoryBuilding = ivDormitoryBuilding;
    this.rvUsers = rvUsers;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalDormitoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalDormitoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given, but the inflater never attaches; the
    // flag below decides that.
    View root = inflater.inflate(R.layout.fragment_normal_dormitory, parent, false);
    if (attachToParent) {
      // With attachToParent true and no parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalDormitoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids written with underscores, such as iv_dormitory_building, are stored in
      // camel-case fields.
      id = R.id.iv_dormitory_building;
      ImageView ivDormitoryBuilding = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryBuilding == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The scroll view is found as a child of the root, so the root must be a ConstraintLayout
      // that contains it, not the scroll view itself.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast is checked last, so a wrong root type only shows after every child lookup has
      // passed.
      return new FragmentNormalDormitoryBinding((ConstraintLayout) rootView, ivDormitoryBuilding, rvUsers, scrollView);
    }
    // id still holds the value set just before the failed lookup, so the name reported is that of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
