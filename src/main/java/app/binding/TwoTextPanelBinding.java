/*
 * Binds R.layout.two_text_panel, a ConstraintLayout holding two TextViews, which are also exposed
 * through getBtnCancel() and getBtnSure(). inflate() creates the tree, optionally attaches it, and
 * passes the root to bind(). bind() finds R.id.subtitleText and then R.id.titleText, throwing
 * NullPointerException for the first one that is absent.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public TwoTextPanelBinding(
            ConstraintLayout root,
            TextView subtitleText,
            TextView titleText
    ) {
        this.root = root;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** The encouragement dialog's buttons: the first text is "cancel", the second "sure". */
    public TextView getBtnCancel() {
        return subtitleText;
    }

    /**
     * Returns titleText, so the second button is the view under R.id.titleText.
     */
    public TextView getBtnSure() {
        return titleText;
    }

    public static TwoTextPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TwoTextPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind() receives the panel's root; a true attachToParent with a
        // null parent throws NullPointerException below.
        View root = inflater.inflate(R.layout.two_text_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoTextPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Checked only once the subtitle is found; when both are missing, the message names
            // R.id.subtitleText.
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            return new TwoTextPanelBinding((ConstraintLayout) rootView, subtitleText, titleText);
        }
        // id is the ID of the failed lookup, for example R.id.titleText when only the title is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
