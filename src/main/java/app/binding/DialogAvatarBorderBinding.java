/*
 * Gives typed access to the avatar border dialog's three image views and a RecyclerView. inflate
 * creates the tree and passes its root to bind. bind looks up ivClose, ivLeft, ivRight and
 * recyclerView in order and returns a holder only when every one is found. The constructor is
 * private, so all instances come through that check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_avatar_border that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogAvatarBorderBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout, so a differently rooted
   * layout fails at the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private. The four image and list views it stores have already passed the null checks in bind.
   */
  private DialogAvatarBorderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static DialogAvatarBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The inflater attaches nothing, and addView below does it
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_avatar_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null result ends the lookups. For example, with ivClose found but ivLeft missing,
   * ivRight and recyclerView are never searched and the exception names ivLeft. A wrong widget
   * class at any id throws ClassCastException on assignment instead.
   */
  @NonNull
  public static DialogAvatarBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four searches returned views. The root cast is the last check before the holder
      // exists.
      return new DialogAvatarBorderBinding((ConstraintLayout) rootView, ivClose, ivLeft, ivRight, recyclerView);
    }
    // id still names the lookup that failed, since each block sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
