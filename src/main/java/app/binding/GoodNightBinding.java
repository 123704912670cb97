/*
 * Gives typed access to the layout's views along one route: inflate builds the tree and calls
 * bind, which finds five required children in order and passes them with the root to the
 * constructor. The constructor stores them unchecked, so the guarantee that no field is null comes
 * from bind. A caller may also bind a root that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.good_night: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class GoodNightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnCancel;

  @NonNull
  public final XLTextView btnConfirm;

  /**
   * A layout type from an outside library that is used as a button. Only a view of this type under
   * the id passes the lookup.
   */
  @NonNull
  public final ShapeLinearLayout btnRefresh;

  /**
   * An EditText, so the code using this binding can read and change its text content.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTitle;

  public GoodNightBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnCancel, @NonNull XLTextView btnConfirm, @NonNull ShapeLinearLayout btnRefresh, @NonNull EditText etContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnRefresh = btnRefresh;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if there is one; the flag below alone decides whether the
    // view is attached.
    View root = inflater.inflate(R.layout.good_night, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodNightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out with id still on that view, and the message after the
    // block uses it.
    missingId: {
      id = R.id.btnCancel;
      XLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      XLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ShapeLinearLayout btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // tvTitle is filled from R.id.text, so callers reach the layout's text view through this
      // name.
      id = R.id.text;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every child was
      // found.
      return new GoodNightBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, btnRefresh, etContent, tvTitle);
    }
    // Only a break reaches here, so id is always the first required id without a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
