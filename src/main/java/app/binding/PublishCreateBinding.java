/*
 * Holds typed references to the root and ten child views of a publish_create tree. Instances come
 * only from bind, because the constructor is private. inflate creates the tree from
 * R.layout.publish_create and hands it to bind. bind resolves the children in a fixed order,
 * btnSure first and tvTitle last, and throws NullPointerException naming the first id with no
 * match, so a returned instance never has a null field.
 */
package app.binding;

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
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.publish_create that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class PublishCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as plain View, so bind accepts any kind of view under R.id.itemContent; callers needing
   * more must cast.
   */
  @NonNull
  public final View itemContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rvCovers;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private PublishCreateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSure, @NonNull EditText etContent, @NonNull View itemContent, @NonNull ImageView ivBack, @NonNull ImageView ivPlay, @NonNull RecyclerView rvCovers, @NonNull TextView titleBar, @NonNull TextView tvCount, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.itemContent = itemContent;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.rvCovers = rvCovers;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams until
    // the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for its LayoutParams; passing false keeps the return value the layout
    // root rather than parent. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.publish_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id first, so when a lookup returns null and breaks out, id still holds
      // that view's id for the error message. findChildViewById looks below rootView only, not at
      // rootView itself.
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.itemContent;
      View itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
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

      id = R.id.rvCovers;
      RecyclerView rvCovers = ViewBindings.findChildViewById(rootView, id);
      if (rvCovers == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ten children were found.
      return new PublishCreateBinding((ConstraintLayout) rootView, btnSure, etContent, itemContent, ivBack, ivPlay, rvCovers, titleBar, tvCount, tvDetail, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/tvCount when
    // tvCount is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
