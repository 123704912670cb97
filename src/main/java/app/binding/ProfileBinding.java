/*
 * Collects the views of one screen into a single object: containers, a list and an image grid, two
 * avatars, nine icons, an input field, a group of text labels and two button rows. Every view is
 * passed to the constructor and stored in a final field, so the set of views is fixed once built.
 * Nothing is inflated or looked up here; whoever creates the object must already have found each
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.view.NineGridView;

import androidx.viewbinding.ViewBinding;

/* The type Profile binding. */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SVGAvatarView avatar;

  /**
   * The two button rows are the last two constructor arguments, after summaryText.
   */
  @NonNull
  public final LinearLayoutCompat buttonRowOne;

  @NonNull
  public final LinearLayoutCompat buttonRowTwo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final XLTextView countText;

  @NonNull
  public final EditText editText;

  /**
   * The nine icon fields reach the constructor in two runs. The first through fourth icons come
   * first, then coordinatorLayout and editText, then the fifth through ninth icons.
   */
  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final XLTextView followText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final NineGridView imageGrid;

  /**
   * This is a plain TextView, unlike the other text fields, so XLTextView-specific methods are not
   * available on it.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final XLTextView nameText;

  @NonNull
  public final XLTextView likeText;

  @NonNull
  public final XLTextView levelText;

  @NonNull
  public final XLTextView moreText;

  /**
   * A second SVGAvatarView, separate from avatar; the constructor takes it right after
   * headerLayout.
   */
  @NonNull
  public final SVGAvatarView secondAvatar;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final ShapeLinearLayout shapeLayout;

  @NonNull
  public final XLTextView shareText;

  /**
   * A standard RecyclerView, not the BuildingRecyclerView used by several other bindings in this
   * package.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XLTextView replyText;

  @NonNull
  public final XLTextView summaryText;

  /**
   * A view from the SVGA player library, kept next to the avatar views but passed as its own
   * argument.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final XLTextView statusText;

  @NonNull
  public final XLTextView tagText;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final XLTextView timeText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes 38 views in a fixed order that differs from the order of the field declarations. Many
   * neighbouring arguments share a type, such as the ImageView icons and the XLTextView texts.
   * Swapping two of them still compiles and silently binds the wrong view to a field. For example,
   * fifthIcon comes right after editText, not after fourthIcon.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppBarLayout appBar,
      @NonNull ShapeLinearLayout shapeLayout, @NonNull SVGAvatarView avatar,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText editText,
      @NonNull ImageView fifthIcon, @NonNull ImageView sixthIcon, @NonNull ImageView seventhIcon,
      @NonNull ImageView eighthIcon, @NonNull ImageView ninthIcon,
      @NonNull NineGridView imageGrid, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SVGAImageView svgaImage,
      @NonNull ConstraintLayout headerLayout, @NonNull SVGAvatarView secondAvatar,
      @NonNull XLTextView nameText, @NonNull XLTextView levelText,
      @NonNull XLTextView statusText, @NonNull XLTextView followText, @NonNull TextView labelText,
      @NonNull XLTextView countText, @NonNull XLTextView likeText, @NonNull XLTextView shareText,
      @NonNull XLTextView replyText, @NonNull XLTextView moreText, @NonNull XLTextView tagText,
      @NonNull XLTextView timeText, @NonNull XLTextView summaryText,
      @NonNull LinearLayoutCompat buttonRowOne, @NonNull LinearLayoutCompat buttonRowTwo) {
    // Each assignment stores its argument unchanged; unlike the alias fields in other bindings
    // here, no field is copied from another.
    this.rootView = rootView;
    this.container = container;
    this.appBar = appBar;
    this.shapeLayout = shapeLayout;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.coordinatorLayout = coordinatorLayout;
    this.editText = editText;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.imageGrid = imageGrid;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.svgaImage = svgaImage;
    this.headerLayout = headerLayout;
    this.secondAvatar = secondAvatar;
    this.nameText = nameText;
    this.levelText = levelText;
    this.statusText = statusText;
    this.followText = followText;
    this.labelText = labelText;
    this.countText = countText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.replyText = replyText;
    this.moreText = moreText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.summaryText = summaryText;
    this.buttonRowOne = buttonRowOne;
    this.buttonRowTwo = buttonRowTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
