/*
 * Gives typed access to the views of the dialog_detainment_new layout, so callers read fields
 * instead of searching the view tree. Both inflate methods inflate the layout, optionally add it
 * to a parent and pass the root to bind; bind may also be called on a root inflated elsewhere.
 * Bind collects every child, casts the root to ConstraintLayout and builds the binding, or throws
 * NullPointerException naming the id it could not find.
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
 * The views of R.layout.dialog_detainment_new: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DialogDetainmentNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root it was given, so a root of another view
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnUse;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView image;

  @NonNull
  public final XLTextView firstText;

  /**
   * Looked up by R.id.tvMinute rather than an id matching the field name, so the error message for
   * it names tvMinute.
   */
  @NonNull
  public final XLTextView secondText;

  @NonNull
  public final XLTextView thirdText;

  /** The amount text (R.id.tvPrice) that the dialog's ticker rolls through its options. */
  @NonNull
  public final XLTextView tvText;

  @NonNull
  public final XLTextView fourthText;

  @NonNull
  public final XLTextView fifthText;

  @NonNull
  public final XLTextView sixthText;

  @NonNull
  public final XLTextView seventhText;

  @NonNull
  public final LinearLayoutCompat layout;

  /**
   * Copies each argument into its field without any lookup or null check. tvText has no parameter
   * of its own and receives the thirdText argument, so the two fields point at one view. Being
   * public, it also accepts views found by other means.
   */
  public DialogDetainmentNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnUse, @NonNull ImageView ivCancel, @NonNull ImageView ivOpen, @NonNull ImageView image, @NonNull XLTextView firstText, @NonNull XLTextView secondText, @NonNull XLTextView thirdText, @NonNull XLTextView fourthText, @NonNull XLTextView fifthText, @NonNull XLTextView sixthText, @NonNull XLTextView seventhText, @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivCancel = ivCancel;
    this.ivOpen = ivOpen;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.tvText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.layout = layout;
  }

  // The views under the names the donate page reads them by (the ids' own names).
  @NonNull public ImageView getIvTip() { return image; }
  @NonNull public XLTextView getTvHour() { return firstText; }
  @NonNull public XLTextView getTvMinute() { return secondText; }
  @NonNull public XLTextView getTvPrice() { return thirdText; }
  @NonNull public XLTextView getDeductionPrice() { return thirdText; }
  @NonNull public XLTextView getTvPriceTag() { return fourthText; }
  @NonNull public XLTextView getTvSecond() { return fifthText; }
  @NonNull public XLTextView getTvTipDesc() { return sixthText; }
  @NonNull public XLTextView getTvUseDesc() { return seventhText; }
  @NonNull public LinearLayoutCompat getViewTime() { return layout; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received; when the binding came from inflate with a parent, this
    // is the inflated layout, not the parent.
    return rootView;
  }

  @NonNull
  public static DialogDetainmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetainmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, because with true it would return the
    // parent instead of the layout's root, and bind must see the root. The parent is still passed
    // so the root gets matching layout params.
    View root = inflater.inflate(R.layout.dialog_detainment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetainmentNewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block; the block only finishes by returning,
    // so the code after it runs only when some view was not found.
    missingId: {
      id = R.id.btnUse;
      ImageView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.firstText;
      XLTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      XLTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      XLTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      XLTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      XLTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      XLTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventhText;
      XLTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Every child is found before the root is cast, so a root of the wrong class throws
      // ClassCastException only here.
      return new DialogDetainmentNewBinding((ConstraintLayout) rootView, btnUse, ivCancel, ivOpen, image, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, layout);
    }
    // getResourceName gives the id in package:type/name form for the message; for an id absent
    // from the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
