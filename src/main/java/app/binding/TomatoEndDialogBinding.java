/*
 * Binds the views of the tomato-end dialog: an avatar, close and image views, two
 * TomatoRecyclerView lists and a reward RecyclerView, eight text views and a divider. bind looks
 * up sixteen required children in a fixed order, throws on the first absent one, and passes the
 * rest to the constructor. A second set of getters returns the same objects under other names.
 * getBgView alone reads no field; it searches the tree again on every call.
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
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.recyclerview.TomatoRecyclerView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.tomato_end_dialog: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class TomatoEndDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  /**
   * Looked up by the view_6653 id, which VerifyCodeBinding also binds, there as a field named
   * layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TomatoRecyclerView firstTomatoList;

  /**
   * A plain RecyclerView found by recyclerView2, unlike the two TomatoRecyclerView lists on either
   * side of it.
   */
  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final TomatoRecyclerView secondTomatoList;

  @NonNull
  public final XLTextView firstTextView;

  @NonNull
  public final XLTextView secondTextView;

  @NonNull
  public final XLTextView thirdTextView;

  /**
   * Found by the tvStatus id and returned by getTvStatus.
   */
  @NonNull
  public final XLTextView fourthTextView;

  @NonNull
  public final XLTextView fifthTextView;

  /**
   * The one text field typed as plain TextView rather than XLTextView; bind finds it by tvTime,
   * and getTvTime returns it.
   */
  @NonNull
  public final TextView plainTextView;

  @NonNull
  public final XLTextView sixthTextView;

  @NonNull
  public final XLTextView seventhTextView;

  /**
   * Typed as View, so bind accepts any view class at view_8126; getVLine returns it.
   */
  @NonNull
  public final View lineView;

  /**
   * Only stores its arguments, so a caller building a binding directly controls what every getter
   * except getBgView returns.
   */
  public TomatoEndDialogBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivClose, @NonNull ImageView imageView, @NonNull TomatoRecyclerView firstTomatoList, @NonNull RecyclerView rvRewards, @NonNull TomatoRecyclerView secondTomatoList, @NonNull XLTextView firstTextView, @NonNull XLTextView secondTextView, @NonNull XLTextView thirdTextView, @NonNull XLTextView fourthTextView, @NonNull XLTextView fifthTextView, @NonNull TextView plainTextView, @NonNull XLTextView sixthTextView, @NonNull XLTextView seventhTextView, @NonNull View lineView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.imageView = imageView;
    this.firstTomatoList = firstTomatoList;
    this.rvRewards = rvRewards;
    this.secondTomatoList = secondTomatoList;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.plainTextView = plainTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.lineView = lineView;
  }

  // The same views under the names FocusModeActivity reads them by.
  @NonNull public View getBgView() { return rootView.findViewById(R.id.view_6411); }
  /**
   * Getters return the stored references, so an adapter set through getRvTomato lands on
   * secondTomatoList itself.
   */
  @NonNull public ImageView getIvEmpty() { return imageView; }
  @NonNull public TomatoRecyclerView getRvEarnedTomato() { return firstTomatoList; }
  @NonNull public RecyclerView getRvReward() { return rvRewards; }
  @NonNull public TomatoRecyclerView getRvTomato() { return secondTomatoList; }
  @NonNull public XLTextView getTextMinute1() { return firstTextView; }
  @NonNull public XLTextView getTextMinute2() { return secondTextView; }
  @NonNull public XLTextView getTvFocusDuration() { return thirdTextView; }
  @NonNull public XLTextView getTvStatus() { return fourthTextView; }
  @NonNull public XLTextView getTvTargetDuration() { return fifthTextView; }
  @NonNull public TextView getTvTime() { return plainTextView; }
  @NonNull public XLTextView getTvTitle() { return sixthTextView; }
  @NonNull public XLTextView getTvUserName() { return seventhTextView; }
  @NonNull public View getVLine() { return lineView; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TomatoEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TomatoEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the dialog's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tomato_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TomatoEndDialogBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break leaves it naming the first absent view. Example:
    // with both tvStatus and tvUserName absent, the eleventh lookup, tvStatus, breaks first and
    // alone appears in the message.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.view_6653;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.firstTomatoList;
      TomatoRecyclerView firstTomatoList = ViewBindings.findChildViewById(rootView, id);
      if (firstTomatoList == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.secondTomatoList;
      TomatoRecyclerView secondTomatoList = ViewBindings.findChildViewById(rootView, id);
      if (secondTomatoList == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      // findChildViewById casts to the declared type, so a view at firstTextView that is not an
      // XLTextView throws ClassCastException at this assignment instead of breaking out.
      XLTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      XLTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.thirdTextView;
      XLTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      XLTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.fifthTextView;
      XLTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView plainTextView = ViewBindings.findChildViewById(rootView, id);
      if (plainTextView == null) {
        break missingId;
      }

      id = R.id.view_7970;
      XLTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      XLTextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = R.id.view_8126;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the dialog's root to be a ConstraintLayout.
      return new TomatoEndDialogBinding((ConstraintLayout) rootView, avatarView, contentLayout, ivClose, imageView, firstTomatoList, rvRewards, secondTomatoList, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, plainTextView, sixthTextView, seventhTextView, lineView);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
