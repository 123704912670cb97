/*
 * Wraps the hand book layout and exposes its page indicator, close image and ViewPager2. The
 * constructor is private, so a holder can only come from inflate or bind. bind returns only after
 * all three children are found by id.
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
import com.solnevik.sleep.widgets.HandBookIndicator;

/**
 * The views of R.layout.hand_book that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class HandBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HandBookIndicator handBookIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind and each field is a view actually found in the
   * tree.
   */
  private HandBookBinding(@NonNull ConstraintLayout rootView, @NonNull HandBookIndicator handBookIndicator, @NonNull ImageView ivClose, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.handBookIndicator = handBookIndicator;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hand_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handBookIndicator;
      HandBookIndicator handBookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (handBookIndicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is only found here; no adapter or other setup is done by this binding.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HandBookBinding((ConstraintLayout) rootView, handBookIndicator, ivClose, viewPager);
    }
    // Reached only through a break, with id holding whichever of the three lookups first returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
