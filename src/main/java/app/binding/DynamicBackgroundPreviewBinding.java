/*
 * Gives callers typed access to the background view, two XLTextView buttons and a time text of the
 * dynamic background preview layout. The inflate overloads create the tree and pass the root to
 * bind, which checks the four ids in order and calls the constructor with the root cast to
 * ConstraintLayout. One found view is stored in two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.DynamicBackgroundView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dynamic_background_preview that the callers use, found by id in bind, which fails on the
 * first one missing. The countdown is shown in tvTime, which the timer reads as countdownText.
 */
public final class DynamicBackgroundPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicBackgroundView backgroundView;

  @NonNull
  public final XLTextView btnExit;

  @NonNull
  public final XLTextView btnUnlock;

  @NonNull
  public final TextView tvTime;

  /**
   * Not looked up on its own: the constructor sets it from tvTime, so both fields refer to one
   * view and text set through either appears in the same place.
   */
  @NonNull
  public final TextView countdownText;

  /**
   * Takes four views, not five; countdownText is derived from tvTime inside, so no caller can make
   * the two fields differ.
   */
  public DynamicBackgroundPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicBackgroundView backgroundView, @NonNull XLTextView btnExit,
      @NonNull XLTextView btnUnlock, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.btnExit = btnExit;
    this.btnUnlock = btnUnlock;
    this.tvTime = tvTime;
    this.countdownText = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dynamic_background_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBackgroundPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundView;
      // A view under backgroundView that is not a DynamicBackgroundView fails the typed assignment
      // with ClassCastException before the null check.
      DynamicBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.btnExit;
      XLTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }
      id = R.id.btnUnlock;
      XLTextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      return new DynamicBackgroundPreviewBinding((ConstraintLayout) rootView, backgroundView,
          btnExit, btnUnlock, tvTime);
    }
    // id still holds the failed lookup, so a missing tvTime, say, gives a message with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
