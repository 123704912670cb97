/*
 * Binds R.layout.like_choice_item: a ConstraintLayout root with an ImageCheckBox, a RecyclerView
 * and three XLTextView children. inflate builds the tree detached, attaches it by hand if asked,
 * and passes the root to bind. bind looks up each child in field order and throws on the first
 * missing one. Several fields are named differently from the ids they are looked up by, so error
 * messages name the layout id, not the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.like_choice_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class LikeChoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XLTextView indexText;

  @NonNull
  public final XLTextView detailText;

  @NonNull
  public final XLTextView nameText;

  /**
   * The constructor is public, so a caller can build a binding without bind's checks. Nothing here
   * tests the arguments for null.
   */
  public LikeChoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageCheckBox checkBox, @NonNull RecyclerView recyclerView, @NonNull XLTextView indexText, @NonNull XLTextView detailText, @NonNull XLTextView nameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public static LikeChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back this layout's root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.like_choice_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkbox, recyclerView3, indexText, tvItem, tvNickname. If
    // indexText is absent, for example, the first two are found, and the break leaves id as
    // R.id.indexText.
    missingId: {
      // The id is R.id.checkbox in lower case while the field is checkBox.
      id = R.id.checkbox;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The field recyclerView is filled from the id recyclerView3.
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

      // detailText and nameText come from the ids tvItem and tvNickname.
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

      // Built only after all five lookups succeed. The cast throws if the root is not a
      // ConstraintLayout.
      return new LikeChoiceItemBinding((ConstraintLayout) rootView, checkBox, recyclerView, indexText, detailText, nameText);
    }
    // The message carries the resource name of the id held in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
