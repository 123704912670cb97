package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import r1.a_2;
import com.solnevik.sleep.widgets.TomatoProgressView;
import com.solnevik.sleep.widgets.textview.XLAdaptTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.fragment_tomato_focus: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FragmentTomatoFocusBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClock;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final XLTextView btnRest;

  @NonNull
  public final XLTextView btnSkipRest;

  @NonNull
  public final LinearLayoutCompat btnStart;

  @NonNull
  public final TomatoProgressView tomatoView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final XLTextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final XLAdaptTextView tvTitle;

  public FragmentTomatoFocusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClock, @NonNull FrameLayout btnContainer, @NonNull Button btnNext, @NonNull XLTextView btnRest, @NonNull XLTextView btnSkipRest, @NonNull LinearLayoutCompat btnStart, @NonNull TomatoProgressView tomatoView, @NonNull TextView tvStatus, @NonNull XLTextView tvText, @NonNull TextView tvTime, @NonNull XLAdaptTextView tvTitle) {
    this.rootView = rootView;
    this.btnClock = btnClock;
    this.btnContainer = btnContainer;
    this.btnNext = btnNext;
    this.btnRest = btnRest;
    this.btnSkipRest = btnSkipRest;
    this.btnStart = btnStart;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomatoFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tomato_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomatoFocusBinding bind(@NonNull View rootView) {
    int id;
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
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRest;
      XLTextView btnRest = ViewBindings.findChildViewById(rootView, id);
      if (btnRest == null) {
        break missingId;
      }

      id = R.id.btnSkipRest;
      XLTextView btnSkipRest = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipRest == null) {
        break missingId;
      }

      id = R.id.btnStart;
      LinearLayoutCompat btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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
      XLTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_7970;
      XLAdaptTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTomatoFocusBinding((ConstraintLayout) rootView, btnClock, btnContainer, btnNext, btnRest, btnSkipRest, btnStart, tomatoView, tvStatus, tvText, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
