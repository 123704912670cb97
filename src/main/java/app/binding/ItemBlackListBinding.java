/*
 * Builds the binding for R.layout.item_black_list. inflate loads the layout and passes its root to
 * bind. bind looks up btnRemove, ivAvatar and tvNickName by id, in that order, and stores them
 * with the root in final fields. Callers then reach the row through these fields and getRoot,
 * without any further lookup.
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
 * The views of R.layout.item_black_list: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnRemove;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final XLTextView tvNickName;

  /**
   * Public, so a caller can build the binding from views it already holds. The views are stored
   * exactly as given, with no lookup or check.
   */
  public ItemBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnRemove, @NonNull ImageView ivAvatar, @NonNull XLTextView tvNickName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. The manual addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. When all three are found, the method returns from inside the block, so the code
    // after it runs only on a miss.
    missingId: {
      id = R.id.btnRemove;
      XLTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      XLTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemBlackListBinding((ConstraintLayout) rootView, btnRemove, ivAvatar, tvNickName);
    }
    // getResourceName turns the int id back into its package:id/name form. If ivAvatar is the
    // first view missing, the message ends in id/ivAvatar even when tvNickName is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
