/*
 * Inflates or wraps one plan_item view tree and exposes six of its children as final fields. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and hands them, with the root, to the constructor. A null lookup stops bind at that
 * id and throws, so a binding returned by bind has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SuYuanTextView;
import com.solnevik.sleep.widgets.textview.BottomLineTextView;

/**
 * The views of R.layout.plan_item: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class PlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGet;

  /**
   * Filled from R.id.recyclerView2; the field name and the layout id differ, so renaming the id in
   * the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final BottomLineTextView tvContent;

  /**
   * Filled from R.id.view_7970, an id whose name does not match this field.
   */
  @NonNull
  public final SuYuanTextView tvTitle;

  @NonNull
  public final LinearLayoutCompat viewLocked;

  public PlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGet, @NonNull RecyclerView rvReward, @NonNull TextView tvCompleteCount, @NonNull BottomLineTextView tvContent, @NonNull SuYuanTextView tvTitle, @NonNull LinearLayoutCompat viewLocked) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.rvReward = rvReward;
    this.tvCompleteCount = tvCompleteCount;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLocked = viewLocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply the root's LayoutParams while the call
    // still returns the layout's own root rather than parent. The root is then added by hand.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view. For example, if btnGet and recyclerView2 resolve but tvCompleteCount does not,
    // the message ends with the resource name of R.id.tvCompleteCount.
    missingId: {
      id = R.id.btnGet;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.tvCompleteCount;
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      BottomLineTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_7970;
      SuYuanTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLocked;
      LinearLayoutCompat viewLocked = ViewBindings.findChildViewById(rootView, id);
      if (viewLocked == null) {
        break missingId;
      }

      // The cast runs only after all six children are found. It throws ClassCastException when the
      // root passed in is not a ConstraintLayout.
      return new PlanItemBinding((ConstraintLayout) rootView, btnGet, rvReward, tvCompleteCount, tvContent, tvTitle, viewLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
