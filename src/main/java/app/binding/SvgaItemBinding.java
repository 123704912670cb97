/*
 * Inflates or binds the svga_item layout, exposing an ImageView and an SVGAImageView under a
 * ConstraintLayout root. inflate inflates without attaching, adds the root to parent only when
 * attachToParent is true, and calls bind. bind finds icon and then svga, and throws naming the
 * first absent id. The icon is also reachable as ivSkip, and the player through getSvgView, each
 * giving the same object as its primary field.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;

public final class SvgaItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView icon;
    /** The same view as icon, under the name a caller reads. */
    public final ImageView ivSkip;

    public final SVGAImageView svga;

    public SvgaItemBinding(ConstraintLayout root, ImageView icon, SVGAImageView svga) {
        this.root = root;
        this.icon = icon;
        // ivSkip is copied from the field just assigned, so ivSkip and icon are one view, and a
        // listener set through either is seen through both.
        this.ivSkip = this.icon;
        this.svga = svga;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The player under the name the cartoon guide reads. */
    public SVGAImageView getSvgView() {
        return svga;
    }

    public static SvgaItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SvgaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.svga_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SvgaItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.svga;
            SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
            if (svga == null) {
                break missingId;
            }
            // The root is cast only after both children are found, so a wrong root type shows up
            // as ClassCastException rather than the missing-view message.
            return new SvgaItemBinding((ConstraintLayout) rootView, icon, svga);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
