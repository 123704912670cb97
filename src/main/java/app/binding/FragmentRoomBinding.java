/*
 * After inflating the layout, the code passes its root to bind, which checks three required
 * children in order and builds the binding from them. Besides the looked-up views, the constructor
 * fills one more field by pointing it at the room view, so that field needs no lookup of its own.
 * bind also works on a root that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.hostel.RoomView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.fragment_room: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FragmentRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnRemoveAll;

  @NonNull
  public final RoomView roomView;

  /** The room view, which holds the lodger views, under the name the lodger removal uses. */
  public final RoomView lodgerContainer;

  /**
   * Typed as a plain View, so any view under that id satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  public FragmentRoomBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnRemoveAll, @NonNull RoomView roomView, @NonNull View bgView) {
    this.rootView = rootView;
    this.btnRemoveAll = btnRemoveAll;
    this.roomView = roomView;
    // Both fields point at the same object, so whatever is done through lodgerContainer acts on
    // roomView too.
    this.lodgerContainer = roomView;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; the parent here only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each break keeps id on the lookup that failed, and the lines after the block use it for the
    // message.
    missingId: {
      id = R.id.btnRemoveAll;
      XLTextView btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.roomView;
      RoomView roomView = ViewBindings.findChildViewById(rootView, id);
      if (roomView == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRoomBinding((ConstraintLayout) rootView, btnRemoveAll, roomView, bgView);
    }
    // Only a break reaches this point, so id here is always the first required id without a view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
