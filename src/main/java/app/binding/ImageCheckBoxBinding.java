/*
 * Keeps a ConstraintLayout root with an ImageCheckBox and a TextView title, all passed in by the
 * caller. There is no lookup or check here, and androidx @NonNull is only an annotation, so
 * nothing at runtime rejects a null view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.ui.ImageCheckBox;

import androidx.viewbinding.ViewBinding;

/* The type Image check box binding. */
public final class ImageCheckBoxBinding implements ViewBinding {
  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootView;

  public ImageCheckBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCheckBox checkBox, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
  }

  /**
   * Returns the container, so a host attaches the title and the checkbox together.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
