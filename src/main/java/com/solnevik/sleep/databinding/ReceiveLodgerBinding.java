/*
 * Binds receive_lodger: bind finds four children and hands them, with the root, to a public
 * constructor. Two of those children sit under ids unlike their field names. inflate always goes
 * through bind, so its results passed every lookup, while direct constructor calls rely on the
 * caller's views.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.receive_lodger: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ReceiveLodgerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLook;

  @NonNull
  public final XLTextView btnSure;

  @NonNull
  public final SVGAImageView svgaLodger;

  @NonNull
  public final XLTextView tvName;

  /**
   * Public, so a caller may pass views it found itself, and nothing here checks them.
   */
  public ReceiveLodgerBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnLook, @NonNull XLTextView btnSure, @NonNull SVGAImageView svgaLodger, @NonNull XLTextView tvName) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.btnSure = btnSure;
    this.svgaLodger = svgaLodger;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiveLodgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveLodgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and an attaching caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.receive_lodger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveLodgerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, carrying the id that was tried last.
    missingId: {
      id = R.id.btnLook;
      XLTextView btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btnSure;
      XLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivLodger;
      // svgaLodger is the view with id ivLodger. A view of another class under that id fails here
      // with ClassCastException.
      SVGAImageView svgaLodger = ViewBindings.findChildViewById(rootView, id);
      if (svgaLodger == null) {
        break missingId;
      }

      id = R.id.view_7970;
      // tvName is taken from R.id.view_7970, so renaming the field or the id means changing this
      // line, because lookups do not follow field names.
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ReceiveLodgerBinding((ConstraintLayout) rootView, btnLook, btnSure, svgaLodger, tvName);
    }
    // Worked case: with btnSure missing, id still equals R.id.btnSure after the break, the message
    // names it, and ivLodger and view_7970 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
