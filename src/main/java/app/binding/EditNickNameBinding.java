/*
 * Gives callers typed access to the two text buttons and the EditText of the edit nick name
 * layout. The inflate overloads create the tree and pass its root to bind, which checks the three
 * ids in order before casting the root and building the binding.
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
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.edit_nick_name that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class EditNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final EditText nickName;

  /**
   * Private, so instances only come from bind and each has passed all three null checks.
   */
  private EditNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull EditText nickName) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; when attachToParent is true the root is added to the parent next, and
    // that parent must then be non-null.
    View root = inflater.inflate(R.layout.edit_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNickNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.nickName;
      // The typed assignment casts to EditText; a plain TextView under nickName throws
      // ClassCastException here, not the missing-view exception.
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      return new EditNickNameBinding((ConstraintLayout) rootView, btnLeft, btnRight, nickName);
    }
    // The message names the first failed id, for example btnRight when btnLeft was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
