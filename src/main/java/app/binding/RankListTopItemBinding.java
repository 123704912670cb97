/*
 * Binds a rank_list_top_item tree whose children come in three parallel sets, numbered 1, 2 and 3.
 * Each set has an SVGAvatarView, an ImageView, nickname, number, prefix and suffix XLTextViews,
 * and a ConstraintLayout. inflate creates the tree and calls bind. bind checks all twenty-one
 * children in a fixed order, avatars first and containers last, and throws on the first one
 * missing.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.rank_list_top_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class RankListTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatarView1 through avatarView3 are resolved first in bind, so a missing avatarView1 fails
   * before any other child is checked.
   */
  @NonNull
  public final SVGAvatarView avatarView1;

  @NonNull
  public final SVGAvatarView avatarView2;

  @NonNull
  public final SVGAvatarView avatarView3;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final XLTextView nickNameView1;

  @NonNull
  public final XLTextView nickNameView2;

  @NonNull
  public final XLTextView nickNameView3;

  @NonNull
  public final XLTextView numView1;

  @NonNull
  public final XLTextView numView2;

  @NonNull
  public final XLTextView numView3;

  @NonNull
  public final XLTextView prefixView1;

  @NonNull
  public final XLTextView prefixView2;

  @NonNull
  public final XLTextView prefixView3;

  @NonNull
  public final XLTextView suffixView1;

  @NonNull
  public final XLTextView suffixView2;

  @NonNull
  public final XLTextView suffixView3;

  /**
   * viewNo1 to viewNo3 are nested ConstraintLayouts and the last three lookups in bind, so an
   * absence there is reported only after the other eighteen children were found.
   */
  @NonNull
  public final ConstraintLayout viewNo1;

  @NonNull
  public final ConstraintLayout viewNo2;

  @NonNull
  public final ConstraintLayout viewNo3;

  /**
   * Takes the root, then the twenty-one children in the same order as the fields, and stores them
   * as given without null checks. Arguments in a mixed-up order still compile whenever their types
   * agree, for example two XLTextViews swapped.
   */
  public RankListTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView1, @NonNull SVGAvatarView avatarView2, @NonNull SVGAvatarView avatarView3, @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull ImageView ivTop3, @NonNull XLTextView nickNameView1, @NonNull XLTextView nickNameView2, @NonNull XLTextView nickNameView3, @NonNull XLTextView numView1, @NonNull XLTextView numView2, @NonNull XLTextView numView3, @NonNull XLTextView prefixView1, @NonNull XLTextView prefixView2, @NonNull XLTextView prefixView3, @NonNull XLTextView suffixView1, @NonNull XLTextView suffixView2, @NonNull XLTextView suffixView3, @NonNull ConstraintLayout viewNo1, @NonNull ConstraintLayout viewNo2, @NonNull ConstraintLayout viewNo3) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.nickNameView1 = nickNameView1;
    this.nickNameView2 = nickNameView2;
    this.nickNameView3 = nickNameView3;
    this.numView1 = numView1;
    this.numView2 = numView2;
    this.numView3 = numView3;
    this.prefixView1 = prefixView1;
    this.prefixView2 = prefixView2;
    this.prefixView3 = prefixView3;
    this.suffixView1 = suffixView1;
    this.suffixView2 = suffixView2;
    this.suffixView3 = suffixView3;
    this.viewNo1 = viewNo1;
    this.viewNo2 = viewNo2;
    this.viewNo3 = viewNo3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, and parent only supplies
    // LayoutParams. With attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_list_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListTopItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the absent view.
    // Example: if nickNameView2 is missing, the six avatar and top lookups and nickNameView1
    // succeed, the eighth lookup breaks, and the message ends with id/nickNameView2.
    missingId: {
      id = R.id.avatarView1;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException.
      SVGAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.avatarView2;
      SVGAvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.avatarView3;
      SVGAvatarView avatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3 == null) {
        break missingId;
      }

      id = R.id.ivTop1;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.ivTop2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.ivTop3;
      ImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.nickNameView1;
      XLTextView nickNameView1 = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView1 == null) {
        break missingId;
      }

      id = R.id.nickNameView2;
      XLTextView nickNameView2 = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView2 == null) {
        break missingId;
      }

      id = R.id.nickNameView3;
      XLTextView nickNameView3 = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView3 == null) {
        break missingId;
      }

      id = R.id.numView1;
      XLTextView numView1 = ViewBindings.findChildViewById(rootView, id);
      if (numView1 == null) {
        break missingId;
      }

      id = R.id.numView2;
      XLTextView numView2 = ViewBindings.findChildViewById(rootView, id);
      if (numView2 == null) {
        break missingId;
      }

      id = R.id.numView3;
      XLTextView numView3 = ViewBindings.findChildViewById(rootView, id);
      if (numView3 == null) {
        break missingId;
      }

      id = R.id.prefixView1;
      XLTextView prefixView1 = ViewBindings.findChildViewById(rootView, id);
      if (prefixView1 == null) {
        break missingId;
      }

      id = R.id.prefixView2;
      XLTextView prefixView2 = ViewBindings.findChildViewById(rootView, id);
      if (prefixView2 == null) {
        break missingId;
      }

      id = R.id.prefixView3;
      XLTextView prefixView3 = ViewBindings.findChildViewById(rootView, id);
      if (prefixView3 == null) {
        break missingId;
      }

      id = R.id.suffixView1;
      XLTextView suffixView1 = ViewBindings.findChildViewById(rootView, id);
      if (suffixView1 == null) {
        break missingId;
      }

      id = R.id.suffixView2;
      XLTextView suffixView2 = ViewBindings.findChildViewById(rootView, id);
      if (suffixView2 == null) {
        break missingId;
      }

      id = R.id.suffixView3;
      XLTextView suffixView3 = ViewBindings.findChildViewById(rootView, id);
      if (suffixView3 == null) {
        break missingId;
      }

      id = R.id.viewNo1;
      ConstraintLayout viewNo1 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo1 == null) {
        break missingId;
      }

      id = R.id.viewNo2;
      ConstraintLayout viewNo2 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo2 == null) {
        break missingId;
      }

      id = R.id.viewNo3;
      ConstraintLayout viewNo3 = ViewBindings.findChildViewById(rootView, id);
      if (viewNo3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout; this
      // check comes only after all children have been found.
      return new RankListTopItemBinding((ConstraintLayout) rootView, avatarView1, avatarView2, avatarView3, ivTop1, ivTop2, ivTop3, nickNameView1, nickNameView2, nickNameView3, numView1, numView2, numView3, prefixView1, prefixView2, prefixView3, suffixView1, suffixView2, suffixView3, viewNo1, viewNo2, viewNo3);
    }
    // Resources.getResourceName returns package:type/entry, so the message is the fixed prefix
    // plus that name. An id unknown to the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any instance exists, so no partly filled binding can reach a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
