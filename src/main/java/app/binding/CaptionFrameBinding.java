/*
 * Binds the dialog_caption_frame layout: a TextView and a FrameLayout under a ConstraintLayout
 * root. inflate builds the tree, and bind checks both children, returning a binding only if each
 * one is found. bind also accepts a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.dialog_caption_frame that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class CaptionFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionText;

  /**
   * A FrameLayout and so a ViewGroup, which lets callers add views into it. Views added later are
   * not fields of this binding.
   */
  @NonNull
  public final FrameLayout container;

  private CaptionFrameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptionFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. It receives the root through addView below
    // when attachToParent is true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_caption_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptionFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new CaptionFrameBinding((ConstraintLayout) rootView, captionText, container);
    }
    // id here is captionText or container, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
