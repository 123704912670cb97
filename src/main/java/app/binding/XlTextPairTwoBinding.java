/*
 * Inflates xl_text_pair_two and binds its two XLTextViews. inflate builds the view detached,
 * attaches it when asked and hands it to bind. bind looks up firstText, then secondText, and
 * throws a NullPointerException with the resource name of the first one that is missing.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/* The type Xl text pair two binding. */
public final class XlTextPairTwoBinding implements ViewBinding {
  @NonNull
  public final XLTextView firstText;

  @NonNull
  public final XLTextView secondText;

  @NonNull
  public final ConstraintLayout rootView;

  public XlTextPairTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLTextView firstText, @NonNull XLTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The content text (firstText) under the name the alert dialogs' callers read. */
  @NonNull
  public XLTextView getTvContent() {
    // Returns the stored field rather than doing a fresh lookup, so repeated calls yield the same
    // view.
    return firstText;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent.
   */
  public static XlTextPairTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XlTextPairTwoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed to inflate, so root stays the inflated
    // layout that bind expects.
    View root = inflater.inflate(R.layout.xl_text_pair_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XlTextPairTwoBinding bind(View rootView) {
    int id;
    // A missing view breaks out with id still set to its ID. For example, if firstText is absent,
    // secondText is never searched.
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
      return new XlTextPairTwoBinding((ConstraintLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
