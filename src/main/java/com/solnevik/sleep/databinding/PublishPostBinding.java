/*
 * Gives typed access to the views of the publish_post layout, so callers skip repeated id lookups.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up twelve
 * children in a fixed order and passes them, with the root, to the constructor. The constructor
 * then fetches bottomBar from the root itself. getRoot returns that same root, and the caller is
 * the one who places it on screen unless inflate attached it.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;
import me.simple.view.AddImageView;

/**
 * The views of R.layout.publish_post (PublishPostActivity), found by id in bind, which fails on the first one missing.
 */
public final class PublishPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddImageView addImageView;

  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final EditText etPost;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView audioDurationText;

  @NonNull
  public final ConstraintLayout btnPostVisible;

  @NonNull
  public final TextView visibilityText;

  /** The bar kept above the soft keyboard. */
  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Public, so code may build a binding from views it already holds, and such a call skips every
   * presence check in bind. bottomBar is read from rootView here whether or not bind ran.
   */
  public PublishPostBinding(@NonNull ConstraintLayout rootView, @NonNull AddImageView addImageView, @NonNull ConstraintLayout audioLayout, @NonNull TextView btnPublish, @NonNull EditText etPost, @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull RecyclerView rvTags, @NonNull TextView textCount, @NonNull ConstraintLayout contentLayout, @NonNull TextView audioDurationText, @NonNull ConstraintLayout btnPostVisible, @NonNull TextView visibilityText) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.audioLayout = audioLayout;
    this.btnPublish = btnPublish;
    this.etPost = etPost;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.rvTags = rvTags;
    this.textCount = textCount;
    this.contentLayout = contentLayout;
    this.audioDurationText = audioDurationText;
    this.btnPostVisible = btnPostVisible;
    this.visibilityText = visibilityText;
    // bind does not check this view, so a layout without R.id.bottomBar still binds and this field
    // is left null. Unlike the lookups in bind, findViewById also tests the root's own id.
    this.bottomBar = rootView.findViewById(R.id.bottomBar);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, not a new view. inflate leaves it detached unless
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent, and the
    // result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams for the root without
    // attaching it. Attaching by hand below keeps bind receiving the layout root, whereas an
    // attaching inflate would return the parent.
    View root = inflater.inflate(R.layout.publish_post, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on the next line, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPostBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup either keeps its view in a local or breaks out of this labeled block. Only the
    // return at the block's end leaves bind normally, so reaching the code after the block means
    // some view was absent.
    missingId: {
      id = R.id.addImageView;
      // findChildViewById searches under the root's children, never the root itself, and takes its
      // type from the assignment. A view of another class under this id fails here with
      // ClassCastException rather than with the missing-view message.
      AddImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.etPost;
      EditText etPost = ViewBindings.findChildViewById(rootView, id);
      if (etPost == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.audioDurationText;
      TextView audioDurationText = ViewBindings.findChildViewById(rootView, id);
      if (audioDurationText == null) {
        break missingId;
      }

      id = R.id.btnPostVisible;
      ConstraintLayout btnPostVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnPostVisible == null) {
        break missingId;
      }

      id = R.id.visibilityText;
      TextView visibilityText = ViewBindings.findChildViewById(rootView, id);
      if (visibilityText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout, and
      // that test happens only after all twelve children were found.
      return new PublishPostBinding((ConstraintLayout) rootView, addImageView, audioLayout, btnPublish, etPost, ivBack, ivPlay, rvTags, textCount, contentLayout, audioDurationText, btnPostVisible, visibilityText);
    }
    // Worked case: if the layout lacks etPost, the first three lookups succeed and id still equals
    // R.id.etPost after the break. getResourceName turns that id into its full name for the
    // message, and ivBack and every later view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
