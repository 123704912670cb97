package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the list and title bar under one ConstraintLayout root. getRoot() returns that root for adding
 * to a parent.
 */
public final class BuildingTitleBarBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final BuildingRecyclerView list;

    public final TitleBar titleBar;

    public BuildingTitleBarBinding(ConstraintLayout root, BuildingRecyclerView list, TitleBar titleBar) {
        this.root = root;
        this.list = list;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
