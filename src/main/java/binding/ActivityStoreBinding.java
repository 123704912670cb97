/*
 * Holds the store page's root and four child views as fields, so callers read them without further
 * lookups. inflate always inflates without attaching, adds the root to the parent by hand when
 * asked, and then hands it to bind, which is where the fields get their values.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.solnevik.sleep.R;

/**
 * The views of R.layout.activity_store that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class ActivityStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvCatCoinNum;

  @NonNull
  public final TextView tvCoinNum;

  private ActivityStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ViewPager2 pager, @NonNull TextView tvCatCoinNum, @NonNull TextView tvCoinNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pager = pager;
    this.tvCatCoinNum = tvCatCoinNum;
    this.tvCoinNum = tvCoinNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no parent to resolve against and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, and the root is added below instead, so bind
    // gets the same root either way. The parent is used only on the true branch, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block with id still set to the lookup that failed, and the
    // code after the block turns that id into a resource name.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvCatCoinNum;
      TextView tvCatCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCatCoinNum == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStoreBinding((ConstraintLayout) rootView, ivBack, pager, tvCatCoinNum, tvCoinNum);
    }
    // getResourceName returns the full package:type/entry name, such as
    // com.solnevik.sleep:id/pager, so the exception names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
