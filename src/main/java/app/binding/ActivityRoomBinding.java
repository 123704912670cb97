/*
 * Maps R.layout.activity_room to thirteen typed child fields plus the private root: seven
 * ImageViews, two TextViews, three text views of the app's own classes and a ViewPager2. bind
 * fills them by thirteen sequential id lookups and stops at the first absent one. The inflate
 * overloads create the tree and delegate to bind, while the public constructor lets callers
 * assemble a binding with no lookups at all.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.activity_room: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDecor;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final ImageView ivSwitchRoom;

  @NonNull
  public final TextView tvAddGold1;

  @NonNull
  public final TextView tvAddGold2;

  /**
   * tvGold1 and tvGold2 are typed as two different classes, CatPawTextView and GoldTextView. The
   * view under each id must be an instance of its declared class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CatPawTextView tvGold1;

  @NonNull
  public final GoldTextView tvGold2;

  @NonNull
  public final XLTextView tvRoomName;

  /**
   * The pager needs an adapter from the caller before it shows pages; only the reference is held
   * here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Public and unchecked, this stores exactly the views it is given, in parameter order. With
   * seven ImageView parameters next to each other, passing two of them in the wrong order compiles
   * and silently swaps the fields.
   */
  public ActivityRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDecor, @NonNull ImageView ivLeftArrow, @NonNull ImageView ivRightArrow, @NonNull ImageView ivStore, @NonNull ImageView ivStyle, @NonNull ImageView ivSwitchRoom, @NonNull TextView tvAddGold1, @NonNull TextView tvAddGold2, @NonNull CatPawTextView tvGold1, @NonNull GoldTextView tvGold2, @NonNull XLTextView tvRoomName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDecor = ivDecor;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.ivStore = ivStore;
    this.ivStyle = ivStyle;
    this.ivSwitchRoom = ivSwitchRoom;
    this.tvAddGold1 = tvAddGold1;
    this.tvAddGold2 = tvAddGold2;
    this.tvGold1 = tvGold1;
    this.tvGold2 = tvGold2;
    this.tvRoomName = tvRoomName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws at addView. With false, the view stays
   * detached and the caller must add it.
   */
  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // With thirteen lookups, id shows which one failed. If ivStore is the first absent id, ivBack
    // to ivRightArrow are found, the message names "<package>:id/ivStore", and the remaining eight
    // are never checked.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDecor;
      ImageView ivDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.ivLeftArrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.ivSwitchRoom;
      ImageView ivSwitchRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchRoom == null) {
        break missingId;
      }

      id = R.id.tvAddGold1;
      TextView tvAddGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGold1 == null) {
        break missingId;
      }

      id = R.id.tvAddGold2;
      TextView tvAddGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGold2 == null) {
        break missingId;
      }

      id = R.id.tvGold1;
      // The generic result is cast to CatPawTextView on assignment, so a view of another class
      // under this id fails with ClassCastException, not the missing-view message.
      CatPawTextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tvGold2;
      GoldTextView tvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      XLTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
      // class.
      return new ActivityRoomBinding((ConstraintLayout) rootView, ivBack, ivDecor, ivLeftArrow, ivRightArrow, ivStore, ivStyle, ivSwitchRoom, tvAddGold1, tvAddGold2, tvGold1, tvGold2, tvRoomName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
