/*
 * Gives typed access to the avatar and text views of one community like item, so a caller can fill
 * them without doing its own id lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind searches the root's descendants for eight ids in a fixed order and builds the
 * holder only when every search succeeds. The holder keeps nothing but final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.community_like_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class CommunityLikeItemBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot. bind casts the given root to ConstraintLayout, so
   * binding a view of any other class ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final TextView tvAction;

  /**
   * Looked up under the id tvContent2, not tvContent, so a missing-view message for this field
   * names tvContent2.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final XLTextView tvLevel;

  @NonNull
  public final XLTextView tvNickname;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final XLTextView tvTime;

  /**
   * Public, so a holder can also be built from views the caller already has, skipping the null
   * checks that bind performs.
   */
  public CommunityLikeItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull TextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvIp, @NonNull XLTextView tvLevel, @NonNull XLTextView tvNickname, @NonNull TextView tvPostContent, @NonNull XLTextView tvTime) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvIp = tvIp;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvPostContent = tvPostContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to form layout params
   * from, and the view stays detached.
   */
  @NonNull
  public static CommunityLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.community_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, so when a search returns null the break leaves id on
   * that very view. For example, with avatarView and tvAction found but tvContent2 absent, the
   * lookups stop there and the message names tvContent2. The generic lookup casts on assignment,
   * so a view of the wrong class throws ClassCastException instead of the NullPointerException
   * below.
   */
  @NonNull
  public static CommunityLikeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      XLTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      XLTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      XLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight searches returned a view, so every field of the new holder is
      // non-null.
      return new CommunityLikeItemBinding((ConstraintLayout) rootView, avatarView, tvAction, tvContent, tvIp, tvLevel, tvNickname, tvPostContent, tvTime);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
