/*
 * Gives typed access to a speech-record prompt: two buttons, a check box, a content text and a
 * "never" tip under a ConstraintLayout root. inflate creates the tree from the layout and passes
 * it to bind. bind looks the children up in order and throws on the first one missing. Several
 * fields are bound to ids whose names do not match the field names, so the lookup depends on the
 * ids alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

/**
 * The views of R.layout.open_speech_record: the root and each child that the callers use, found by id in
 * bind, which fails on the first one missing.
 */
public final class OpenSpeechRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLTextView btnLeft;

  @NonNull
  public final XLTextView btnRight;

  /**
   * An ImageCheckBox from an outside widget library, not an Android CheckBox, so its checked state
   * is read through that class's own methods.
   */
  @NonNull
  public final ImageCheckBox checkBox;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final XLTextView tvNeverTip;

  public OpenSpeechRecordBinding(@NonNull ConstraintLayout rootView, @NonNull XLTextView btnLeft, @NonNull XLTextView btnRight, @NonNull ImageCheckBox checkBox, @NonNull TextView tvContent, @NonNull XLTextView tvNeverTip) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.checkBox = checkBox;
    this.tvContent = tvContent;
    this.tvNeverTip = tvNeverTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSpeechRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSpeechRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching but still applies the parent's layout params.
    // addView attaches the root only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.open_speech_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSpeechRecordBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets a break report exactly which view was absent.
    missingId: {
      // btnLeft is filled from R.id.view_6499, an id unrelated to the field name.
      id = R.id.view_6499;
      XLTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      XLTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // The check box is looked up under R.id.checkBox2.
      id = R.id.checkBox2;
      ImageCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // tvContent is filled from R.id.view_7772. It is a plain TextView, unlike the XLTextView
      // fields around it.
      id = R.id.view_7772;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNeverTip;
      XLTextView tvNeverTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverTip == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as a ClassCastException only after
      // every child was found.
      return new OpenSpeechRecordBinding((ConstraintLayout) rootView, btnLeft, btnRight, checkBox, tvContent, tvNeverTip);
    }
    // Example: with btnLeft and btnRight present but the check box absent, id is R.id.checkBox2
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
