/*
 * Wraps one inflated layout as twelve typed child fields plus the root. Views can come in through
 * two paths. On the first, inflate or bind look up each child by id in a fixed order, including
 * container, and pass them to the private constructor. On the second, a caller builds the views
 * itself and uses the public constructor, which reuses the root as container. Which path built the
 * binding therefore decides whether container and getRoot are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.TomatoProgressView;

/**
 * The views of R.layout.fragment_tomato_focus that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class FragmentTomatoFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClock;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnRest;

  @NonNull
  public final TextView btnSkipRest;

  @NonNull
  public final LinearLayoutCompat btnStart;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TomatoProgressView tomatoView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /** The binding as TomatoFocusFragment builds it by hand: the root holds the content, so it stands for container. */
  public FragmentTomatoFocusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClock, @NonNull FrameLayout btnContainer, @NonNull TextView btnNext, @NonNull TextView btnRest, @NonNull TextView btnSkipRest, @NonNull LinearLayoutCompat btnStart, @NonNull TomatoProgressView tomatoView, @NonNull TextView tvStatus, @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    // The root is passed twice, once as rootView and once in the container slot, so on this path
    // container == getRoot().
    this(rootView, btnClock, btnContainer, btnNext, btnRest, btnSkipRest, btnStart, rootView, tomatoView, tvStatus, tvText, tvTime, tvTitle);
  }

  /**
   * Private so that only bind can supply a container separate from the root. Callers outside this
   * class get the root as container.
   */
  private FragmentTomatoFocusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClock, @NonNull FrameLayout btnContainer, @NonNull TextView btnNext, @NonNull TextView btnRest, @NonNull TextView btnSkipRest, @NonNull LinearLayoutCompat btnStart, @NonNull ConstraintLayout container, @NonNull TomatoProgressView tomatoView, @NonNull TextView tvStatus, @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClock = btnClock;
    this.btnContainer = btnContainer;
    this.btnNext = btnNext;
    this.btnRest = btnRest;
    this.btnSkipRest = btnSkipRest;
    this.btnStart = btnStart;
    // Set from whichever view the calling path chose. After bind it is the child with id
    // container, and after the public constructor it is the root.
    this.container = container;
    this.tomatoView = tomatoView;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomatoFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomatoFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching depends on the flag below.
    View root = inflater.inflate(R.layout.fragment_tomato_focus, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomatoFocusBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order written. On the first null lookup the code breaks out
    // with id set to that view's id.
    missingId: {
      id = R.id.btnClock;
      ImageView btnClock = ViewBindings.findChildViewById(rootView, id);
      if (btnClock == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRest;
      TextView btnRest = ViewBindings.findChildViewById(rootView, id);
      if (btnRest == null) {
        break missingId;
      }

      id = R.id.btnSkipRest;
      TextView btnSkipRest = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipRest == null) {
        break missingId;
      }

      id = R.id.btnStart;
      // btnStart is a layout, not a text view, so a plain button under this id would not match the
      // field type.
      LinearLayoutCompat btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.container;
      // This is a child found by id. It is a different view from the root, unlike the container
      // that the public constructor sets.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tomatoView;
      TomatoProgressView tomatoView = ViewBindings.findChildViewById(rootView, id);
      if (tomatoView == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Uses the private constructor so that the container found above is kept. The cast throws if
      // the root is not a ConstraintLayout.
      return new FragmentTomatoFocusBinding((ConstraintLayout) rootView, btnClock, btnContainer, btnNext, btnRest, btnSkipRest, btnStart, container, tomatoView, tvStatus, tvText, tvTime, tvTitle);
    }
    // Reached only after a break, so id names the first missing view. For example, if everything
    // up to tvStatus is found and tvText is missing, the message names tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
