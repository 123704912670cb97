/*
 * Gives typed access to the chat screen's header (back, title, more), its pull-to-refresh list,
 * the message input with send button, and a keyboard placeholder view, under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind finds the eight children one
 * by one and hands them to the private constructor, so a returned binding holds all eight in final
 * fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.chat (the slip-paper chat, ChatActivity) that the callers use, found by id
 * in bind, which fails on the first one missing.
 */
public final class ChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final View keyboardPlaceholder;

  /**
   * Private: the only path to an instance is bind, which has already checked each argument for
   * null.
   */
  private ChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView btnMore, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull EditText etMsg, @NonNull TextView btnSend, @NonNull View keyboardPlaceholder) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.btnMore = btnMore;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.etMsg = etMsg;
    this.btnSend = btnSend;
    this.keyboardPlaceholder = keyboardPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root is not added twice; with attachToParent true the addView
    // below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order and stop at the first null; e.g. if only etMsg is
    // missing, five views are found first, then the break leaves id at R.id.etMsg.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The type is checked only by the cast at this assignment, so a view of another class under
      // refreshLayout throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.keyboardPlaceholder;
      // Typed as plain View, so any view class under keyboardPlaceholder is accepted.
      View keyboardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlaceholder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatBinding((ConstraintLayout) rootView, ivBack, tvTitle, btnMore, refreshLayout, recyclerView, etMsg, btnSend, keyboardPlaceholder);
    }
    // Only reached by a break; the resource name makes the exception say which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
