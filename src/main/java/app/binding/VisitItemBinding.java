/*
 * Turns an inflated visit_item layout into typed references. inflate builds the view tree and
 * passes its root to bind. bind looks up five children by id and wraps them, with the root, in one
 * immutable binding. Callers read the public fields, and getRoot gives the view to add or return
 * as an item view.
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
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.visit_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class VisitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final TextView btnVisit;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private VisitItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull TextView btnVisit, @NonNull ImageView ivFollow, @NonNull TextView tvName, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnVisit = btnVisit;
    this.ivFollow = ivFollow;
    this.tvName = tvName;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params
    // without adding the view. The add, if asked for, happens next, so bind runs on the same tree
    // either way.
    View root = inflater.inflate(R.layout.visit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names the view that failed. For example, if btnVisit is absent, the message carries the
    // resource name of R.id.btnVisit, and ivFollow, tvName and tvZan are never looked up.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnVisit;
      TextView btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VisitItemBinding((ConstraintLayout) rootView, avatarView, btnVisit, ivFollow, tvName, tvZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
