/*
 * Binds R.layout.like_item: a ConstraintLayout root with two ImageViews, a RecyclerView and three
 * XLTextViews. inflate builds the tree without attaching, attaches it if asked, then calls bind.
 * bind looks up six children by id in a fixed order and throws naming the first one absent. The
 * field names do not all match their ids, so a failure message shows the layout id rather than the
 * field name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.like_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class LikeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XLTextView indexText;

  @NonNull
  public final XLTextView detailText;

  @NonNull
  public final XLTextView nameText;

  /**
   * Public, so instances can also be made directly, skipping bind's lookups and null checks.
   */
  public LikeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel, @NonNull ImageView playIcon, @NonNull RecyclerView recyclerView, @NonNull XLTextView indexText, @NonNull XLTextView detailText, @NonNull XLTextView nameText) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.playIcon = playIcon;
    this.recyclerView = recyclerView;
    this.indexText = indexText;
    this.detailText = detailText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attaching is false. The optional parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.like_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeItemBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its search, so a break leaves id naming the failed lookup. With
    // six steps, a missing tvNickname means five views were found first and id equals
    // R.id.tvNickname.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // playIcon is looked up by the id icon.
      id = R.id.icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The RecyclerView comes from the id recyclerView3.
      id = R.id.recyclerView3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.indexText;
      XLTextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // detailText comes from tvItem, and nameText from tvNickname below.
      id = R.id.tvItem;
      XLTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      XLTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root cast throws ClassCastException for any
      // other root type.
      return new LikeItemBinding((ConstraintLayout) rootView, ivDel, playIcon, recyclerView, indexText, detailText, nameText);
    }
    // Reports one id, the first missing in lookup order, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
