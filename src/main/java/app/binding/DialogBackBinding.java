/*
 * Gives typed access to the back dialog's text button, cover image, a plain wrapper view and three
 * time text views. inflate creates the layout and hands its root to bind. bind searches six ids in
 * order and builds a holder only if all exist. The private constructor means bind is the sole
 * source of instances.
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
 * The views of R.layout.dialog_back that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogBackBinding implements ViewBinding {
  /**
   * Returned by getRoot. The layout root must be a ConstraintLayout, or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as plain View, so the layout may use any widget class at timeWrapper without breaking
   * bind.
   */
  @NonNull
  public final View timeWrapper;

  /**
   * tvHour, tvMinute and tvSecond are three separate ids, each checked on its own. Losing any one
   * of them makes bind throw.
   */
  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private. Every instance carries six views that bind has already found.
   */
  private DialogBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDismiss, @NonNull ImageView ivCover, @NonNull View timeWrapper, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.ivCover = ivCover;
    this.timeWrapper = timeWrapper;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout_ attributes have nothing to form
   * params against.
   */
  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The attach happens below, when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order fixes which id is reported. For example, if btnDismiss, ivCover and
   * timeWrapper are found but tvHour is missing, tvMinute and tvSecond are not searched and the
   * message names tvHour.
   */
  @NonNull
  public static DialogBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.timeWrapper;
      View timeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (timeWrapper == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The root cast is the final step.
      return new DialogBackBinding((ConstraintLayout) rootView, btnDismiss, ivCover, timeWrapper, tvHour, tvMinute, tvSecond);
    }
    // The recorded id is turned into its package:id/entry name to label the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
