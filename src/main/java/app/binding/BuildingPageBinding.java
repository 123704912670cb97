/*
 * Groups a page's BuildingRecyclerView list, an XLTextView and a TitleBar under one
 * ConstraintLayout root, and is built only through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.TitleBar;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BuildingPageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final BuildingRecyclerView list;

    public final XLTextView text;

    public final TitleBar titleBar;

    /**
     * Stores the four views as given without null checks, so callers must pass views they have
     * already found in the layout.
     */
    public BuildingPageBinding(ConstraintLayout root, BuildingRecyclerView list, XLTextView text,
            TitleBar titleBar) {
        this.root = root;
        this.list = list;
        this.text = text;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
