package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.simple.building.BuildingRecyclerView;

/**
 * Binds a BuildingRecyclerView grid and an ImageView under a ConstraintLayout root. References are
 * stored as passed, without null checks.
 */
public final class BuildingGridBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final BuildingRecyclerView buildingGrid;
    public final ImageView iconImage;

    public BuildingGridBinding2(ConstraintLayout root, BuildingRecyclerView buildingGrid, ImageView iconImage) {
        this.root = root;
        this.buildingGrid = buildingGrid;
        this.iconImage = iconImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
