/*
 * Gives callers typed access to seven children of the donate item layout, the same resource
 * DonateItemBinding inflates. The inflate overloads build the tree and pass its root to bind,
 * which checks the ids one by one and builds the binding only when all seven resolve. Several
 * fields carry names that differ from their layout ids, so the mapping in bind, not the field
 * name, says which view a field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.donate_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DonateItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final XLTextView tvHour;

  @NonNull
  public final XLTextView tvMinute;

  @NonNull
  public final XLTextView tvSecond;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final LinearLayoutCompat viewCountDown;

  public DonateItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem, @NonNull ImageView ivLabel, @NonNull XLTextView tvHour, @NonNull XLTextView tvMinute, @NonNull XLTextView tvSecond, @NonNull ConstraintLayout bgView, @NonNull LinearLayoutCompat viewCountDown) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.ivLabel = ivLabel;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.bgView = bgView;
    this.viewCountDown = viewCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonateItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonateItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.donate_item, so bind succeeds only when that layout defines every id looked up
    // below, including the ones DonateItemBinding never reads.
    View root = inflater.inflate(R.layout.donate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonateItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // tvHour is read from the id firstText; renaming that id in the layout has to be matched
      // here, since the field name gives no hint of it.
      id = R.id.firstText;
      XLTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      XLTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      // Likewise tvSecond comes from fifthText and, further down, bgView from view_8089.
      id = R.id.fifthText;
      XLTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.view_8089;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      LinearLayoutCompat viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass, so a missing child is reported before
      // a root that is not a ConstraintLayout would throw ClassCastException.
      return new DonateItemBinding2((ConstraintLayout) rootView, ivItem, ivLabel, tvHour, tvMinute, tvSecond, bgView, viewCountDown);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
