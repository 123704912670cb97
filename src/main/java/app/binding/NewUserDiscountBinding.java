/*
 * Gives typed access to a discount dialog's open button, close image and content image under a
 * ConstraintLayout root. inflate creates the tree from the layout and passes it to bind. bind
 * looks the three children up in order and throws on the first that is missing. The constructor is
 * public, so an instance can also be built from views that bind never checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_new_user_discount: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class NewUserDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a Button, so it receives clicks through the plain View click listener.
   */
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  public NewUserDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpen, @NonNull ImageView ivClose, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent provide layout params. The addView call
    // attaches the root when asked, and it throws if parent is null at that point.
    View root = inflater.inflate(R.layout.dialog_new_user_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserDiscountBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so the first failed lookup leaves its own id for the
    // message below.
    missingId: {
      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // The root is cast only after btnOpen, ivClose and ivContent were all found. A
      // non-ConstraintLayout root throws a ClassCastException here.
      return new NewUserDiscountBinding((ConstraintLayout) rootView, btnOpen, ivClose, ivContent);
    }
    // Example: if btnOpen is found but ivClose is not, id is R.id.ivClose and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
