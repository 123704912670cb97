/*
 * Gives typed access to a picker dialog: a confirm text, a text picker and two labels under a
 * ConstraintLayout root. inflate creates the tree from the layout and passes it to bind. bind
 * checks the four ids in order and throws on the first one missing. The getters return the same
 * views as the public fields, so code may use either name. The constructor is public, so instances
 * can also be built without bind's checks.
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
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.picker.widget.TextPickerView;

/**
 * The views of R.layout.picker_dialog: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class PickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView confirmText;

  @NonNull
  public final TextPickerView pickerView;

  @NonNull
  public final XLTextView firstLabel;

  @NonNull
  public final XLTextView secondLabel;

  public PickerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView confirmText, @NonNull TextPickerView pickerView, @NonNull XLTextView firstLabel, @NonNull XLTextView secondLabel) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.pickerView = pickerView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /** The title, unit and picker under the names the focus settings read them by. */
  @NonNull
  public XLTextView getTitle() {
    return firstLabel;
  }

  @NonNull
  public XLTextView getUnit() {
    // Returns the very object stored in secondLabel, which bind fills from R.id.unitText.
    return secondLabel;
  }

  @NonNull
  public TextPickerView getPicker() {
    // Returns the same pickerView instance, so any change made through it also shows through the
    // field.
    return pickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached. The addView below
    // attaches it on request, and it throws if parent is null then.
    View root = inflater.inflate(R.layout.picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      // confirmText is looked up under R.id.btnOk.
      id = R.id.btnOk;
      XLTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.pickerView;
      TextPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      // firstLabel, returned by getTitle, is filled from R.id.view_7970, an id unrelated to either
      // name.
      id = R.id.view_7970;
      XLTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.unitText;
      XLTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The root is cast only after every child check passes, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new PickerDialogBinding((ConstraintLayout) rootView, confirmText, pickerView, firstLabel, secondLabel);
    }
    // Example: if btnOk and pickerView are found but R.id.view_7970 is not, id holds that id and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
