/*
 * Binds a list row whose root is a SwipeMenuLayout: an avatar, a content wrapper, a delete icon
 * and four text views. Callers get it either from inflate, which creates the layout and calls
 * bind, or from bind on an existing root. bind resolves the seven children and passes them to the
 * public constructor. getRoot hands back the SwipeMenuLayout type, so callers need no cast.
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
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.chat_list_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ChatListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final XLTextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Public; views passed here skip bind's lookups, so nothing checks them for null.
   */
  public ChatListItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout contentWrapper, @NonNull ImageView ivDel, @NonNull TextView tvContent, @NonNull XLTextView tvName, @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentWrapper = contentWrapper;
    this.ivDel = ivDel;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row is created detached but still takes layout params from a
    // given parent; with true it is added through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and end at the first miss, leaving id on that miss for the
    // message.
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentWrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvName is filled from the id tvNickname, and below, tvNum from tvSubTitle; these field
      // names do not match the layout ids.
      id = R.id.tvNickname;
      XLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // A view of another class under tvTime fails with ClassCastException at this assignment, not
      // with the missing-view error.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a SwipeMenuLayout.
      return new ChatListItemBinding((SwipeMenuLayout) rootView, avatarView, contentWrapper, ivDel, tvContent, tvName, tvNum, tvTime);
    }
    // The missing id's resource name goes into the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
