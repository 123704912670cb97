/*
 * Binds a receive_vip_dialog tree to btnOk and tvMessage texts and ivClose and ivItem images.
 * inflate builds the tree and calls bind. bind is the only creator, because the constructor is
 * private. It throws NullPointerException naming the first id that has no child view.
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
 * The views of R.layout.receive_vip_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ReceiveVipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivClose;

  /**
   * The parameter order (btnOk, ivClose, tvMessage, ivItem) differs from the field declaration
   * order, and bind passes arguments in parameter order, so any change must keep the two in step.
   */
  private ReceiveVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk, @NonNull ImageView ivClose, @NonNull TextView tvMessage, @NonNull ImageView ivItem) {
    this.ivItem = ivItem;
    this.tvMessage = tvMessage;
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only LayoutParams. With false, inflate returns the dialog root, and addView
    // throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.receive_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveVipDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the missing view's id; btnOk is
    // checked first and ivItem last.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      return new ReceiveVipDialogBinding((ConstraintLayout) rootView, btnOk, ivClose, tvMessage, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
