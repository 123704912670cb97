/*
 * Inflates the image_su_yuan layout and turns it into typed references to its ImageView and
 * SuYuanTextView. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order. It stops with a NullPointerException naming the first ID it cannot find. The root is cast
 * to ConstraintLayout, so the layout's top element has to be one.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.SuYuanTextView;

import androidx.viewbinding.ViewBinding;

/* The type Image su yuan binding. */
public final class ImageSuYuanBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SuYuanTextView suYuanText;

  @NonNull
  public final ConstraintLayout rootView;

  public ImageSuYuanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull SuYuanTextView suYuanText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.suYuanText = suYuanText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the view starts detached and LayoutInflater ignores the root's XML
   * layout params.
   */
  public static ImageSuYuanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageSuYuanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. As a result, the
    // returned root is the inflated layout and not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.image_su_yuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageSuYuanBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code while id still
    // holds the missing ID. For example, if imageView is found but suYuanText is not, id equals
    // R.id.suYuanText at the break.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.suYuanText;
      SuYuanTextView suYuanText = ViewBindings.findChildViewById(rootView, id);
      if (suYuanText == null) {
        break missingId;
      }
      return new ImageSuYuanBinding((ConstraintLayout) rootView, imageView, suYuanText);
    }
    // Turns the numeric ID into its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
