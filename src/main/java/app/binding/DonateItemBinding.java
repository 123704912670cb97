/*
 * Gives callers typed access to the views of the donate item layout. Both inflate overloads create
 * the view tree and pass its root to bind, which resolves the three children in a fixed order and
 * then wraps them with the root. The fields are final, so a binding always refers to the views it
 * was built from, and rebinding means calling bind again on a root.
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
 * The views of R.layout.donate_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DonateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final XLTextView tvItem;

  /**
   * Public, so a caller holding the four views can build a binding directly and skip every lookup
   * and null check in bind.
   */
  public DonateItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull ImageView ivLabel, @NonNull XLTextView tvItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLabel = ivLabel;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent, when given, only supplies layout params; attaching
    // happens in the next step only when the flag asks for it, and a non-null parent is needed
    // then.
    View root = inflater.inflate(R.layout.donate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the exception below names that view,
    // for example an id name ending in ivLabel when only ivLabel is absent.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new DonateItemBinding((ConstraintLayout) rootView, ivItem, ivLabel, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
