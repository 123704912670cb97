/*
 * Gives typed access to the gender choice dialog's OK text view, four image views and two
 * ConstraintLayout containers. inflate creates the layout and passes its root to bind. bind
 * searches seven ids in a fixed order and builds a holder only if every one is present. The
 * private constructor makes bind the only source of instances, and the first absent id is reported
 * in a NullPointerException.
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
 * The views of R.layout.dialog_choice_gender that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogChoiceGenderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout must be rooted in
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOK;

  /**
   * ivBoyBorder, ivBoyChecked, ivGirlBorder and ivGirlChecked are four distinct ImageView ids.
   * bind fails if any one is absent.
   */
  @NonNull
  public final ImageView ivBoyBorder;

  @NonNull
  public final ImageView ivBoyChecked;

  @NonNull
  public final ImageView ivGirlBorder;

  @NonNull
  public final ImageView ivGirlChecked;

  /**
   * viewBoy and viewGirl must each be a ConstraintLayout. Another layout class at either id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ConstraintLayout viewBoy;

  @NonNull
  public final ConstraintLayout viewGirl;

  /**
   * Private. All seven views it stores have already passed the null checks in bind.
   */
  private DialogChoiceGenderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOK, @NonNull ImageView ivBoyBorder, @NonNull ImageView ivBoyChecked, @NonNull ImageView ivGirlBorder, @NonNull ImageView ivGirlChecked, @NonNull ConstraintLayout viewBoy, @NonNull ConstraintLayout viewGirl) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.ivBoyBorder = ivBoyBorder;
    this.ivBoyChecked = ivBoyChecked;
    this.ivGirlBorder = ivGirlBorder;
    this.ivGirlChecked = ivGirlChecked;
    this.viewBoy = viewBoy;
    this.viewGirl = viewGirl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container-derived layout
   * params.
   */
  @NonNull
  public static DialogChoiceGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment follows when attachToParent is true, and
    // addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_choice_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched in declaration order, and the first null ends the block. For example, if
   * btnOK, ivBoyBorder and ivBoyChecked are found but ivGirlBorder is missing, the remaining three
   * ids are never searched and the message names ivGirlBorder.
   */
  @NonNull
  public static DialogChoiceGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.ivBoyBorder;
      ImageView ivBoyBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyBorder == null) {
        break missingId;
      }

      id = R.id.ivBoyChecked;
      ImageView ivBoyChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyChecked == null) {
        break missingId;
      }

      id = R.id.ivGirlBorder;
      ImageView ivGirlBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlBorder == null) {
        break missingId;
      }

      id = R.id.ivGirlChecked;
      ImageView ivGirlChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlChecked == null) {
        break missingId;
      }

      id = R.id.viewBoy;
      ConstraintLayout viewBoy = ViewBindings.findChildViewById(rootView, id);
      if (viewBoy == null) {
        break missingId;
      }

      id = R.id.viewGirl;
      ConstraintLayout viewGirl = ViewBindings.findChildViewById(rootView, id);
      if (viewGirl == null) {
        break missingId;
      }

      // Reached only when all seven searches returned views. The root cast is the last check
      // before construction.
      return new DialogChoiceGenderBinding((ConstraintLayout) rootView, btnOK, ivBoyBorder, ivBoyChecked, ivGirlBorder, ivGirlChecked, viewBoy, viewGirl);
    }
    // The id left by the failed step is turned into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
