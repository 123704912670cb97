/*
 * Inflation and binding take one route: inflate builds the tree and calls bind, which finds five
 * required children by id in order and gives them with the root to the constructor. The
 * constructor also copies two of those views into second fields, so each of them can be reached
 * under two names without another lookup. bind also accepts a root inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.graduate_dialog: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class GraduateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /** The same view as tvTitle, under the name the plan page fills with the ranking. */
  @NonNull
  public final TextView rankingText;

  /** The same view as tvDesc, under the name the plan page fills with the share reward. */
  @NonNull
  public final TextView rewardText;

  @NonNull
  public final LinearLayoutCompat viewPyq;

  @NonNull
  public final LinearLayoutCompat viewQZone;

  /**
   * Takes five children; the two extra name fields are filled from these same arguments, not
   * passed in separately.
   */
  public GraduateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull LinearLayoutCompat viewPyq, @NonNull LinearLayoutCompat viewQZone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    // rankingText and tvTitle are one object, so text set through either name replaces text set
    // through the other.
    this.rankingText = tvTitle;
    // rewardText and tvDesc likewise share one view.
    this.rewardText = tvDesc;
    this.viewPyq = viewPyq;
    this.viewQZone = viewQZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraduateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraduateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params. Attaching waits for the flag below.
    View root = inflater.inflate(R.layout.graduate_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraduateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose, tvDesc and tvTitle are looked up under ids whose names differ from the field
      // names; tvTitle, for example, comes from R.id.tvSubTitle.
      id = R.id.view_7113;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_7772;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPyq;
      LinearLayoutCompat viewPyq = ViewBindings.findChildViewById(rootView, id);
      if (viewPyq == null) {
        break missingId;
      }

      id = R.id.viewQZone;
      LinearLayoutCompat viewQZone = ViewBindings.findChildViewById(rootView, id);
      if (viewQZone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new GraduateDialogBinding((ConstraintLayout) rootView, ivClose, tvDesc, tvTitle, viewPyq, viewQZone);
    }
    // id is left on the lookup that failed, so the message names the first missing view; later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
