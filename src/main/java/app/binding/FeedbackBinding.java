/*
 * Gives callers typed access to eleven children of the feedback layout: an avatar, an image, a
 * RecyclerView, two ShapeBottomLineTextViews and six XLTextViews. The inflate overloads create the
 * tree and pass its root to bind, which resolves the ids in a fixed order and builds the binding
 * only after all eleven are found. One field, content, is read from an id with another name. The
 * constructor is public, so a caller can also build a binding from its own views without any
 * lookup.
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
import com.solnevik.sleep.widgets.SVGAvatarView;
import com.solnevik.sleep.widgets.textview.ShapeBottomLineTextView;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.feedback: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAvatarView avatarView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView topLabels;

  @NonNull
  public final ShapeBottomLineTextView shapeLeft;

  @NonNull
  public final ShapeBottomLineTextView shapeRight;

  @NonNull
  public final XLTextView startTime;

  @NonNull
  public final XLTextView endTime;

  @NonNull
  public final XLTextView nowStartTime;

  @NonNull
  public final XLTextView nowEndTime;

  @NonNull
  public final XLTextView content;

  @NonNull
  public final XLTextView nickname;

  /**
   * Arguments follow the lookup order in bind; since six share the type XLTextView, swapping two
   * of them here would compile and silently put views in the wrong fields.
   */
  public FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAvatarView avatarView, @NonNull ImageView ivVip, @NonNull RecyclerView topLabels, @NonNull ShapeBottomLineTextView shapeLeft, @NonNull ShapeBottomLineTextView shapeRight, @NonNull XLTextView startTime, @NonNull XLTextView endTime, @NonNull XLTextView nowStartTime, @NonNull XLTextView nowEndTime, @NonNull XLTextView content, @NonNull XLTextView nickname) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivVip = ivVip;
    this.topLabels = topLabels;
    this.shapeLeft = shapeLeft;
    this.shapeRight = shapeRight;
    this.startTime = startTime;
    this.endTime = endTime;
    this.nowStartTime = nowStartTime;
    this.nowEndTime = nowEndTime;
    this.content = content;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is added to it next only if
    // attachToParent is true, and a non-null parent is needed then.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      // The typed assignment casts to SVGAvatarView, so a view of another class under avatarView
      // throws ClassCastException here rather than the missing-view exception.
      SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.topLabels;
      RecyclerView topLabels = ViewBindings.findChildViewById(rootView, id);
      if (topLabels == null) {
        break missingId;
      }

      id = R.id.shapeLeft;
      ShapeBottomLineTextView shapeLeft = ViewBindings.findChildViewById(rootView, id);
      if (shapeLeft == null) {
        break missingId;
      }

      id = R.id.shapeRight;
      ShapeBottomLineTextView shapeRight = ViewBindings.findChildViewById(rootView, id);
      if (shapeRight == null) {
        break missingId;
      }

      // The four time text views are resolved in the order startTime, endTime, nowStartTime,
      // nowEndTime, which is also the order in which a missing one is reported.
      id = R.id.startTime;
      XLTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.endTime;
      XLTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.nowStartTime;
      XLTextView nowStartTime = ViewBindings.findChildViewById(rootView, id);
      if (nowStartTime == null) {
        break missingId;
      }

      id = R.id.nowEndTime;
      XLTextView nowEndTime = ViewBindings.findChildViewById(rootView, id);
      if (nowEndTime == null) {
        break missingId;
      }

      // content is read from the id tvContent2; a rename of that id in the layout must be mirrored
      // here.
      id = R.id.tvContent2;
      XLTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nickname;
      XLTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout is noticed only when every child exists.
      return new FeedbackBinding((ConstraintLayout) rootView, avatarView, ivVip, topLabels, shapeLeft, shapeRight, startTime, endTime, nowStartTime, nowEndTime, content, nickname);
    }
    // id holds the first failed lookup, so with both tvContent2 and nickname absent the message
    // names tvContent2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
