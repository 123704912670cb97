/*
 * Wraps an inflated lovers share dialog layout as typed view references. inflate builds the view
 * tree from the layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and, once all are found, passes them to the private constructor, so every instance
 * has all of its fields set. A missing child stops the lookup and throws rather than returning a
 * partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.lovers_share_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class LoversShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final BuildingRecyclerView rvShare;

  /** The invite card that is shared as a picture. */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SVGAvatarView svgAvatar;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvPassword;

  /**
   * contentLayout is the last parameter here, not in field order. Only bind calls this, and it
   * passes views it has already checked for null.
   */
  private LoversShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivQrCode, @NonNull BuildingRecyclerView rvShare, @NonNull SVGAvatarView svgAvatar, @NonNull TextView text2, @NonNull TextView tvPassword, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.rvShare = rvShare;
    this.svgAvatar = svgAvatar;
    this.text2 = text2;
    this.tvPassword = tvPassword;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoversShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoversShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent. A given parent still supplies layout params, and addView below
    // does the attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.lovers_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoversShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id holding the id that
    // was not found. A hit on every id returns from inside the block, so the code after it runs
    // only on a miss.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rvShare;
      BuildingRecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.svgAvatar;
      SVGAvatarView svgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svgAvatar == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws. findChildViewById searches
      // below the root, so the root is never matched by id.
      return new LoversShareDialogBinding((ConstraintLayout) rootView, ivBack, ivQrCode, rvShare, svgAvatar, text2, tvPassword, contentLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing tvPassword reports a
    // name ending in id/tvPassword. Ids after the first miss are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
