package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.simple.building.BuildingRecyclerView;

/**
 * Holds a root and one BuildingRecyclerView; getRoot returns the root, not the list.
 */
public final class BuildingListOnlyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BuildingRecyclerView buildingList;

    public BuildingListOnlyBinding(ConstraintLayout root, BuildingRecyclerView buildingList) {
        this.root = root;
        this.buildingList = buildingList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
