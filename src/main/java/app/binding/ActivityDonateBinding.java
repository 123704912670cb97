/*
 * Binds R.layout.activity_donate to a holder of twenty-two typed descendant views and its
 * ConstraintLayout root. Each inflate overload inflates the layout without attaching, optionally
 * adds the root to a parent, then calls bind. bind resolves every id in the order of the fields,
 * casting each result to its declared class, and constructs the holder only when none is null. A
 * missing view ends the whole bind with an exception naming it, so callers never see a partly
 * filled object.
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

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.SVGAvatarView;
import me.simple.ui.ImageCheckBox;
import me.simple.building.BuildingRecyclerView;

/**
 * The views of R.layout.activity_donate that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class ActivityDonateBinding implements ViewBinding {
  /**
   * The object handed back by getRoot, equal to the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type; the declared class must match the layout, since the assignment in bind
   * casts to it.
   */
  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnOpen;

  /**
   * cbAlipay, cbWechat, rbPayTypeOne and rbPayTypeTwo all share the ImageCheckBox type, so the
   * compiler cannot tell them apart if arguments get reordered.
   */
  @NonNull
  public final ImageCheckBox cbAlipay;

  @NonNull
  public final ImageCheckBox cbWechat;

  /**
   * Declared as plain View, so any view class in the layout passes the cast in bind, and callers
   * get only View methods without a cast of their own.
   */
  @NonNull
  public final View countdownView;

  @NonNull
  public final BuildingRecyclerView donateRecycler;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed View like countdownView, with the same effect: no class check beyond View, no subclass
   * methods for callers.
   */
  @NonNull
  public final View permanentVipDesc;

  @NonNull
  public final ImageCheckBox rbPayTypeOne;

  @NonNull
  public final ImageCheckBox rbPayTypeTwo;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMicroTime;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSpellPrice;

  @NonNull
  public final ConstraintLayout viewMicroTime;

  @NonNull
  public final ConstraintLayout viewWX;

  @NonNull
  public final ConstraintLayout viewZFB;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipTimeView;

  /**
   * Private and reached only from bind; the argument order must match the parameter order exactly,
   * and with five TextView and three ConstraintLayout parameters in a row a swap would compile and
   * bind the wrong views.
   */
  private ActivityDonateBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ConstraintLayout bottomBar, @NonNull TextView btnOpen, @NonNull ImageCheckBox cbAlipay, @NonNull ImageCheckBox cbWechat, @NonNull View countdownView, @NonNull BuildingRecyclerView donateRecycler, @NonNull ImageView ivBack, @NonNull View permanentVipDesc, @NonNull ImageCheckBox rbPayTypeOne, @NonNull ImageCheckBox rbPayTypeTwo, @NonNull TextView tvDay, @NonNull TextView tvHour, @NonNull TextView tvMicroTime, @NonNull TextView tvMinute, @NonNull TextView tvSpellPrice, @NonNull ConstraintLayout viewMicroTime, @NonNull ConstraintLayout viewWX, @NonNull ConstraintLayout viewZFB, @NonNull TextView nicknameView, @NonNull ImageView vipIcon, @NonNull TextView vipTimeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomBar = bottomBar;
    this.btnOpen = btnOpen;
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.countdownView = countdownView;
    this.donateRecycler = donateRecycler;
    this.ivBack = ivBack;
    this.permanentVipDesc = permanentVipDesc;
    this.rbPayTypeOne = rbPayTypeOne;
    this.rbPayTypeTwo = rbPayTypeTwo;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMicroTime = tvMicroTime;
    this.tvMinute = tvMinute;
    this.tvSpellPrice = tvSpellPrice;
    this.viewMicroTime = viewMicroTime;
    this.viewWX = viewWX;
    this.viewZFB = viewZFB;
    this.nicknameView = nicknameView;
    this.vipIcon = vipIcon;
    this.vipTimeView = vipTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root gets no parent LayoutParams this way; the caller attaches it, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so LayoutParams come from it, then attaches
    // itself; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed check breaks here with id left at the missing view's id,
    // skipping the return.
    missingId: {
      id = R.id.avatarView;
      // findChildViewById returns null when no descendant carries the id; the assignment's cast
      // throws ClassCastException if one does but is not an SVGAvatarView.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.cbAlipay;
      ImageCheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cbWechat;
      ImageCheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.countdownView;
      // The local is plain View, so this step can fail only on absence, never on class.
      View countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.donateRecycler;
      BuildingRecyclerView donateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (donateRecycler == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.permanentVipDesc;
      View permanentVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (permanentVipDesc == null) {
        break missingId;
      }

      id = R.id.rbPayTypeOne;
      ImageCheckBox rbPayTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (rbPayTypeOne == null) {
        break missingId;
      }

      id = R.id.rbPayTypeTwo;
      ImageCheckBox rbPayTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbPayTypeTwo == null) {
        break missingId;
      }

      id = R.id.tvDay;
      // tvDay, tvHour, tvMicroTime and tvMinute are checked in the order of the fields: if tvHour
      // and tvMinute are both absent, the error names tvHour because the block exits at the first
      // null.
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMicroTime;
      TextView tvMicroTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroTime == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSpellPrice;
      TextView tvSpellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellPrice == null) {
        break missingId;
      }

      id = R.id.viewMicroTime;
      ConstraintLayout viewMicroTime = ViewBindings.findChildViewById(rootView, id);
      if (viewMicroTime == null) {
        break missingId;
      }

      id = R.id.viewWX;
      ConstraintLayout viewWX = ViewBindings.findChildViewById(rootView, id);
      if (viewWX == null) {
        break missingId;
      }

      id = R.id.viewZFB;
      ConstraintLayout viewZFB = ViewBindings.findChildViewById(rootView, id);
      if (viewZFB == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vipTimeView;
      TextView vipTimeView = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeView == null) {
        break missingId;
      }

      // Every local is non-null by now; the root cast to ConstraintLayout is the one remaining way
      // bind can fail.
      return new ActivityDonateBinding((ConstraintLayout) rootView, avatarView, bottomBar, btnOpen, cbAlipay, cbWechat, countdownView, donateRecycler, ivBack, permanentVipDesc, rbPayTypeOne, rbPayTypeTwo, tvDay, tvHour, tvMicroTime, tvMinute, tvSpellPrice, viewMicroTime, viewWX, viewZFB, nicknameView, vipIcon, vipTimeView);
    }
    // Turns the int id into a readable resource name; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException whose message carries that name, for example ending in the
    // vipTimeView entry if that was the one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
