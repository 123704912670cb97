/*
 * Gives typed access to the fourteen child views and the ConstraintLayout root of the
 * dialog_focus_end layout. Either inflate method produces the root and hands it to bind; bind
 * resolves the children in the order the fields are declared, stops at the first absent one with
 * NullPointerException naming that id, and otherwise passes everything to the private constructor.
 * The list under R.id.recyclerView is exposed twice, as the recyclerView field and through
 * getRvReward.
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
import com.solnevik.sleep.widgets.SVGAvatarView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_focus_end that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogFocusEndBinding implements ViewBinding {
  /**
   * Cast from the view bind receives; never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SVGAvatarView avatarView;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.bgView and callers get no
   * typed widget methods.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTargetDuration;

  @NonNull
  public final TextView tvFocusDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView textMinute1;

  @NonNull
  public final TextView textMinute2;

  @NonNull
  public final TextView tvUserName;

  /**
   * Also a plain View: only its presence under R.id.vLine is checked.
   */
  @NonNull
  public final View vLine;

  /**
   * Private: instances only come from bind, after every lookup has succeeded.
   */
  private DialogFocusEndBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ImageView ivClose, @NonNull SVGAvatarView avatarView, @NonNull View bgView, @NonNull ImageView ivEmpty, @NonNull TextView tvTime, @NonNull TextView tvTargetDuration, @NonNull TextView tvFocusDuration, @NonNull TextView tvTitle, @NonNull TextView tvStatus, @NonNull TextView textMinute1, @NonNull TextView textMinute2, @NonNull TextView tvUserName, @NonNull View vLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.ivClose = ivClose;
    this.avatarView = avatarView;
    this.bgView = bgView;
    this.ivEmpty = ivEmpty;
    this.tvTime = tvTime;
    this.tvTargetDuration = tvTargetDuration;
    this.tvFocusDuration = tvFocusDuration;
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
    this.textMinute1 = textMinute1;
    this.textMinute2 = textMinute2;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  /** The reward list under the name FocusModeActivity reads it by. */
  @NonNull
  public RecyclerView getRvReward() {
    // Returns the same object as the public recyclerView field, so the two names cannot drift
    // apart.
    return recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFocusEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFocusEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, because inflating with attach set
    // returns the parent and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_focus_end, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFocusEndBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once the block is left by break it still holds the id that
    // came back null.
    int id;
    // This labeled block cannot end normally, since it ends in a return; only a break reaches the
    // error lines after it.
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none carries the id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // A view under R.id.avatarView that is not an SVGAvatarView fails this assignment with
      // ClassCastException rather than counting as absent.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTargetDuration;
      TextView tvTargetDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDuration == null) {
        break missingId;
      }

      id = R.id.tvFocusDuration;
      TextView tvFocusDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.textMinute1;
      TextView textMinute1 = ViewBindings.findChildViewById(rootView, id);
      if (textMinute1 == null) {
        break missingId;
      }

      id = R.id.textMinute2;
      TextView textMinute2 = ViewBindings.findChildViewById(rootView, id);
      if (textMinute2 == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast happens last, after all fourteen children were found.
      return new DialogFocusEndBinding((ConstraintLayout) rootView, recyclerView, ivClose, avatarView, bgView, ivEmpty, tvTime, tvTargetDuration, tvFocusDuration, tvTitle, tvStatus, textMinute1, textMinute2, tvUserName, vLine);
    }
    // getResourceName formats the id as package:type/name; it throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
