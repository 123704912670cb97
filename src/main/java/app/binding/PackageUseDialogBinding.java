/*
 * Gives typed access to a use-package dialog: a description text, a content image, a use button
 * and a close image. inflate creates the tree from the layout and passes it to bind. bind checks
 * the four ids in alphabetical id order before building the binding. The constructor is private,
 * so every instance passed those checks and has no null fields.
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
 * The views of R.layout.package_use_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class PackageUseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so every instance comes from bind. The parameter order, btnUse, ivClose, ivContent,
   * tvDescribe, differs from the field order, and the call in bind follows the parameters.
   */
  private PackageUseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUse, @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull TextView tvDescribe) {
    this.tvDescribe = tvDescribe;
    this.ivContent = ivContent;
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still giving the root layout params
    // from parent. addView attaches it only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.package_use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageUseDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is saved first, so a break reports the first absent view.
    missingId: {
      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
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

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order. Reordering the fields alone changes
      // nothing, but reordering the parameters would require matching this call.
      return new PackageUseDialogBinding((ConstraintLayout) rootView, btnUse, ivClose, ivContent, tvDescribe);
    }
    // Example: if btnUse and ivClose are found but ivContent is not, id is R.id.ivContent and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
