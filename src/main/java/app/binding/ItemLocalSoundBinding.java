/*
 * Builds the binding for R.layout.item_local_sound, whose root must be a ConstraintLayout. inflate
 * loads the layout and passes the root to bind. bind looks up checkBox, ivPlay, tvItem and
 * waveView in that order and throws naming the first id not found. It needs the same views as
 * ItemLocalRingingBinding, except ivEditName.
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
 * The views of R.layout.item_local_sound: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ItemLocalSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MWTextView tvName;

  @NonNull
  public final SoundWaveView waveView;

  /**
   * Public, so a caller can assemble the binding from existing views. They are stored exactly as
   * passed.
   */
  public ItemLocalSoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox, @NonNull ImageView ivPlay, @NonNull MWTextView tvName, @NonNull SoundWaveView waveView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public static ItemLocalSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout params. The addView below runs only
    // for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_local_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalSoundBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups share this labelled block. A miss breaks out with id set to that lookup's id,
    // while success returns from inside, leaving the code after the block for failures only.
    missingId: {
      id = R.id.checkBox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // tvName is read from R.id.tvItem and must be an MWTextView.
      id = R.id.tvItem;
      MWTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.waveView;
      // The generic result is cast to SoundWaveView here, so a view of another class under this id
      // throws ClassCastException instead of counting as missing.
      SoundWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new ItemLocalSoundBinding((ConstraintLayout) rootView, checkBox, ivPlay, tvName, waveView);
    }
    // The message names the missing id in package:id/name form, for example ending in id/ivPlay if
    // the check box was found but the play image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
