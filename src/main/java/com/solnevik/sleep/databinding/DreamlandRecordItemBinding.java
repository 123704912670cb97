/*
 * Inflates or wraps the dreamland_record_item layout and keeps typed references to its eight
 * children: four text views, two images, a MagicIndicator and a ViewPager2. inflate produces the
 * tree and passes the root to bind. bind checks each child id in declaration order and builds the
 * binding through the private constructor only when none is missing.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The views of R.layout.dreamland_record_item that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class DreamlandRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView imageWrapper;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Typed with the fully qualified ViewPager2 name, since that class is not imported here.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final TextView weekdayTime;

  @NonNull
  public final TextView yearMonth;

  /**
   * Parameter order must match the call at the end of bind. Four TextView parameters share a type,
   * so a swap would compile and bind the wrong views.
   */
  private DreamlandRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content, @NonNull TextView day, @NonNull ImageView imageWrapper, @NonNull ImageView ivMore, @NonNull MagicIndicator magicIndicator, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull TextView weekdayTime, @NonNull TextView yearMonth) {
    this.rootView = rootView;
    this.content = content;
    this.day = day;
    this.imageWrapper = imageWrapper;
    this.ivMore = ivMore;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.weekdayTime = weekdayTime;
    this.yearMonth = yearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DreamlandRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DreamlandRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies LayoutParams for the root. Attachment is deferred so
    // inflate returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dreamland_record_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DreamlandRecordItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      ImageView imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // A view with this id that is not a MagicIndicator fails the implicit cast with
      // ClassCastException instead of producing the missing-view message.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weekdayTime;
      TextView weekdayTime = ViewBindings.findChildViewById(rootView, id);
      if (weekdayTime == null) {
        break missingId;
      }

      id = R.id.yearMonth;
      TextView yearMonth = ViewBindings.findChildViewById(rootView, id);
      if (yearMonth == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast still requires the layout root to be a
      // ConstraintLayout.
      return new DreamlandRecordItemBinding((ConstraintLayout) rootView, content, day, imageWrapper, ivMore, magicIndicator, viewPager, weekdayTime, yearMonth);
    }
    // getResourceName maps the failed id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
