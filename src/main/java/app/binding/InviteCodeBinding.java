/*
 * Binds the invite code layout: two text buttons and an edit text inside a ConstraintLayout root.
 * inflate builds the tree, attaches it only on request, and passes it to bind. bind finds each
 * child by id in order and throws with the resource name of the first missing id; otherwise it
 * returns a holder with all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLEditText;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.invite_code: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class InviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final XLEditText editText;

  public InviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight, @NonNull XLEditText editText) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnLeft is found under id view_6499, while btnRight and editText use their own names as
      // ids.
      id = R.id.view_6499;
      XLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.editText;
      // editText must be an XLEditText; a view of another class with this id throws
      // ClassCastException on assignment instead of the missing-view error.
      XLEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      return new InviteCodeBinding((ConstraintLayout) rootView, btnLeft, btnRight, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
