/*
 * Gives typed access to the focus title dialog's add text view, title edit field, three image
 * views and a RecyclerView. inflate creates the layout and passes its root to bind. bind checks
 * six ids in order and, through the private constructor, is the only way to obtain a holder. The
 * first id it cannot find becomes the message of a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * The views of R.layout.dialog_choice_focus_title that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogChoiceFocusTitleBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  /**
   * Must be an EditText at etTitle. Any other class fails the generic assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final EditText etTitle;

  /**
   * ivClose, ivDel and ivIcon are three separate ImageView ids, and bind requires all three.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so the six stored views are always ones that bind found non-null.
   */
  private DialogChoiceFocusTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd, @NonNull EditText etTitle, @NonNull ImageView ivClose, @NonNull ImageView ivDel, @NonNull ImageView ivIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is inflated detached, and its layout_ attributes are not applied.
   */
  @NonNull
  public static DialogChoiceFocusTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceFocusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to make layout params. Attaching is done below, when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choice_focus_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id. For example, if btnAdd and etTitle are found but ivClose
   * is not, ivDel, ivIcon and recyclerView are skipped and the exception names ivClose.
   */
  @NonNull
  public static DialogChoiceFocusTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All six searches succeeded. The holder is built only after the root passes the
      // ConstraintLayout cast.
      return new DialogChoiceFocusTitleBinding((ConstraintLayout) rootView, btnAdd, etTitle, ivClose, ivDel, ivIcon, recyclerView);
    }
    // id holds the id whose search failed, because each block assigns it before looking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
