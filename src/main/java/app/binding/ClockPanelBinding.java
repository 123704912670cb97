/*
 * Builds a binding for a layout that has two XLTextViews, a FrameLayout and an ImageView under a
 * ConstraintLayout root. inflate creates the layout from a numeric resource id and looks up each
 * child with numeric ids, in nested order. It returns the binding only when every lookup succeeds,
 * and otherwise throws an exception naming the id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class ClockPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView titleText;
    public final XLTextView subtitleText;
    public final FrameLayout panelLayout;
    public final ImageView iconImage;

    public ClockPanelBinding(ConstraintLayout root, XLTextView titleText, XLTextView subtitleText, FrameLayout panelLayout, ImageView iconImage) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.panelLayout = panelLayout;
        this.iconImage = iconImage;
    }

    public static ClockPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The root is inflated unattached, and this method never adds it to parent.
        View view = inflater.inflate(2131493153, parent, false);
        // id of the view looked up last, reported if it is missing
        int missingId = 2131296499;
        // Each nested check sets missingId to the next id before looking it up. If subtitleText is
        // absent, missingId holds the second id when the code falls through to the throw.
        XLTextView titleText = (XLTextView) ViewBindings.findChildViewById(view, 2131296499);
        if (titleText != null) {
            missingId = 2131296543;
            XLTextView subtitleText = (XLTextView) ViewBindings.findChildViewById(view, 2131296543);
            if (subtitleText != null) {
                missingId = 2131296653;
                FrameLayout panelLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296653);
                if (panelLayout != null) {
                    missingId = 2131296912;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131296912);
                    if (iconImage != null) {
                        // Only the innermost branch returns, after all four children are non-null;
                        // the root must be a ConstraintLayout.
                        return new ClockPanelBinding((ConstraintLayout) view, titleText, subtitleText, panelLayout, iconImage);
                    }
                }
            }
        }
        // Control reaches here only through a failed lookup, with missingId naming the view that
        // was absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
