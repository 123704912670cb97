/*
 * Binds the week choice dialog: an OK button, a close icon, previous and next month arrows, a
 * month title and a CalendarViewPager, under a ConstraintLayout root. inflate creates the layout
 * and passes its root to bind. bind finds the six children in order and hands them to the public
 * constructor, whose final fields hold them from then on.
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

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.calendar.CalendarViewPager;
import com.solnevik.sleep.widgets.textview.XLBottomLineTextView;

/**
 * The views of R.layout.choice_week_dialog: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class ChoiceWeekDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CalendarViewPager calendarPager;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final XLBottomLineTextView tvMonth;

  /**
   * Public; arguments supplied here are stored without the lookups or null checks that bind
   * performs.
   */
  public ChoiceWeekDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk, @NonNull CalendarViewPager calendarPager, @NonNull ImageView ivClose, @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreMonth, @NonNull XLBottomLineTextView tvMonth) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.calendarPager = calendarPager;
    this.ivClose = ivClose;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceWeekDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, root left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceWeekDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true the addView below does, and parent
    // must not be null.
    View root = inflater.inflate(R.layout.choice_week_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceWeekDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block breaks on the first missing view; for a layout without tvMonth the five earlier
    // lookups succeed and id is left at R.id.tvMonth.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.calendarPager;
      // Custom view types are checked only by the cast at assignment, so a mismatched view class
      // under calendarPager throws ClassCastException.
      CalendarViewPager calendarPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarPager == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The two month arrows are separate ImageViews, next looked up before previous.
      id = R.id.ivNextMonth;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreMonth;
      ImageView ivPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreMonth == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      XLBottomLineTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ChoiceWeekDialogBinding((ConstraintLayout) rootView, btnOk, calendarPager, ivClose, ivNextMonth, ivPreMonth, tvMonth);
    }
    // The missing id is resolved to its resource name through the root's resources for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
