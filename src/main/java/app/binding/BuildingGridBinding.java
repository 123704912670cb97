package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.building.BuildingRecyclerView;

import r1.a_2;

/**
 * Holds one BuildingRecyclerView grid under the root layout; fields are set once.
 */
public final class BuildingGridBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BuildingRecyclerView buildingGrid;

    public BuildingGridBinding(
            ConstraintLayout root,
            BuildingRecyclerView buildingGrid
    ) {
        this.root = root;
        this.buildingGrid = buildingGrid;
    }

    /**
     * Returns the root, not the grid.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
