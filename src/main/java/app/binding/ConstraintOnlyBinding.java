/*
 * Binds the constraint_only layout, whose only bound view is its ConstraintLayout root. inflate
 * builds the view without attaching it, adds it to the parent when asked, then calls bind, which
 * wraps the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintOnlyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  public ConstraintOnlyBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  public static ConstraintOnlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly.
   */
  public static ConstraintOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen here, so bind cannot throw the missing-ID NullPointerException. A root
   * that is not a ConstraintLayout fails the cast instead.
   */
  public static ConstraintOnlyBinding bind(View rootView) {
    return new ConstraintOnlyBinding((ConstraintLayout) rootView);
  }
}
