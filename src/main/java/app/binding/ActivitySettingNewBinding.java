package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.dressup.FigureView;
import com.solnevik.sleep.widgets.textview.CatPawTextView;
import com.solnevik.sleep.widgets.textview.GoldTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

/**
 * The views of activity_setting_new that SettingNewActivity looks up in its own createBinding and
 * hands to this constructor, in that order.
 */
public final class ActivitySettingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull public final BuildingRecyclerView rv1;
  @NonNull public final BuildingRecyclerView rv2;
  @NonNull public final BuildingRecyclerView rv3;
  @NonNull public final FrameLayout btnOpenVip;
  @NonNull public final ImageView ivVip;
  @NonNull public final CatPawTextView catPawTextView;
  @NonNull public final FigureView figureView;
  @NonNull public final GoldTextView goldTextView;
  @NonNull public final ImageView ivBack;
  @NonNull public final ImageView ivChat;
  @NonNull public final ImageView ivMyClothing;
  @NonNull public final ImageView ivStore;
  @NonNull public final ImageView ivVipIcon;
  @NonNull public final ImageView flHead;
  @NonNull public final XLTextView tvDonateNum;
  @NonNull public final TextView tvTips;
  @NonNull public final XLTextView tvVipHint;

  public ActivitySettingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildingRecyclerView rv1, @NonNull BuildingRecyclerView rv2,
      @NonNull BuildingRecyclerView rv3, @NonNull FrameLayout btnOpenVip, @NonNull ImageView ivVip,
      @NonNull CatPawTextView catPawTextView, @NonNull FigureView figureView,
      @NonNull GoldTextView goldTextView, @NonNull ImageView ivBack, @NonNull ImageView ivChat,
      @NonNull ImageView ivMyClothing, @NonNull ImageView ivStore, @NonNull ImageView ivVipIcon,
      @NonNull ImageView flHead, @NonNull XLTextView tvDonateNum, @NonNull TextView tvTips,
      @NonNull XLTextView tvVipHint) {
    this.rootView = rootView;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.btnOpenVip = btnOpenVip;
    this.ivVip = ivVip;
    this.catPawTextView = catPawTextView;
    this.figureView = figureView;
    this.goldTextView = goldTextView;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivMyClothing = ivMyClothing;
    this.ivStore = ivStore;
    this.ivVipIcon = ivVipIcon;
    this.flHead = flHead;
    this.tvDonateNum = tvDonateNum;
    this.tvTips = tvTips;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
