package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the icon and label views under the root. getRoot() returns the root ConstraintLayout, never
 * either child.
 */
public final class IconTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final TextView label;

    public IconTextBinding(ConstraintLayout root, ImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
