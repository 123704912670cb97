/*
 * Gives typed access to a nap screen's date picker, list, two images and a start button under a
 * ConstraintLayout root. inflate creates the tree from the layout and passes it to bind. bind
 * looks up the five children in order and fails with the name of the first one absent. The
 * constructor is private, so every instance has passed those checks and its fields are never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.DatePickerView;

/**
 * The views of R.layout.nap_time that the callers use, found by id in bind, which fails on the first one missing.
 */
public final class NapTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final TextView btnStart;

  /**
   * Private, so instances come only from bind and every field is guaranteed to be present.
   */
  private NapTimeBinding(@NonNull ConstraintLayout rootView, @NonNull DatePickerView datePicker, @NonNull RecyclerView recyclerView, @NonNull ImageView ivTop, @NonNull ImageView ivBottom, @NonNull TextView btnStart) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.recyclerView = recyclerView;
    this.ivTop = ivTop;
    this.ivBottom = ivBottom;
    this.btnStart = btnStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NapTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NapTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still gives the root layout params from parent. The explicit addView
    // below attaches it, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.nap_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NapTimeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its id goes into id, so a break leaves id naming the missing view and
    // skips the lookups after it.
    missingId: {
      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // This id value may also be used in other layouts. The search covers only the views under
      // this rootView, so it cannot pick up a list from another screen.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The cast of rootView runs after all lookups succeed. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new NapTimeBinding((ConstraintLayout) rootView, datePicker, recyclerView, ivTop, ivBottom, btnStart);
    }
    // Example: with datePicker and recyclerView present but ivTop absent, id is R.id.ivTop, and
    // the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
