/*
 * Inflates or wraps one present_vip_dialog view tree and exposes a message text, a present button,
 * a close image and a RecyclerView. The inflate overloads build the tree and pass its root to
 * bind. bind finds each child in a fixed order, throwing on the first missing one, then calls the
 * private constructor. The constructor's parameter order follows bind, not the field declaration
 * order.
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

/**
 * The views of R.layout.present_vip_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class PresentVipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared first but passed last to the constructor. Its position among the fields has no
   * effect; only the constructor's parameter order matters.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnPresent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters run btnPresent, ivClose, recyclerView, tvMessage, matching the positional call in
   * bind. Assignments are by name, so their order inside the body does not matter.
   */
  private PresentVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPresent, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage) {
    this.tvMessage = tvMessage;
    this.rootView = rootView;
    this.btnPresent = btnPresent;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; parent only
    // provides LayoutParams. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.present_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentVipDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if btnPresent resolves but ivClose does not, the
    // exception names R.id.ivClose, and recyclerView and tvMessage are never looked up.
    missingId: {
      id = R.id.btnPresent;
      TextView btnPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnPresent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new PresentVipDialogBinding((ConstraintLayout) rootView, btnPresent, ivClose, recyclerView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
