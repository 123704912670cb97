/*
 * Inflates a layout by resource number, requires a BuildingRecyclerView and an XLTextView inside
 * it, and returns them with the root. The lookups run in order, and a failure throws a
 * NullPointerException carrying the resource name of that view. The root is cast to
 * ConstraintLayout, so the layout must have one at its top.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/* The type Recycler text binding. */
public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  public final BuildingRecyclerView recyclerView;

  @NonNull
  public final XLTextView textView;

  @NonNull
  public final ConstraintLayout rootView;

  public RecyclerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView recyclerView, @NonNull XLTextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is detached and its XML layout params are ignored until the
    // caller adds it somewhere.
    View root = inflater.inflate(2131493126, null, false);

    // Set before each lookup to the ID being searched, so after a failure it points at the absent
    // view. For example, if the recycler exists but the text view does not, it holds the text
    // view's ID when the message is built.
    int missingId = 2131296431;
    BuildingRecyclerView recyclerView =
        (BuildingRecyclerView) ViewBindings.findChildViewById(root, 2131296431);
    if (recyclerView != null) {
      missingId = 2131296454;
      XLTextView textView = (XLTextView) ViewBindings.findChildViewById(root, 2131296454);
      if (textView != null) {
        return new RecyclerTextBinding((ConstraintLayout) root, recyclerView, textView);
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
