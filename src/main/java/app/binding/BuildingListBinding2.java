/*
 * Holds a ConstraintLayout root and the one BuildingRecyclerView inside it, storing both as given;
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.simple.building.BuildingRecyclerView;

public final class BuildingListBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final BuildingRecyclerView buildingList;

    public BuildingListBinding2(ConstraintLayout root, BuildingRecyclerView buildingList) {
        this.root = root;
        this.buildingList = buildingList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
