/*
 * Holds the ConstraintLayout root of the third share report layout with its avatar and four text
 * views. Views reach this holder only through bind, which both inflate overloads call after
 * inflating; bind searches the five ids in a fixed order and builds the holder only when none came
 * back null.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.share_report_three that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ShareReportThreeBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final TextView daysView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView shareTextView;

  /**
   * Private, so every field was checked for null in bind before it reaches here.
   */
  private ShareReportThreeBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull TextView daysView, @NonNull TextView nicknameView, @NonNull TextView dateView, @NonNull TextView shareTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.daysView = daysView;
    this.nicknameView = nicknameView;
    this.dateView = dateView;
    this.shareTextView = shareTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareReportThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params from a parent are applied and the caller
    // must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareReportThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the return value; with true the parent
    // would be returned and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.share_report_three, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareReportThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id still set to the view just searched for; if
    // both dateView and shareTextView are missing, only dateView is reported, since it comes
    // first.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.daysView;
      TextView daysView = ViewBindings.findChildViewById(rootView, id);
      if (daysView == null) {
        break missingId;
      }
      id = R.id.nicknameView;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      // Last of the five ids searched; if it is missing, the four views already found are dropped
      // and nothing is built.
      id = R.id.shareTextView;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ShareReportThreeBinding((ConstraintLayout) rootView, avatarView, daysView, nicknameView, dateView, shareTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
