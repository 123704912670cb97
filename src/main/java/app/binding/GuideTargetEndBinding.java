/*
 * Binds the guide target end layout, a ConstraintLayout holding a scroll view, a constraint Group,
 * a close image, a RecyclerView and two text views. inflate creates the tree without attaching it
 * and hands it to bind. bind looks up the six children in field order and builds the holder only
 * when every one is found; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.guide_target_end: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class GuideTargetEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * groupStatus is a ConstraintLayout Group, a helper that sets the visibility of the views it
   * references as one; it is found by id like any other child.
   */
  @NonNull
  public final Group groupStatus;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView rvAward;

  @NonNull
  public final XLTextView textView1;

  @NonNull
  public final XLTextView textView2;

  public GuideTargetEndBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView, @NonNull Group groupStatus, @NonNull ImageView closeButton, @NonNull RecyclerView rvAward, @NonNull XLTextView textView1, @NonNull XLTextView textView2) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.groupStatus = groupStatus;
    this.closeButton = closeButton;
    this.rvAward = rvAward;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTargetEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTargetEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent only provides layout params, and addView
    // below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_target_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTargetEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the message: if both the scroll view and rvAward are absent, only the
      // view_6653 id is reported, because the first break ends the block.
      id = R.id.view_6653;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.groupStatus;
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      // Field names are not the ids: closeButton uses ivClose, textView1 uses plainText and
      // textView2 uses view_7617.
      id = R.id.ivClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rvAward;
      RecyclerView rvAward = ViewBindings.findChildViewById(rootView, id);
      if (rvAward == null) {
        break missingId;
      }

      id = R.id.plainText;
      XLTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view_7617;
      XLTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires a ConstraintLayout root
      // or throws ClassCastException.
      return new GuideTargetEndBinding((ConstraintLayout) rootView, scrollView, groupStatus, closeButton, rvAward, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
