/*
 * Binds the nine child views of one user-created item: an avatar, a play icon, a delete icon, a
 * RecyclerView and five text fields. inflate produces the layout and forwards its root to bind,
 * which finds each child by id in a fixed order and throws, naming the first one absent. Several
 * fields are named differently from their ids, so bind is where to read which id feeds which
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.user_create_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class UserCreateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView ivDel;

  /**
   * Found by the recyclerView3 id.
   */
  @NonNull
  public final RecyclerView picturesView;

  /**
   * Found by the tvContent2 id.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final XLTextView levelText;

  /**
   * Bound from tvNickname as an XLTextView; SpellOrderBinding reads an id of the same name as a
   * TextView, and each binding checks only its own layout.
   */
  @NonNull
  public final XLTextView nickNameText;

  /**
   * Found by tvSubTitle and typed TextView, while levelText, nickNameText and timeText are
   * XLTextView.
   */
  @NonNull
  public final TextView playsText;

  @NonNull
  public final XLTextView timeText;

  /**
   * Public and only stores its arguments; no lookup or check runs here, unlike bind.
   */
  public UserCreateItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ImageView playIcon, @NonNull ImageView ivDel, @NonNull RecyclerView picturesView, @NonNull TextView descriptionText, @NonNull XLTextView levelText, @NonNull XLTextView nickNameText, @NonNull TextView playsText, @NonNull XLTextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.playIcon = playIcon;
    this.ivDel = ivDel;
    this.picturesView = picturesView;
    this.descriptionText = descriptionText;
    this.levelText = levelText;
    this.nickNameText = nickNameText;
    this.playsText = playsText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root reaches bind; the later addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCreateItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first null ends the block. Example: if recyclerView3
    // and tvTime were both absent, the fourth lookup breaks first and the message names
    // recyclerView3.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView picturesView = ViewBindings.findChildViewById(rootView, id);
      if (picturesView == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      // Assigning to XLTextView casts the found view, so a view of another class at tvLevel throws
      // ClassCastException here rather than reaching the missing-view message.
      XLTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      XLTextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView playsText = ViewBindings.findChildViewById(rootView, id);
      if (playsText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new UserCreateItemBinding((ConstraintLayout) rootView, avatarView, playIcon, ivDel, picturesView, descriptionText, levelText, nickNameText, playsText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
