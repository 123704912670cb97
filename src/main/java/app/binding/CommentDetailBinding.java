/*
 * Gives a screen typed access to its views: a WatchKeyboardLayout root holding a RecyclerView, a
 * SmartRefreshLayout, an EditText and several image and layout views. Both inflate overloads lead
 * into bind, which is also the entry point for a root inflated elsewhere. bind checks twelve
 * children one by one and throws on the first that is missing, so a returned binding always has
 * every field set. The object keeps no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.layout.WatchKeyboardLayout;

/**
 * The views of R.layout.comment_detail: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CommentDetailBinding implements ViewBinding {
  /**
   * Typed as WatchKeyboardLayout, so bind casts the given root to that class; a root of another
   * class fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final WatchKeyboardLayout rootView;

  @NonNull
  public final ConstraintLayout addImageView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnChoiceImg;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelImg;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Public: this path stores the arguments without the presence checks that bind performs.
   */
  public CommentDetailBinding(@NonNull WatchKeyboardLayout rootView, @NonNull ConstraintLayout addImageView, @NonNull ConstraintLayout bottomLayout, @NonNull ImageView btnChoiceImg, @NonNull ImageView btnSendComment, @NonNull ConstraintLayout contentLayout, @NonNull EditText etComment, @NonNull ImageView ivAddImage, @NonNull ImageView ivClose, @NonNull ImageView ivDelImg, @NonNull ImageView ivRefresh, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.bottomLayout = bottomLayout;
    this.btnChoiceImg = btnChoiceImg;
    this.btnSendComment = btnSendComment;
    this.contentLayout = contentLayout;
    this.etComment = etComment;
    this.ivAddImage = ivAddImage;
    this.ivClose = ivClose;
    this.ivDelImg = ivDelImg;
    this.ivRefresh = ivRefresh;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public WatchKeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root gets parent-derived layout params while the choice to
    // attach is left to attachToParent; with attachToParent true a null parent cannot be attached.
    View root = inflater.inflate(R.layout.comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failure; id always holds the id of the
    // lookup just tried, so the message names the view that was absent. findChildViewById searches
    // only beneath the root, so an id placed on the root itself counts as missing.
    missingId: {
      id = R.id.addImageView;
      ConstraintLayout addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      // The field bottomLayout is filled from the id bottomLayout2, so the layout has to keep that
      // exact id.
      id = R.id.bottomLayout2;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnChoiceImg;
      ImageView btnChoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceImg == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      ImageView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      // contentLayout comes from the id view_6653, whose name does not match the field; renaming
      // that id in the layout has to be mirrored here.
      id = R.id.view_6653;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelImg;
      ImageView ivDelImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDelImg == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the cast of rootView happens last,
      // after the children are known to exist.
      return new CommentDetailBinding((WatchKeyboardLayout) rootView, addImageView, bottomLayout, btnChoiceImg, btnSendComment, contentLayout, etComment, ivAddImage, ivClose, ivDelImg, ivRefresh, recyclerView, refreshLayout);
    }
    // getResourceName turns the int id into its full resource name, so a missing etComment would
    // be reported as "Missing required view with ID: <package>:id/etComment". The failure surfaces
    // as a NullPointerException, so that is the type a caller has to catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
