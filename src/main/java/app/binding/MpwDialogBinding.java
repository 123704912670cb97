/*
 * Gives typed access to a dialog layout's root and three image children. inflate builds the view
 * tree from the layout and hands it to bind. bind looks each child up by id in a fixed order and
 * only builds the binding once all three are found. A caller can also call bind directly on a tree
 * it inflated itself. The constructor is public, so an instance can also be built from views that
 * never went through those checks.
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

/**
 * The views of R.layout.mpw_dialog: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class MpwDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnReceiveWelfare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  public MpwDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnReceiveWelfare, @NonNull ImageView ivClose, @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.btnReceiveWelfare = btnReceiveWelfare;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpwDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpwDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, yet the root still gets layout params from
    // parent when one is given. Attaching is done by the addView call below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mpw_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpwDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first id that was not found.
    // That id then names the view in the exception.
    missingId: {
      id = R.id.btnReceiveWelfare;
      ImageView btnReceiveWelfare = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveWelfare == null) {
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

      // The root is cast only after all three children were found. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new MpwDialogBinding((ConstraintLayout) rootView, btnReceiveWelfare, ivClose, ivContent);
    }
    // Example: if btnReceiveWelfare is found but ivClose is not, id is still R.id.ivClose, and the
    // message ends with that id's resource name in the package:id/ivClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
