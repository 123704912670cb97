/*
 * Turns the layout into typed fields along one path: inflate builds the tree, and bind checks each
 * required child in order and passes them to the constructor, which only stores them. bind also
 * accepts a root inflated elsewhere. Any missing child stops the binding with an exception that
 * names it, so a returned binding never has a null field from bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

/**
 * The views of R.layout.fragment_dream_ball: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FragmentDreamBallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView storageList;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final BottomLineTextView lineTextView;

  public FragmentDreamBallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTips, @NonNull RecyclerView storageList, @NonNull RecyclerView rewardList, @NonNull BottomLineTextView lineTextView) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.storageList = storageList;
    this.rewardList = rewardList;
    this.lineTextView = lineTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDreamBallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDreamBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately so
    // that the attachToParent flag alone decides it.
    View root = inflater.inflate(R.layout.fragment_dream_ball, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDreamBallBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just tried, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.storageList;
      // Both lists are RecyclerViews, so bind tells storageList and rewardList apart only by their
      // ids.
      RecyclerView storageList = ViewBindings.findChildViewById(rootView, id);
      if (storageList == null) {
        break missingId;
      }

      id = R.id.rewardList;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.lineTextView;
      BottomLineTextView lineTextView = ViewBindings.findChildViewById(rootView, id);
      if (lineTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw, after all four children were
      // found.
      return new FragmentDreamBallBinding((ConstraintLayout) rootView, ivTips, storageList, rewardList, lineTextView);
    }
    // Reached only through a break, so id here is always the first required id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
