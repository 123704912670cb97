/*
 * Wraps the ConstraintLayout root of one simple noise item together with a circular image, an
 * image view and an XLTextView. Both inflate overloads end in bind, which checks the three ids in
 * order and builds the holder only when all three are present; the public constructor skips those
 * checks.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of R.layout.simple_noise: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class SimpleNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView, so the view found under R.id.ivItem must be of that class.
   */
  @NonNull
  public final CircleImageView ivItem;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final XLTextView name;

  /**
   * Public; unlike bind, it accepts its views without any null or id check.
   */
  public SimpleNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivItem, @NonNull ImageView ivVip, @NonNull XLTextView name) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivVip = ivVip;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.simple_noise, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleNoiseBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id at that view, so the exception names it; for
    // example, a missing ivVip is reported before name is searched.
    missingId: {
      id = R.id.ivItem;
      CircleImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.name;
      XLTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SimpleNoiseBinding((ConstraintLayout) rootView, ivItem, ivVip, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
