/*
 * Binds seven looked-up children of the cat_info_dialog layout under a ConstraintLayout root and
 * exposes them through eight fields. bind finds each child by id and stops at the first one
 * missing. It then passes the single ViewPager2 found under id pager into both pager and
 * viewPager. inflate only builds the tree and delegates to bind, so both paths give the same
 * shared-instance result.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of R.layout.cat_info_dialog that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class CatInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBottom;

  /**
   * MagicIndicator comes from an outside library. bind throws ClassCastException if the view with
   * this id is of another class.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Found by id pager. A missing pager ends bind before either RecyclerView is checked.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTitle;

  /**
   * Same instance as pager, not a second view: no lookup exists for it, so an adapter or a page
   * change set through one field is seen through the other.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and called only from bind, so the two pager parameters receive the same object.
   */
  private CatInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBottom, @NonNull MagicIndicator indicator, @NonNull ImageView ivArrow, @NonNull ImageView ivInfo, @NonNull ViewPager2 pager, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.ivInfo = ivInfo;
    this.pager = pager;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only on request, so bind receives the
    // layout's own root either way.
    View root = inflater.inflate(R.layout.cat_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBottom;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvTitle;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // the cats' pager, also under the name the cat menu reads it by
      return new CatInfoDialogBinding((ConstraintLayout) rootView, btnBottom, indicator, ivArrow, ivInfo, pager, rvContent, rvTitle, pager);
    }
    // Because no lookup exists for viewPager, this message names one of the seven looked-up ids
    // and never a viewPager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
