/*
 * Gives typed access to the seven child views of the audition_dialog layout and to its
 * ConstraintLayout root. inflate creates the tree and hands it to bind, and bind can also be
 * called on a tree that is already inflated. bind looks the children up one at a time in a fixed
 * order and builds the binding only after every lookup has succeeded, so a returned binding has no
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.solnevik.sleep.widgets.progress.AppProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.audition_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class AuditionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivPlay;

  /**
   * AppProgressBar is a project widget, and the unchecked generic result is cast on assignment in
   * bind. If the view with id progressBar in this layout is another class, bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppProgressBar progressBar;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Typed as plain View, so any widget carrying the id singleWrapper satisfies bind, but callers
   * get only View methods through this field.
   */
  @NonNull
  public final View singleWrapper;

  @NonNull
  public final TextView tvName;

  private AuditionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpenVip, @NonNull ImageView ivItem, @NonNull ImageView ivPlay, @NonNull AppProgressBar progressBar, @NonNull RecyclerView rvItem, @NonNull View singleWrapper, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.ivItem = ivItem;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.rvItem = rvItem;
    this.singleWrapper = singleWrapper;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the inflater applies no
   * layout_ attributes of the root as layout params.
   */
  @NonNull
  public static AuditionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audition_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditionDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves the
    // block with id still naming that view, so the message below reports the first one missing.
    // For example, a missing ivPlay is reported after btnOpenVip and ivItem were found.
    int id;
    missingId: {
      id = R.id.btnOpenVip;
      TextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AppProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.singleWrapper;
      View singleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (singleWrapper == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AuditionDialogBinding((ConstraintLayout) rootView, btnOpenVip, ivItem, ivPlay, progressBar, rvItem, singleWrapper, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
