/*
 * Inflates or wraps one power_status view tree, whose only exposed child is a TextView found by
 * id. inflate builds the tree and passes its root to bind. bind throws when that child is absent
 * and otherwise builds the binding through the private constructor.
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

/**
 * The views of R.layout.power_status that the callers use, found by id in bind, which fails on the
 * first one missing.
 */
public final class PowerStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child kept. bind fails on this one id alone, so other views in the layout can change
   * freely.
   */
  @NonNull
  public final TextView tvViewPowerStatus;

  private PowerStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvViewPowerStatus) {
    this.rootView = rootView;
    this.tvViewPowerStatus = tvViewPowerStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent because attachToRoot is false. parent, if given,
    // only shapes LayoutParams, and attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.power_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerStatusBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup is null, id still holds R.id.tvViewPowerStatus, so the exception always names
    // that id.
    missingId: {
      id = R.id.tvViewPowerStatus;
      TextView tvViewPowerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPowerStatus == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new PowerStatusBinding((ConstraintLayout) rootView, tvViewPowerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
