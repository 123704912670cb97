/*
 * Holds typed references to the views of the activity_white_noise_new layout. inflate builds the
 * tree and calls bind, which finds fifteen children by id in a fixed order and passes them, with
 * the root cast to ConstraintLayout, to the private constructor. The first missing view ends the
 * search with a NullPointerException naming its id. The constructor is private, so every instance
 * comes from bind with all of its views found.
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
 * The views of R.layout.activity_white_noise_new that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityWhiteNoiseNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnAddUserCreate;

  @NonNull
  public final TextView btnOpenPlaying;

  @NonNull
  public final ImageView btnPlayState;

  @NonNull
  public final TextView btnRandom;

  @NonNull
  public final ConstraintLayout itemWrapper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Here titleBar is a plain ConstraintLayout, not the TitleBar widget that ActivityTargetBinding
   * holds under the same name. Code moved between the two must not expect that widget's methods.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  /**
   * Stores each found view in its field. The argument order must match the order bind passes them,
   * since all five layout-typed slots share one type and a swap would still compile.
   */
  private ActivityWhiteNoiseNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomBar, @NonNull TextView btnAddUserCreate, @NonNull TextView btnOpenPlaying, @NonNull ImageView btnPlayState, @NonNull TextView btnRandom, @NonNull ConstraintLayout itemWrapper, @NonNull ImageView ivBack, @NonNull ImageView ivItem, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 pager, @NonNull RecyclerView rvItem, @NonNull ConstraintLayout titleBar, @NonNull ConstraintLayout topBar, @NonNull TextView tvHint, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnAddUserCreate = btnAddUserCreate;
    this.btnOpenPlaying = btnOpenPlaying;
    this.btnPlayState = btnPlayState;
    this.btnRandom = btnRandom;
    this.itemWrapper = itemWrapper;
    this.ivBack = ivBack;
    this.ivItem = ivItem;
    this.magicIndicator = magicIndicator;
    this.pager = pager;
    this.rvItem = rvItem;
    this.titleBar = titleBar;
    this.topBar = topBar;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteNoiseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteNoiseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root instead of the parent, so bind always
    // searches the right tree.
    View root = inflater.inflate(R.layout.activity_white_noise_new, parent, false);
    // Callers that pass true must also pass a parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteNoiseNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break id still holds the id of the missing view.
    int id;
    missingId: {
      // Order matters only for the message: the first null lookup is reported and later ones are
      // skipped. For example, if both pager and tvName are absent, the error names pager.
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnAddUserCreate;
      TextView btnAddUserCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUserCreate == null) {
        break missingId;
      }

      id = R.id.btnOpenPlaying;
      TextView btnOpenPlaying = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPlaying == null) {
        break missingId;
      }

      id = R.id.btnPlayState;
      ImageView btnPlayState = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayState == null) {
        break missingId;
      }

      id = R.id.btnRandom;
      TextView btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.itemWrapper;
      ConstraintLayout itemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemWrapper == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      // Declared as ConstraintLayout, so a view with this id of another class fails the implicit
      // cast with ClassCastException.
      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All fifteen children were found. The root itself must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ActivityWhiteNoiseNewBinding((ConstraintLayout) rootView, bottomBar, btnAddUserCreate, btnOpenPlaying, btnPlayState, btnRandom, itemWrapper, ivBack, ivItem, magicIndicator, pager, rvItem, titleBar, topBar, tvHint, tvName);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
