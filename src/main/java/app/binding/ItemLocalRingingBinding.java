/*
 * Builds the binding for R.layout.item_local_ringing. inflate loads the layout and passes its root
 * to bind. bind looks up five children in a fixed order, stops at the first missing one and throws
 * with its id name. The children are an ImageCheckBox, two ImageViews, an MWTextView and a
 * SoundWaveView. ItemLocalSoundBinding binds the same ids except ivEditName.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SoundWaveView;
import com.solnevik.sleep.widgets.textview.MWTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.item_local_ringing: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ItemLocalRingingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MWTextView tvName;

  @NonNull
  public final SoundWaveView waveView;

  /**
   * Public, so callers can build the binding from views they already have. The five views and root
   * are stored unchanged.
   */
  public ItemLocalRingingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox, @NonNull ImageView ivEditName, @NonNull ImageView ivPlay, @NonNull MWTextView tvName, @NonNull SoundWaveView waveView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivEditName = ivEditName;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only gives layout params. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_local_ringing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalRingingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkBox, ivEditName, ivPlay, tvItem, waveView. The error names the first of
    // these not found, even when later ones are also missing.
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // ivEditName is the one id this layout requires beyond those ItemLocalSoundBinding looks up.
      // A row inflated from the sound layout would fail here.
      id = R.id.ivEditName;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // tvName is read from R.id.tvItem. The error message shows tvItem, not the field name.
      id = R.id.tvItem;
      MWTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.waveView;
      // Cast to SoundWaveView at this assignment, so a different view class under waveView throws
      // ClassCastException.
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The arguments follow the constructor's order.
      return new ItemLocalRingingBinding((ConstraintLayout) rootView, checkBox, ivEditName, ivPlay, tvName, waveView);
    }
    // getResourceName gives the package:id/name form, for example ending in id/waveView when that
    // is the only miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
