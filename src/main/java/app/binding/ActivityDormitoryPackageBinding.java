/*
 * Wraps R.layout.activity_dormitory_package as a ConstraintLayout root plus three typed
 * descendants. The two inflate overloads inflate the layout and pass its root to bind, which
 * callers may also use directly on a root they already have. bind fills the fields in a fixed
 * order and only builds the holder when all three are present, casting the root last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.RecyclerViewIndicator;

/**
 * The views of R.layout.activity_dormitory_package that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityDormitoryPackageBinding implements ViewBinding {
  /**
   * Private; getRoot is its single reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom indicator class; the assignment in bind casts the found view to it and throws
   * ClassCastException on another class.
   */
  @NonNull
  public final RecyclerViewIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private, so every instance comes out of bind with all three views checked non-null.
   */
  private ActivityDormitoryPackageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerViewIndicator indicator, @NonNull ImageView ivBack, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDormitoryPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDormitoryPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_dormitory_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDormitoryPackageBinding bind(@NonNull View rootView) {
    int id;
    // With indicator present but ivBack missing, id is R.id.ivBack at the break and the error
    // names it; pager is then never looked up.
    missingId: {
      id = R.id.indicator;
      RecyclerViewIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all three lookups
      // succeed.
      return new ActivityDormitoryPackageBinding((ConstraintLayout) rootView, indicator, ivBack, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
