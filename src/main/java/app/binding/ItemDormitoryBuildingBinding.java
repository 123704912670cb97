/*
 * Builds the binding for R.layout.item_dormitory_building. inflate loads the layout and passes its
 * root to bind. bind finds nine children by id, including a DormitoryActiveView, an SVGAvatarView,
 * a RecyclerView and six TextViews, and throws naming the first one missing. The constructor is
 * private, so every instance comes from bind with all nine views present. The binding only holds
 * references; it sets no adapter, text or listener.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.DormitoryActiveView;
import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * The views of R.layout.item_dormitory_building that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ItemDormitoryBuildingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DormitoryActiveView activeView;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final SVGAvatarView ivItem;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sleepTimeText;

  @NonNull
  public final TextView tvNeedPwd;

  @NonNull
  public final TextView userNumText;

  /**
   * Private, so callers must use inflate or bind. Neither can yield a binding with a view missing.
   */
  private ItemDormitoryBuildingBinding(@NonNull ConstraintLayout rootView, @NonNull DormitoryActiveView activeView, @NonNull TextView announcementText, @NonNull TextView btnJoin, @NonNull SVGAvatarView ivItem, @NonNull TextView nameText, @NonNull RecyclerView recyclerView, @NonNull TextView sleepTimeText, @NonNull TextView tvNeedPwd, @NonNull TextView userNumText) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.announcementText = announcementText;
    this.btnJoin = btnJoin;
    this.ivItem = ivItem;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.sleepTimeText = sleepTimeText;
    this.tvNeedPwd = tvNeedPwd;
    this.userNumText = userNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDormitoryBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDormitoryBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so parent only supplies layout params. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dormitory_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDormitoryBuildingBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the listed order inside one labelled block. Any miss breaks out with
    // id holding that lookup's id, and success returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.activeView;
      // Cast to DormitoryActiveView at this assignment. A view of another class under this id
      // throws ClassCastException rather than taking the missing-id path.
      DormitoryActiveView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.announcementText;
      TextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      // R.id.ivItem is one id constant shared with other layouts, for example as an ImageView in
      // ItemClothesBinding. The search runs under this rootView only, so here it must resolve to
      // an SVGAvatarView.
      id = R.id.ivItem;
      SVGAvatarView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the reference is taken. Adapter and layout manager are left to the caller.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sleepTimeText;
      TextView sleepTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeText == null) {
        break missingId;
      }

      id = R.id.tvNeedPwd;
      TextView tvNeedPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPwd == null) {
        break missingId;
      }

      id = R.id.userNumText;
      TextView userNumText = ViewBindings.findChildViewById(rootView, id);
      if (userNumText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemDormitoryBuildingBinding((ConstraintLayout) rootView, activeView, announcementText, btnJoin, ivItem, nameText, recyclerView, sleepTimeText, tvNeedPwd, userNumText);
    }
    // The message carries the id's package:id/name form, for example ending in id/tvNeedPwd when
    // that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
