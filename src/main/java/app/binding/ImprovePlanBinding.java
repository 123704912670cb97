/*
 * Binds the improve plan screen: back and graduate images, a RecyclerView and a nested
 * ConstraintLayout container, all under a ConstraintLayout root. The two inflate methods create
 * the view tree and pass it to bind. bind looks up the four children in order and throws naming
 * the first missing id, so the fields of a returned holder are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.improve_plan: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ImprovePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGraduate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * container is a second ConstraintLayout inside the root, bound to id container2. It is a
   * different view from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  public ImprovePlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivGraduate, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGraduate = ivGraduate;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImprovePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImprovePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.improve_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImprovePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGraduate;
      ImageView ivGraduate = ViewBindings.findChildViewById(rootView, id);
      if (ivGraduate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the error below can report which one failed.
      id = R.id.container2;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ImprovePlanBinding((ConstraintLayout) rootView, ivBack, ivGraduate, recyclerView, container);
    }
    // For example, if recyclerView is missing, the third break fires and the message carries the
    // recyclerView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
