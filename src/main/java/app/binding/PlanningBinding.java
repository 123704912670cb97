/*
 * Inflates or wraps one planning view tree and exposes three children: a container and two
 * XLTextView labels. The inflate overloads build the tree and hand its root to bind. bind resolves
 * each id in turn and throws on the first one absent, so a binding returned by bind holds no null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.planning: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class PlanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.view_6852, not from an id named container.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final XLTextView dateText;

  /**
   * Filled from R.id.view_7970; plan_item's title uses the same id name, but here it must be an
   * XLTextView.
   */
  @NonNull
  public final XLTextView dayText;

  /**
   * Public, so a caller can assemble a binding directly and skip the id checks that bind performs.
   */
  public PlanningBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat container, @NonNull XLTextView dateText, @NonNull XLTextView dayText) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, not parent, because attachToRoot is false. parent, when
    // given, only supplies LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.planning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanningBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error names when several are missing. Here view_6852
    // is checked before dateText.
    missingId: {
      id = R.id.view_6852;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateText;
      XLTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.view_7970;
      XLTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      return new PlanningBinding((ConstraintLayout) rootView, container, dateText, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
