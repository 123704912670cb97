/*
 * Binds the check-in form layout, whose root is a ScrollView. It holds an avatar group, name and
 * invite-code groups, boy and girl choices each with a border and a checked image, a list, a post
 * button and a content container. inflate builds the layout and calls bind, which looks up the
 * seventeen children in a fixed order and passes them to the public constructor to store in final
 * fields. A binding from bind exists only once every view has been found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.MWTextView;

/**
 * The views of R.layout.check_in: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CheckInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final MWTextView btnPost;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ImageView ivBoyBorder;

  @NonNull
  public final ImageView ivBoyChecked;

  @NonNull
  public final ImageView ivGirlBorder;

  @NonNull
  public final ImageView ivGirlChecked;

  @NonNull
  public final ImageView ivNotFocusInput;

  @NonNull
  public final RecyclerView rvLife;

  @NonNull
  public final MWTextView tvInviteCode;

  @NonNull
  public final MWTextView tvInviteCodeDesc;

  @NonNull
  public final MWTextView tvNickName;

  @NonNull
  public final ConstraintLayout viewAvatar;

  @NonNull
  public final ConstraintLayout viewBoy;

  @NonNull
  public final ConstraintLayout viewGirl;

  @NonNull
  public final ConstraintLayout viewInviteCode;

  @NonNull
  public final ConstraintLayout viewName;

  /**
   * Public, taking all seventeen views in bind's order; calling it directly bypasses the lookups
   * and null checks.
   */
  public CheckInBinding(@NonNull ScrollView rootView, @NonNull SVGAvatarView avatarView, @NonNull MWTextView btnPost, @NonNull LinearLayoutCompat llContent, @NonNull ImageView ivBoyBorder, @NonNull ImageView ivBoyChecked, @NonNull ImageView ivGirlBorder, @NonNull ImageView ivGirlChecked, @NonNull ImageView ivNotFocusInput, @NonNull RecyclerView rvLife, @NonNull MWTextView tvInviteCode, @NonNull MWTextView tvInviteCodeDesc, @NonNull MWTextView tvNickName, @NonNull ConstraintLayout viewAvatar, @NonNull ConstraintLayout viewBoy, @NonNull ConstraintLayout viewGirl, @NonNull ConstraintLayout viewInviteCode, @NonNull ConstraintLayout viewName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnPost = btnPost;
    this.llContent = llContent;
    this.ivBoyBorder = ivBoyBorder;
    this.ivBoyChecked = ivBoyChecked;
    this.ivGirlBorder = ivGirlBorder;
    this.ivGirlChecked = ivGirlChecked;
    this.ivNotFocusInput = ivNotFocusInput;
    this.rvLife = rvLife;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeDesc = tvInviteCodeDesc;
    this.tvNickName = tvNickName;
    this.viewAvatar = viewAvatar;
    this.viewBoy = viewBoy;
    this.viewGirl = viewGirl;
    this.viewInviteCode = viewInviteCode;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The root is a ScrollView, so getRoot returns it with that type.
    return rootView;
  }

  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true it is added by addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInBinding bind(@NonNull View rootView) {
    int id;
    // With seventeen lookups the block can break at any of them; id is reassigned before each
    // search, so after a break it names the first absent view. E.g. a layout lacking only viewName
    // fails after sixteen successful lookups and reports viewName.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnPost;
      MWTextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.view_6653;
      // llContent is looked up under the id view_6653, not under a name matching the field; keep
      // both in step if either changes.
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ivBoyBorder;
      // The boy and girl choices each come as a border image and a checked image, looked up as
      // four separate views.
      ImageView ivBoyBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyBorder == null) {
        break missingId;
      }

      id = R.id.ivBoyChecked;
      ImageView ivBoyChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivBoyChecked == null) {
        break missingId;
      }

      id = R.id.ivGirlBorder;
      ImageView ivGirlBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlBorder == null) {
        break missingId;
      }

      id = R.id.ivGirlChecked;
      ImageView ivGirlChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlChecked == null) {
        break missingId;
      }

      id = R.id.ivNotFocusInput;
      // A view of another class under ivNotFocusInput fails with ClassCastException at this
      // assignment.
      ImageView ivNotFocusInput = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFocusInput == null) {
        break missingId;
      }

      id = R.id.rvLife;
      RecyclerView rvLife = ViewBindings.findChildViewById(rootView, id);
      if (rvLife == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      MWTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeDesc;
      MWTextView tvInviteCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeDesc == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // The field tvNickName is filled from the id tvNickname, differing only in case.
      MWTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      // The five ConstraintLayout groups from here on are found the same way, and each must exist
      // in the layout.
      ConstraintLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewBoy;
      ConstraintLayout viewBoy = ViewBindings.findChildViewById(rootView, id);
      if (viewBoy == null) {
        break missingId;
      }

      id = R.id.viewGirl;
      ConstraintLayout viewGirl = ViewBindings.findChildViewById(rootView, id);
      if (viewGirl == null) {
        break missingId;
      }

      id = R.id.viewInviteCode;
      ConstraintLayout viewInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (viewInviteCode == null) {
        break missingId;
      }

      id = R.id.viewName;
      ConstraintLayout viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; the ScrollView cast throws
      // ClassCastException if the root is of another type.
      return new CheckInBinding((ScrollView) rootView, avatarView, btnPost, llContent, ivBoyBorder, ivBoyChecked, ivGirlBorder, ivGirlChecked, ivNotFocusInput, rvLife, tvInviteCode, tvInviteCodeDesc, tvNickName, viewAvatar, viewBoy, viewGirl, viewInviteCode, viewName);
    }
    // Reached only by a break; getResourceName turns the id into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
