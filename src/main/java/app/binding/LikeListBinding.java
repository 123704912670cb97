/*
 * Binds R.layout.like_list, whose ConstraintLayout root holds a MagicIndicator, a RecyclerView and
 * a SmartRefreshLayout. inflate builds the tree detached and optionally attaches it, then bind
 * finds the three children by id. The private constructor means every binding comes through bind
 * with all three present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of R.layout.like_list that the callers use, found by id in bind, which fails on the first one
 * missing.
 */
public final class LikeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LikeListBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when a parent is given, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.like_list, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeListBinding bind(@NonNull View rootView) {
    int id;
    // The order is magicIndicator, recyclerView, refreshLayout. A null at any step breaks out with
    // id set to that step's id, so the error names it. For example, if the RecyclerView is
    // missing, the indicator was found and id is R.id.recyclerView.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      // The root must be a ConstraintLayout; the cast runs only after the three lookups pass.
      return new LikeListBinding((ConstraintLayout) rootView, magicIndicator, recyclerView, refreshLayout);
    }
    // getResourceName makes the numeric id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
