/*
 * Binds the constraint_text_binding_b layout, a ConstraintLayout root with a TextView whose ID is
 * text. inflate builds the view without attaching it, adds it to the parent when asked, and passes
 * the root to bind. bind looks up the TextView and builds the binding, or throws if the view is
 * missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBindingB implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView text;

  public ConstraintTextBindingB(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  public static ConstraintTextBindingB inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it.
   * Passing a parent with false still lets the inflater take layout params from it.
   */
  public static ConstraintTextBindingB inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_text_binding_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintTextBindingB bind(View rootView) {
    int id;
    // If the text view is missing, control breaks out with id still set, so the
    // NullPointerException message carries the resource name of R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      return new ConstraintTextBindingB((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
