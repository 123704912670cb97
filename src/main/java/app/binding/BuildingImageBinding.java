package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.simple.building.BuildingRecyclerView;

/**
 * Binds a BuildingRecyclerView and an ImageView under a ConstraintLayout root. Fields are final,
 * so they cannot be swapped after construction.
 */
public final class BuildingImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BuildingRecyclerView buildingList;
    public final ImageView iconImage;

    public BuildingImageBinding(ConstraintLayout root, BuildingRecyclerView buildingList, ImageView iconImage) {
        this.root = root;
        this.buildingList = buildingList;
        this.iconImage = iconImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
