/*
 * Wraps an inflated main activity layout as typed references to its buttons, icons, badges, donate
 * area and two pagers. inflate creates the tree and always ends in bind. bind requires each child
 * id in turn and builds the binding only when all are present, so callers can use any field
 * without a null check. The first absent id ends the search with an exception naming that id, and
 * the other ids are not reported.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

/**
 * The views of R.layout.main_activity that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Public here as well as returned by getRoot, so callers can reach the root either way; it is
   * the same object bind received.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout donateLayout;

  /**
   * Typed only as View, so any kind of view with this id satisfies the lookup, and callers get no
   * subclass methods through this field.
   */
  @NonNull
  public final View groupNotLogin;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivActivityNotRead;

  @NonNull
  public final ImageView ivBackSleep;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final ImageView ivChumCircleUnRead;

  @NonNull
  public final ImageView ivCloseDonate;

  @NonNull
  public final ImageView ivDonate1;

  @NonNull
  public final ImageView ivDonate2;

  @NonNull
  public final ImageView ivDormitory;

  @NonNull
  public final ImageView ivDormitoryTips;

  @NonNull
  public final ImageView ivDream;

  @NonNull
  public final ImageView ivGoNap;

  @NonNull
  public final ImageView ivGoNapTips;

  @NonNull
  public final ImageView ivHideNotLogin;

  @NonNull
  public final ImageView ivMainLodger;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivWhiteNoise;

  /**
   * pager and viewPager are separate ids and both are required; each is a distinct ViewPager2
   * instance.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView tvNewUserTime;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match bind's
   * call exactly, since several neighbouring parameters share the ImageView type and a swap would
   * still compile.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin, @NonNull ConstraintLayout donateLayout, @NonNull View groupNotLogin, @NonNull ImageView ivActivity, @NonNull ImageView ivActivityNotRead, @NonNull ImageView ivBackSleep, @NonNull ImageView ivChallenge, @NonNull ImageView ivChumCircleUnRead, @NonNull ImageView ivCloseDonate, @NonNull ImageView ivDonate1, @NonNull ImageView ivDonate2, @NonNull ImageView ivDormitory, @NonNull ImageView ivDormitoryTips, @NonNull ImageView ivDream, @NonNull ImageView ivGoNap, @NonNull ImageView ivGoNapTips, @NonNull ImageView ivHideNotLogin, @NonNull ImageView ivMainLodger, @NonNull ImageView ivMenu, @NonNull ImageView ivOpen, @NonNull ImageView ivPackage, @NonNull ImageView ivReport, @NonNull ImageView ivWhiteNoise, @NonNull ViewPager2 pager, @NonNull TextView tvNewUserTime, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.donateLayout = donateLayout;
    this.groupNotLogin = groupNotLogin;
    this.ivActivity = ivActivity;
    this.ivActivityNotRead = ivActivityNotRead;
    this.ivBackSleep = ivBackSleep;
    this.ivChallenge = ivChallenge;
    this.ivChumCircleUnRead = ivChumCircleUnRead;
    this.ivCloseDonate = ivCloseDonate;
    this.ivDonate1 = ivDonate1;
    this.ivDonate2 = ivDonate2;
    this.ivDormitory = ivDormitory;
    this.ivDormitoryTips = ivDormitoryTips;
    this.ivDream = ivDream;
    this.ivGoNap = ivGoNap;
    this.ivGoNapTips = ivGoNapTips;
    this.ivHideNotLogin = ivHideNotLogin;
    this.ivMainLodger = ivMainLodger;
    this.ivMenu = ivMenu;
    this.ivOpen = ivOpen;
    this.ivPackage = ivPackage;
    this.ivReport = ivReport;
    this.ivWhiteNoise = ivWhiteNoise;
    this.pager = pager;
    this.tvNewUserTime = tvNewUserTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout file are not turned into
    // layout params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not the parent. addView below
    // attaches it when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks to the code after this block with id still set to the missing id. The
    // return inside the block is reached only when every lookup succeeds.
    missingId: {
      // Lookups run in this fixed order, so with both ivDream and ivMenu absent the error names
      // ivDream, the earlier one.
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.donateLayout;
      ConstraintLayout donateLayout = ViewBindings.findChildViewById(rootView, id);
      if (donateLayout == null) {
        break missingId;
      }

      // Any view type passes here because the local is a plain View. A typed local would also
      // accept any view, but callers would then cast it without a check.
      id = R.id.groupNotLogin;
      View groupNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupNotLogin == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.ivActivityNotRead;
      ImageView ivActivityNotRead = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityNotRead == null) {
        break missingId;
      }

      id = R.id.ivBackSleep;
      ImageView ivBackSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSleep == null) {
        break missingId;
      }

      id = R.id.ivChallenge;
      ImageView ivChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      id = R.id.ivChumCircleUnRead;
      ImageView ivChumCircleUnRead = ViewBindings.findChildViewById(rootView, id);
      if (ivChumCircleUnRead == null) {
        break missingId;
      }

      id = R.id.ivCloseDonate;
      ImageView ivCloseDonate = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDonate == null) {
        break missingId;
      }

      id = R.id.ivDonate1;
      ImageView ivDonate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDonate1 == null) {
        break missingId;
      }

      id = R.id.ivDonate2;
      ImageView ivDonate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDonate2 == null) {
        break missingId;
      }

      id = R.id.ivDormitory;
      ImageView ivDormitory = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitory == null) {
        break missingId;
      }

      id = R.id.ivDormitoryTips;
      ImageView ivDormitoryTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDormitoryTips == null) {
        break missingId;
      }

      id = R.id.ivDream;
      ImageView ivDream = ViewBindings.findChildViewById(rootView, id);
      if (ivDream == null) {
        break missingId;
      }

      id = R.id.ivGoNap;
      ImageView ivGoNap = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNap == null) {
        break missingId;
      }

      id = R.id.ivGoNapTips;
      ImageView ivGoNapTips = ViewBindings.findChildViewById(rootView, id);
      if (ivGoNapTips == null) {
        break missingId;
      }

      id = R.id.ivHideNotLogin;
      ImageView ivHideNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivHideNotLogin == null) {
        break missingId;
      }

      id = R.id.ivMainLodger;
      ImageView ivMainLodger = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLodger == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivWhiteNoise;
      ImageView ivWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteNoise == null) {
        break missingId;
      }

      // The two pagers are looked up separately. A layout carrying only one of them still fails at
      // the other.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvNewUserTime;
      TextView tvNewUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, or it throws ClassCastException.
      // findChildViewById searches only below the root, so the root's own id is never checked.
      return new MainActivityBinding((ConstraintLayout) rootView, btnLogin, donateLayout, groupNotLogin, ivActivity, ivActivityNotRead, ivBackSleep, ivChallenge, ivChumCircleUnRead, ivCloseDonate, ivDonate1, ivDonate2, ivDormitory, ivDormitoryTips, ivDream, ivGoNap, ivGoNapTips, ivHideNotLogin, ivMainLodger, ivMenu, ivOpen, ivPackage, ivReport, ivWhiteNoise, pager, tvNewUserTime, viewPager);
    }
    // Turns the saved id into its package:type/entry resource name for the message. For example, a
    // missing tvNewUserTime gives a message ending in id/tvNewUserTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
