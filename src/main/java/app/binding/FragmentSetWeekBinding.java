/*
 * Builds the binding along one path: inflate creates the tree and calls bind, which looks up three
 * required children in order. Only once all three are found does bind create the binding from the
 * root and those children. The first missing one stops it with an exception naming that id. bind
 * can also take a root built by another inflater.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.fragment_set_week: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FragmentSetWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView weekList;

  @NonNull
  public final XLTextView selectedCountText;

  @NonNull
  public final ImageCheckBox workdayCheckBox;

  /**
   * Stores the given views as they are; matching them to one layout is bind's job.
   */
  public FragmentSetWeekBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView weekList, @NonNull XLTextView selectedCountText, @NonNull ImageCheckBox workdayCheckBox) {
    this.rootView = rootView;
    this.weekList = weekList;
    this.selectedCountText = selectedCountText;
    this.workdayCheckBox = workdayCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets matching layout params; it is attached only when the flag below
    // asks for it.
    View root = inflater.inflate(R.layout.fragment_set_week, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The week list is looked up under R.id.rvWeek, whose name differs from the field name.
      id = R.id.rvWeek;
      RecyclerView weekList = ViewBindings.findChildViewById(rootView, id);
      if (weekList == null) {
        break missingId;
      }

      id = R.id.selectedCountText;
      XLTextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = R.id.workdayCheckBox;
      // ImageCheckBox comes from an outside library; any view under this id must be of that type
      // for the assignment to hold.
      ImageCheckBox workdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (workdayCheckBox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the lookups have passed.
      return new FragmentSetWeekBinding((ConstraintLayout) rootView, weekList, selectedCountText, workdayCheckBox);
    }
    // id is left on the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
