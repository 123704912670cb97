/*
 * Binds the six child views of the verification-code layout: three text views, a container layout,
 * the code entry field and a back icon. bind looks each one up in order and constructs the binding
 * only when all are found. inflate inflates the layout first, then calls bind.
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

import com.simple.vclayout.VerCodeEditText;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.verify_code that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnHelp;

  /**
   * Found by the view_6653 id, the same id TomatoEndDialogBinding binds as contentLayout.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * A VerCodeEditText; bind throws ClassCastException if the view at codeInput is of another
   * class.
   */
  @NonNull
  public final VerCodeEditText codeInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTip;

  /**
   * Public and only stores its arguments, so views passed here bypass the id checks bind performs.
   */
  public VerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetCode, @NonNull TextView btnHelp, @NonNull ConstraintLayout layout, @NonNull VerCodeEditText codeInput, @NonNull ImageView ivBack, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnHelp = btnHelp;
    this.layout = layout;
    this.codeInput = codeInput;
    this.ivBack = ivBack;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the absent view. Example: a layout
    // missing only ivBack passes four lookups and breaks at the fifth, naming ivBack.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.view_6653;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.codeInput;
      VerCodeEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new VerifyCodeBinding((ConstraintLayout) rootView, btnGetCode, btnHelp, layout, codeInput, ivBack, tvTip);
    }
    // getResourceName gives the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
