/*
 * Turns an inflated week_paper_item layout into typed references to a nested ConstraintLayout and
 * two XLTextViews. inflate builds the tree, optionally adds it to the parent, and passes the root
 * to bind. bind checks each id in turn and returns the binding only when all three are found.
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

/**
 * The views of R.layout.week_paper_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class WeekPaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final XLTextView tvDate;

  @NonNull
  public final XLTextView tvItem;

  public WeekPaperItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull XLTextView tvDate, @NonNull XLTextView tvItem) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvDate = tvDate;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekPaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekPaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only lends layout params;
    // attachToParent then decides whether it is added.
    View root = inflater.inflate(R.layout.week_paper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekPaperItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is a descendant found by id, distinct from rootView, even though both are
      // ConstraintLayouts.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // If the lookup for layout succeeded but this one fails, id is now R.id.tvDate, and that is
      // the name the exception reports.
      id = R.id.tvDate;
      XLTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvItem;
      XLTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast requires the root of week_paper_item to be a ConstraintLayout.
      return new WeekPaperItemBinding((ConstraintLayout) rootView, layout, tvDate, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
