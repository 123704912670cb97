/*
 * Gives typed access to the tag creation content: an XLEditText for the tag, an add image and a
 * RecyclerView of tags. inflate builds the layout and passes it to bind. bind finds the three
 * children in order and returns a binding only if each exists, otherwise throwing with the first
 * missing id's name.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLEditText;

/**
 * The views of R.layout.create_tag_content: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CreateTagContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLEditText etTag;

  /**
   * Looked up by the id view, not ivAddTag, so the layout element with that id must be an
   * ImageView.
   */
  @NonNull
  public final ImageView ivAddTag;

  @NonNull
  public final RecyclerView dormitoryTagRv;

  /**
   * Stores the views without checks; bind is the path that ensures they were found.
   */
  public CreateTagContentBinding(@NonNull ConstraintLayout rootView, @NonNull XLEditText etTag, @NonNull ImageView ivAddTag, @NonNull RecyclerView dormitoryTagRv) {
    this.rootView = rootView;
    this.etTag = etTag;
    this.ivAddTag = ivAddTag;
    this.dormitoryTagRv = dormitoryTagRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTagContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTagContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the addView below attaches the root and
    // requires a non-null parent when asked.
    View root = inflater.inflate(R.layout.create_tag_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTagContentBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error path names the missing child; for example,
    // dormitoryTagRv if only the list is absent.
    int id;
    missingId: {
      id = R.id.etTag;
      XLEditText etTag = ViewBindings.findChildViewById(rootView, id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView ivAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTag == null) {
        break missingId;
      }

      id = R.id.dormitoryTagRv;
      RecyclerView dormitoryTagRv = ViewBindings.findChildViewById(rootView, id);
      if (dormitoryTagRv == null) {
        break missingId;
      }

      return new CreateTagContentBinding((ConstraintLayout) rootView, etTag, ivAddTag, dormitoryTagRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
