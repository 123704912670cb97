/*
 * Gives typed access to the donate_daily layout: the bgView and ivItem images and the tvName text.
 * Bind finds the three children by id, casts the root and builds the binding, or throws
 * NullPointerException naming the first id not found.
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

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.donate_daily: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DonateDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView ivItem;

  /**
   * Found by R.id.tvItem, so an absent view is reported under that name.
   */
  @NonNull
  public final XLTextView tvName;

  /**
   * Public and unchecked; it stores the given views as they are.
   */
  public DonateDailyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView, @NonNull ImageView ivItem, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivItem = ivItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; addView attaches it
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.donate_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateDailyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming it.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout.
      return new DonateDailyBinding((ConstraintLayout) rootView, bgView, ivItem, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
