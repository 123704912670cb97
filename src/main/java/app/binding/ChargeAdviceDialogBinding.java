/*
 * Wraps the charge advice dialog layout: a content FrameLayout, left and right text views and a
 * tip group, all under a ConstraintLayout root. inflate builds the layout and delegates to bind,
 * bind resolves the four children in order, and the private constructor stores them, so instances
 * come only from these factories.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.charge_advice_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ChargeAdviceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ConstraintLayout viewRightTip;

  /**
   * Private, so every instance passes through bind's lookups and all four fields hold the views
   * found there.
   */
  private ChargeAdviceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull TextView leftText, @NonNull TextView rightText, @NonNull ConstraintLayout viewRightTip) {
    this.rootView = rootView;
    this.container = container;
    this.leftText = leftText;
    this.rightText = rightText;
    this.viewRightTip = viewRightTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The content container under the name the dialogs read it by. */
  @NonNull
  public FrameLayout getContentContainer() {
    return container;
  }

  @NonNull
  public static ChargeAdviceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeAdviceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when a parent is passed; until the addView below, the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.charge_advice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeAdviceDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id searched last.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.viewRightTip;
      // The generic lookup result is cast to the local's type at this assignment, so a view of
      // another class under this id throws ClassCastException.
      ConstraintLayout viewRightTip = ViewBindings.findChildViewById(rootView, id);
      if (viewRightTip == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's root is not a
      // ConstraintLayout.
      return new ChargeAdviceDialogBinding((ConstraintLayout) rootView, container, leftText, rightText, viewRightTip);
    }
    // Reached only through a break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
