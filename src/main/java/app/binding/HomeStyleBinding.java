/*
 * Gives typed access to the home style item layout: a checkbox, three image views and a text view
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves
 * each child in a fixed order, then either returns a fully populated holder or throws with the
 * resource name of the first id it could not find.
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
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.home_style: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class HomeStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView styleImage;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView tvItem;

  public HomeStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox, @NonNull ImageView styleImage, @NonNull ImageView ivTop, @NonNull ImageView ivVip, @NonNull XLTextView tvItem) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.styleImage = styleImage;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; the later addView is the
    // only attach step.
    View root = inflater.inflate(R.layout.home_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      // checkBox must be an ImageCheckBox in the layout, or the assignment from the generic lookup
      // throws ClassCastException.
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // styleImage is found under id ivCover and ivTop under view_7113. An id renamed in the
      // layout must be matched here, or bind throws at run time.
      id = R.id.ivCover;
      ImageView styleImage = ViewBindings.findChildViewById(rootView, id);
      if (styleImage == null) {
        break missingId;
      }

      id = R.id.view_7113;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is then cast to ConstraintLayout, the declared return
      // type of getRoot.
      return new HomeStyleBinding((ConstraintLayout) rootView, checkBox, styleImage, ivTop, ivVip, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
