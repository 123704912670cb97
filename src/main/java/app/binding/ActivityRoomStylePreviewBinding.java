/*
 * Ties R.layout.activity_room_style_preview to nine child views: a ConstraintLayout, four
 * XLTextViews, two ImageViews, a RoomStylePreviewView and a RecyclerView. bind looks them up in
 * field order and builds the binding, the inflate overloads feed it a fresh tree, and the public
 * constructor accepts views directly. Two fields do not share their id's name, so renaming either
 * side needs a matching change in bind.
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
import com.solnevik.sleep.widgets.RoomStylePreviewView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.activity_room_style_preview: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivityRoomStylePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final XLTextView btnBuy;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoomStylePreviewView roomStylePreviewView;

  /**
   * Looked up by R.id.recyclerView, not by an id named rvList.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final XLTextView tvSubTitle;

  /**
   * Looked up by R.id.view_7970.
   */
  @NonNull
  public final XLTextView tvTitle;

  @NonNull
  public final XLTextView tvCounts;

  /**
   * Four XLTextView parameters appear, btnBuy second and tvSubTitle, tvTitle, tvCounts last. A
   * call that swaps any of them compiles and silently binds the wrong view to the field.
   */
  public ActivityRoomStylePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomLayout, @NonNull XLTextView btnBuy, @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull RoomStylePreviewView roomStylePreviewView, @NonNull RecyclerView rvList, @NonNull XLTextView tvSubTitle, @NonNull XLTextView tvTitle, @NonNull XLTextView tvCounts) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBuy = btnBuy;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.roomStylePreviewView = roomStylePreviewView;
    this.rvList = rvList;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvCounts = tvCounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_room_style_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomStylePreviewBinding bind(@NonNull View rootView) {
    // Lookups follow field order, bottomLayout to tvCounts. If bottomLayout and tvCounts are both
    // missing, only bottomLayout is reported, since the chain breaks on the first null.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      XLTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.roomStylePreviewView;
      RoomStylePreviewView roomStylePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (roomStylePreviewView == null) {
        break missingId;
      }

      // The id name differs from the local, so a missing list is reported as "recyclerView", not
      // "rvList".
      id = R.id.recyclerView;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      XLTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The same applies here: a missing title is reported under view_7970.
      id = R.id.view_7970;
      XLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCounts;
      XLTextView tvCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCounts == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root class.
      return new ActivityRoomStylePreviewBinding((ConstraintLayout) rootView, bottomLayout, btnBuy, ivArrow, ivBack, roomStylePreviewView, rvList, tvSubTitle, tvTitle, tvCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
