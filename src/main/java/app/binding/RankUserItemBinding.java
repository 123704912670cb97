/*
 * Binds a rank_user_item tree to six typed children: tvRankNum, an SVGAvatarView, tvNickName, and
 * the tvPrefix, tvNum and tvSuffix texts. The constructor is private, so bind is the only way to
 * get an instance. bind succeeds only when every child exists and the root is a ConstraintLayout.
 * inflate creates the tree and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * One ranked user row below the top three of a ranking list: place, avatar, nickname and count.
 */
public final class RankUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView tvRankNum;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final XLTextView tvNickName;

  @NonNull
  public final XLTextView tvPrefix;

  @NonNull
  public final XLTextView tvNum;

  @NonNull
  public final XLTextView tvSuffix;

  private RankUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView tvRankNum, @NonNull SVGAvatarView avatarView, @NonNull XLTextView tvNickName, @NonNull XLTextView tvPrefix, @NonNull XLTextView tvNum, @NonNull XLTextView tvSuffix) {
    this.rootView = rootView;
    this.tvRankNum = tvRankNum;
    this.avatarView = avatarView;
    this.tvNickName = tvNickName;
    this.tvPrefix = tvPrefix;
    this.tvNum = tvNum;
    this.tvSuffix = tvSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams; use the
    // three-argument form to take them from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root itself. Adding it to parent is a separate
    // step, which fails on a null parent.
    View root = inflater.inflate(R.layout.rank_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvRankNum, avatarView, tvNickName, tvPrefix, tvNum, tvSuffix, and the first null
    // breaks out with id still set to that view's id. Example: with only tvSuffix absent, five
    // lookups succeed and the message names id/tvSuffix.
    missingId: {
      id = R.id.tvRankNum;
      XLTextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.avatarView;
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      XLTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      XLTextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tvNum;
      XLTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSuffix;
      XLTextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new RankUserItemBinding((ConstraintLayout) rootView, tvRankNum, avatarView, tvNickName, tvPrefix, tvNum, tvSuffix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
