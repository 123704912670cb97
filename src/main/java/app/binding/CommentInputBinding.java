/*
 * Binds the views of a comment input layout: an EditText, image views and a nested
 * ConstraintLayout under a ConstraintLayout root. The inflate overloads create the layout and pass
 * it to bind, which is also usable on a root inflated elsewhere. bind checks six children and
 * either returns a fully populated binding or throws naming the first one missing. The binding
 * only holds final references and keeps no further state.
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
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.comment_input (the comment and reply input, CommentInputDialog), found by
 * id in bind, which fails on the first one missing.
 */
public final class CommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addImageView;

  @NonNull
  public final ImageView btnChoiceImg;

  @NonNull
  public final ImageView btnSendComment;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivDelImg;

  /**
   * Public, so an instance can also be built directly from views, without the lookups and checks
   * that bind performs.
   */
  public CommentInputBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addImageView, @NonNull ImageView btnChoiceImg, @NonNull ImageView btnSendComment, @NonNull EditText etComment, @NonNull ImageView ivAddImage, @NonNull ImageView ivDelImg) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.btnChoiceImg = btnChoiceImg;
    this.btnSendComment = btnSendComment;
    this.etComment = etComment;
    this.ivAddImage = ivAddImage;
    this.ivDelImg = ivDelImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent because it is passed to the inflater, yet the view is
    // attached only when attachToParent is true; in that case a null parent cannot be attached.
    View root = inflater.inflate(R.layout.comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so leaving the block early leaves the failing id for the
    // message below; the ids match the field names and are checked in field order.
    missingId: {
      id = R.id.addImageView;
      ConstraintLayout addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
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

      id = R.id.ivDelImg;
      ImageView ivDelImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDelImg == null) {
        break missingId;
      }

      // All six children were found by this point; the root is cast to ConstraintLayout last, so a
      // root of another class throws ClassCastException here.
      return new CommentInputBinding((ConstraintLayout) rootView, addImageView, btnChoiceImg, btnSendComment, etComment, ivAddImage, ivDelImg);
    }
    // The name comes from getResourceName, in the form "<package>:id/etComment", and is raised as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
