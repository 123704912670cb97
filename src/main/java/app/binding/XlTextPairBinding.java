/*
 * Binds a layout holding two XLTextViews, firstText and secondText, to typed fields, with two ways
 * in. One inflate takes an optional parent and looks up children by numeric IDs. The other
 * overloads inflate R.layout.xl_text_pair_item, optionally attach it, and hand the root to bind,
 * which uses R.id constants. Both paths check firstText before secondText and throw a
 * NullPointerException naming the first view not found.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Xl text pair binding. */
public final class XlTextPairBinding implements ViewBinding {
  @NonNull
  public final XLTextView firstText;

  @NonNull
  public final XLTextView secondText;

  @NonNull
  public final ConstraintLayout rootView;

  public XlTextPairBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView firstText,
      @NonNull XLTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XlTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only shapes the layout params; nothing is attached.
    View root = inflater.inflate(2131493072, parent, false);

    // Advanced before each lookup, so if firstText is found but secondText is not, the message
    // names secondText's ID.
    int missingId = 2131297751;
    XLTextView firstText = (XLTextView) ViewBindings.findChildViewById(root, 2131297751);
    if (firstText != null) {
      missingId = 2131297970;
      XLTextView secondText = (XLTextView) ViewBindings.findChildViewById(root, 2131297970);
      if (secondText != null) {
        return new XlTextPairBinding((ConstraintLayout) root, firstText, secondText);
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Goes through the three-argument overload with no parent, so the resulting root is detached.
   */
  public static XlTextPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, attaches by hand when asked, then delegates the lookups to bind.
   */
  public static XlTextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xl_text_pair_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XlTextPairBinding bind(View rootView) {
    int id;
    // Each break skips the constructor and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.firstText;
      XLTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.secondText;
      XLTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      return new XlTextPairBinding((ConstraintLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
