package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import r1.a_2;

/**
 * Holds one layout's views in final fields. The constructor stores them as given and checks none
 * for null.
 */
public final class SvgaItemBinding implements a_2 {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final SVGAImageView svga;

    public SvgaItemBinding(ConstraintLayout root, ImageView icon, SVGAImageView svga) {
        this.root = root;
        this.icon = icon;
        this.svga = svga;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
