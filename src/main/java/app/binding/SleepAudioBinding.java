/*
 * Holds the ConstraintLayout root of one sleep audio entry with two text views, an image view and
 * a RoundProgressBar. inflate creates the entry and passes its root to bind; bind searches the
 * four ids in a fixed order and calls the private constructor only when all four were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RoundProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.sleep_audio that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class SleepAudioBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final ImageView ivShare;

  /**
   * A RoundProgressBar, so the view found under R.id.progressBar must be of that class.
   */
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final TextView timeView;

  /**
   * Private, so every holder comes from bind with all four views non-null.
   */
  private SleepAudioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView durationView, @NonNull ImageView ivShare, @NonNull RoundProgressBar progressBar, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.durationView = durationView;
    this.ivShare = ivShare;
    this.progressBar = progressBar;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root starts detached and without a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view this entry's root, which bind casts; a parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.sleep_audio, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepAudioBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id left at the missing view; for example, a missing
    // ivShare stops the search after durationView, and the exception names ivShare.
    missingId: {
      id = R.id.durationView;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SleepAudioBinding((ConstraintLayout) rootView, durationView, ivShare, progressBar, timeView);
    }
    // Reached only by a break, so id is the first id in the search order that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
