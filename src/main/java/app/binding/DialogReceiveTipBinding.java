/*
 * Gives typed access to the five child views of the dialog_receive_tip layout. The inflate methods
 * produce the root and bind it; bind looks each child up in field order and either builds the
 * binding or throws NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.dialog_receive_tip: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class DialogReceiveTipBinding implements ViewBinding {
  /**
   * Set from the cast of the root passed to bind, not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuildingRecyclerView brvContent;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView viewRightTip;

  /**
   * Public and unchecked: it stores whatever views it is given, so only instances made through
   * bind are known to match the layout.
   */
  public DialogReceiveTipBinding(@NonNull ConstraintLayout rootView, @NonNull BuildingRecyclerView brvContent, @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight, @NonNull ImageView ivClose, @NonNull TextView viewRightTip) {
    this.rootView = rootView;
    this.brvContent = brvContent;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.viewRightTip = viewRightTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; attaching, when
    // asked, is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_receive_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveTipBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to the failing lookup, skipping the
    // return.
    missingId: {
      id = R.id.brvContent;
      BuildingRecyclerView brvContent = ViewBindings.findChildViewById(rootView, id);
      if (brvContent == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      XLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewRightTip;
      TextView viewRightTip = ViewBindings.findChildViewById(rootView, id);
      if (viewRightTip == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root cast can still throw
      // ClassCastException.
      return new DialogReceiveTipBinding((ConstraintLayout) rootView, brvContent, btnLeft, btnRight, ivClose, viewRightTip);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
