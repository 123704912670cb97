/*
 * Holds typed references to the views of the speech record layout, so callers reach them without
 * searching the tree again. A caller either inflates the layout with inflate, which hands the new
 * root to bind, or passes an inflated root straight to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup succeeds. The first miss ends the
 * search with an exception that names that id. All fields are final and are set once by the
 * constructor.
 */
package com.solnevik.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.RoundProgressBar;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The views of R.layout.activity_speech_record: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ActivitySpeechRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnOpen;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up under R.id.ivCat in bind, not under an id that matches the field name. A change to
   * that id in the layout must be made there too.
   */
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final FrameLayout toOpenRecordView;

  /**
   * Looked up under R.id.container2 in bind, so renaming the field does not touch the layout, and
   * renaming that id does.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final XLTextView tvMeanDb;

  @NonNull
  public final XLTextView tvDuration;

  @NonNull
  public final XLTextView tvMaxDb;

  @NonNull
  public final XLTextView tvRecordTime;

  @NonNull
  public final XLTextView tvNoiseDesc;

  @NonNull
  public final XLTextView tvNoiseLevel;

  @NonNull
  public final XLTextView tvMaxDbValue;

  @NonNull
  public final XLTextView tvMaxDbLabel;

  /**
   * Looked up under R.id.view_7920 in bind. If it is missing, the error message names that id, not
   * this field.
   */
  @NonNull
  public final XLTextView tvSleepDuration;

  /**
   * Looked up under R.id.mContentStartTime in bind, just as tvEndTime is looked up under
   * R.id.mContentEndTime.
   */
  @NonNull
  public final XLTextView tvStartTime;

  @NonNull
  public final XLTextView tvTips;

  @NonNull
  public final XLTextView tvEndTime;

  @NonNull
  public final FrameLayout viewNoise;

  @NonNull
  public final ConstraintLayout viewProgressBar;

  public ActivitySpeechRecordBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnOpen, @NonNull ConstraintLayout emptyView, @NonNull ImageView ivBack, @NonNull RoundProgressBar progressBar, @NonNull RecyclerView rvRecords, @NonNull RecyclerView rvDates, @NonNull FrameLayout toOpenRecordView, @NonNull ConstraintLayout layoutRoot, @NonNull XLTextView tvMeanDb, @NonNull XLTextView tvDuration, @NonNull XLTextView tvMaxDb, @NonNull XLTextView tvRecordTime, @NonNull XLTextView tvNoiseDesc, @NonNull XLTextView tvNoiseLevel, @NonNull XLTextView tvMaxDbValue, @NonNull XLTextView tvMaxDbLabel, @NonNull XLTextView tvSleepDuration, @NonNull XLTextView tvStartTime, @NonNull XLTextView tvTips, @NonNull XLTextView tvEndTime, @NonNull FrameLayout viewNoise, @NonNull ConstraintLayout viewProgressBar) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvRecords = rvRecords;
    this.rvDates = rvDates;
    this.toOpenRecordView = toOpenRecordView;
    this.layoutRoot = layoutRoot;
    this.tvMeanDb = tvMeanDb;
    this.tvDuration = tvDuration;
    this.tvMaxDb = tvMaxDb;
    this.tvRecordTime = tvRecordTime;
    this.tvNoiseDesc = tvNoiseDesc;
    this.tvNoiseLevel = tvNoiseLevel;
    this.tvMaxDbValue = tvMaxDbValue;
    this.tvMaxDbLabel = tvMaxDbLabel;
    this.tvSleepDuration = tvSleepDuration;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
    this.tvEndTime = tvEndTime;
    this.viewNoise = viewNoise;
    this.viewProgressBar = viewProgressBar;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no parent-derived layout
   * params. The caller must place it itself.
   */
  @NonNull
  public static ActivitySpeechRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated fresh on each call, so every call returns a new holder over a new view
   * tree.
   */
  @NonNull
  public static ActivitySpeechRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params that suit
    // the parent without adding the view. Adding it, if asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_speech_record, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds every id looked up below. A view that is
   * missing or has another type fails here, not later in the screen code.
   */
  @NonNull
  public static ActivitySpeechRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by break it holds the id that was not
    // found. The message below reads that id.
    int id;
    // Labelled block: success returns from inside it, and any failed lookup breaks out. The code
    // after the block therefore runs only on a miss.
    missingId: {
      id = R.id.btnOpen;
      XLTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. If both ivBack and ivCat were missing,
      // only ivBack would be named, because the search stops at the first miss.
      id = R.id.ivCat;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.toOpenRecordView;
      FrameLayout toOpenRecordView = ViewBindings.findChildViewById(rootView, id);
      if (toOpenRecordView == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tvMeanDb;
      XLTextView tvMeanDb = ViewBindings.findChildViewById(rootView, id);
      if (tvMeanDb == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      XLTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMaxDb;
      XLTextView tvMaxDb = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDb == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      XLTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvNoiseDesc;
      XLTextView tvNoiseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseDesc == null) {
        break missingId;
      }

      id = R.id.tvNoiseLevel;
      XLTextView tvNoiseLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLevel == null) {
        break missingId;
      }

      id = R.id.tvMaxDbValue;
      XLTextView tvMaxDbValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDbValue == null) {
        break missingId;
      }

      id = R.id.tvMaxDbLabel;
      XLTextView tvMaxDbLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDbLabel == null) {
        break missingId;
      }

      // The field is tvSleepDuration, but the id searched is R.id.view_7920, so the layout must
      // keep that id on the view.
      id = R.id.view_7920;
      XLTextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.mContentStartTime;
      XLTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      XLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.mContentEndTime;
      XLTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.viewNoise;
      FrameLayout viewNoise = ViewBindings.findChildViewById(rootView, id);
      if (viewNoise == null) {
        break missingId;
      }

      id = R.id.viewProgressBar;
      ConstraintLayout viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException, and only after every search.
      return new ActivitySpeechRecordBinding((ConstraintLayout) rootView, btnOpen, emptyView, ivBack, progressBar, rvRecords, rvDates, toOpenRecordView, layoutRoot, tvMeanDb, tvDuration, tvMaxDb, tvRecordTime, tvNoiseDesc, tvNoiseLevel, tvMaxDbValue, tvMaxDbLabel, tvSleepDuration, tvStartTime, tvTips, tvEndTime, viewNoise, viewProgressBar);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // tvTips is missing, the message ends with id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    // The holder is never built with a missing view. The caller gets a NullPointerException whose
    // text is the fixed prefix joined to that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
