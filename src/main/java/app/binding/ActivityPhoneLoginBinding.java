/*
 * Exposes the seven views of R.layout.activity_phone_login that callers use: two TextViews, an
 * EditText, two ImageViews and two ConstraintLayouts. Both inflate overloads end in bind, which
 * looks each id up in turn and passes all seven results plus the root to the private constructor,
 * so no field is left null. The lookup order in bind decides which id is reported when more than
 * one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.activity_phone_login that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final ConstraintLayout viewAreaCode;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetCode, @NonNull ConstraintLayout contentLayout, @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull TextView tvAreaCode, @NonNull ConstraintLayout viewAreaCode) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.contentLayout = contentLayout;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvAreaCode = tvAreaCode;
    this.viewAreaCode = viewAreaCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Seven lookups run in field order, btnGetCode through viewAreaCode. If etPhone and ivClear
    // are both absent, the chain stops at etPhone and names it, and ivClear is never checked.
    int id;
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning to an EditText inserts a cast. If the id
      // belongs to a view of another class, this line throws ClassCastException instead of taking
      // the missing-id path.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.viewAreaCode;
      ConstraintLayout viewAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (viewAreaCode == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, btnGetCode, contentLayout, etPhone, ivBack, ivClear, tvAreaCode, viewAreaCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
