/*
 * Inflates a layout by resource number, requires one TextView inside it and wraps both in a
 * binding. With a single child there is no missingId variable, so a failed lookup throws a
 * NullPointerException built from that one ID.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;

/* The type Text label binding. */
public final class TextLabelBinding implements ViewBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout rootView;

  public TextLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only supplies layout params and is never attached to, so it may be null; the caller
    // must add getRoot to a container.
    View root = inflater.inflate(2131493276, parent, false);

    TextView label = (TextView) ViewBindings.findChildViewById(root, 2131297813);
    if (label == null) {
      // Reached only when the TextView is absent, so the resolved name is always the label's.
      String resourceName = root.getResources().getResourceName(2131297813);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new TextLabelBinding((ConstraintLayout) root, label);
  }
}
