/*
 * Gives typed access to the add-to-like dialog's edit field, RecyclerView and two text views.
 * inflate creates the layout and passes its root to bind. Because the constructor is private, bind
 * is the only way to get an instance. bind checks etName, rvItem, tvCount and tvTitle in that
 * order and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.dialog_add_to_like that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DialogAddToLikeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an EditText or subclass at etName. Another class fails the assignment in bind.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind constructs instances, and only after all four views are confirmed
   * non-null.
   */
  private DialogAddToLikeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName, @NonNull RecyclerView rvItem, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.rvItem = rvItem;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created detached and its layout_ attributes are not applied
   * as params.
   */
  @NonNull
  public static DialogAddToLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params only. The actual attach follows when attachToParent is
    // set, and it calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_add_to_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each block records its id before the search, so a break carries the id that failed. For
   * example, if etName is present but rvItem is not, tvCount and tvTitle are skipped and the
   * message names rvItem.
   */
  @NonNull
  public static DialogAddToLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddToLikeBinding((ConstraintLayout) rootView, etName, rvItem, tvCount, tvTitle);
    }
    // Reached only on a break. getResourceName gives the readable package:id/entry form of the
    // recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
