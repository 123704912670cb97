/*
 * Holds a ConstraintLayout root, a BuildingRecyclerView also named brv, and a TitleBar, all passed
 * to the constructor in that order. No lookups are made, and getRoot() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.TitleBar;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TitleBarRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BuildingRecyclerView buildingList;
    /** The same view as buildingList, under the name a caller reads. */
    public final BuildingRecyclerView brv;

    @NonNull
    public final TitleBar titleBar;

    public TitleBarRecyclerBinding(
            ConstraintLayout root,
            BuildingRecyclerView buildingList,
            TitleBar titleBar
    ) {
        this.root = root;
        this.buildingList = buildingList;
        // Copies the buildingList reference, so brv and buildingList are one view and are null
        // together on a null argument.
        this.brv = this.buildingList;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
