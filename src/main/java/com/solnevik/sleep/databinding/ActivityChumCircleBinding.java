/*
 * Binds layout activity_chum_circle, holding its ConstraintLayout root and nine child views,
 * including an EditText, a RecyclerView inside a SmartRefreshLayout and a plain View placeholder.
 * The inflate overloads inflate the root detached, attach it to a parent only when asked, and pass
 * it to bind. bind looks the children up by id and constructs an instance only when all nine are
 * present. Otherwise it throws NullPointerException naming the first id not found.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

public final class ActivityChumCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final ImageView ivBack;

  /** Grown to the soft keyboard's height so the input bar stays above it. */
  @NonNull
  public final View keyboardPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SmartRefreshLayout from the scwang refresh library; the layout's view with this id
   * must be that class, or the cast in bind throws.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * keyboardPlaceholder comes last here although its field is declared earlier; bind passes it
   * last to match this order.
   */
  private ActivityChumCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull FrameLayout bottomPanel,
      @NonNull ImageView btnSend, @NonNull EditText etMsg, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout titleBar, @NonNull View keyboardPlaceholder) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomPanel = bottomPanel;
    this.btnSend = btnSend;
    this.etMsg = etMsg;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.keyboardPlaceholder = keyboardPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChumCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChumCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself, not the parent, is returned for bind. Asking to
    // attach while parent is null throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_chum_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChumCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After a break, id is the id of the lookup that returned null. For example, if every view up
    // to titleBar is found but keyboardPlaceholder is absent, the message names
    // keyboardPlaceholder.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      FrameLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.keyboardPlaceholder;
      // Looked up as a plain View, so any view class carrying this id satisfies it. Because it is
      // checked last, it is reported only when all eight other views were found.
      View keyboardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlaceholder == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the cast requires a ConstraintLayout root or
      // throws ClassCastException.
      return new ActivityChumCircleBinding((ConstraintLayout) rootView, bottomBar, bottomPanel,
          btnSend, etMsg, ivBack, recyclerView, refreshLayout, titleBar, keyboardPlaceholder);
    }
    // Converts the failed id to its resource name for the message, throwing
    // Resources.NotFoundException if these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
