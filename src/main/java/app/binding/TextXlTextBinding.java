/*
 * Turns a layout with a TextView and an XLTextView into a typed binding, with two ways in. A
 * two-argument inflate uses numeric resource IDs and never attaches. The other overloads use
 * R.layout.text_xl_text_item, can attach to the parent, and pass the root to bind, which looks up
 * children through R.id constants. Each path checks textView first, then xlTextView, and throws a
 * NullPointerException naming the first absent view.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Text xl text binding. */
public final class TextXlTextBinding implements ViewBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final XLTextView xlTextView;

  @NonNull
  public final ConstraintLayout rootView;

  public TextXlTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull XLTextView xlTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.xlTextView = xlTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextXlTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only shapes the layout params; the root stays detached.
    View root = inflater.inflate(2131493073, parent, false);

    // Holds the ID being searched at each step, so a failure reports the right view. If textView
    // is found but xlTextView is not, the message names xlTextView's ID.
    int missingId = 2131297751;
    TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131297751);
    if (textView != null) {
      missingId = 2131297970;
      XLTextView xlTextView = (XLTextView) ViewBindings.findChildViewById(root, 2131297970);
      if (xlTextView != null) {
        return new TextXlTextBinding((ConstraintLayout) root, textView, xlTextView);
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Calls the three-argument overload, not the two-argument one above, so this path goes through
   * bind and the R.layout resource.
   */
  public static TextXlTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand afterwards, so bind receives the inflated root rather
   * than the parent.
   */
  public static TextXlTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_xl_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextXlTextBinding bind(View rootView) {
    int id;
    // A break leaves id on the lookup that failed; the constructor call is reached only when both
    // views exist.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.xlTextView;
      XLTextView xlTextView = ViewBindings.findChildViewById(rootView, id);
      if (xlTextView == null) {
        break missingId;
      }
      return new TextXlTextBinding((ConstraintLayout) rootView, textView, xlTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
