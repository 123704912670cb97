/*
 * Inflates or wraps the guard card layout and gives typed references to its seven child views and
 * its ConstraintLayout root. Both inflate overloads pass the new tree to bind. bind looks up each
 * child by id in a fixed order, then either builds the holder or throws an error that names the
 * first id it could not find. Callers then read the public final fields directly, and the holder
 * keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.GrayImageView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.guard_card: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class GuardCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GrayImageView ivCat;

  @NonNull
  public final XLTextView lyContent;

  @NonNull
  public final XLTextView describe;

  @NonNull
  public final XLTextView levelContent;

  @NonNull
  public final XLTextView levelText;

  @NonNull
  public final XLTextView name;

  @NonNull
  public final XLTextView expText;

  /**
   * The public constructor checks nothing and stores whatever views it receives, so a holder built
   * here skips the lookups that bind performs.
   */
  public GuardCardBinding(@NonNull ConstraintLayout rootView, @NonNull GrayImageView ivCat, @NonNull XLTextView lyContent, @NonNull XLTextView describe, @NonNull XLTextView levelContent, @NonNull XLTextView levelText, @NonNull XLTextView name, @NonNull XLTextView expText) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.lyContent = lyContent;
    this.describe = describe;
    this.levelContent = levelContent;
    this.levelText = levelText;
    this.name = name;
    this.expText = expText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach, so parent only supplies layout params. Attaching happens
    // below and only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.guard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that came back null,
    // and the error message is built from it.
    int id;
    missingId: {
      // Several field names differ from their ids: ivCat comes from view_6896, describe from
      // view_7772, levelText from tvLevel and name from tvNickname. Check bind before renaming
      // either side.
      id = R.id.view_6896;
      GrayImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.lyContent;
      XLTextView lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.view_7772;
      XLTextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.levelContent;
      XLTextView levelContent = ViewBindings.findChildViewById(rootView, id);
      if (levelContent == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      XLTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.expText;
      XLTextView expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new GuardCardBinding((ConstraintLayout) rootView, ivCat, lyContent, describe, levelContent, levelText, name, expText);
    }
    // getResourceName turns the int id into its package:type/name form. For example, when the
    // fifth lookup fails, the message ends in id/tvLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
