/*
 * Holds a ConstraintLayout root and one BuildingRecyclerView, exposed as both buildingList and
 * brv; only the constructor builds it, and getRoot() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BuildingListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BuildingRecyclerView buildingList;
    /** The same view as buildingList, under the name a caller reads. */
    public final BuildingRecyclerView brv;

    public BuildingListBinding(
            ConstraintLayout root,
            BuildingRecyclerView buildingList
    ) {
        this.root = root;
        this.buildingList = buildingList;
        // Set from the field, so both names are the one reference; a null argument leaves both
        // null.
        this.brv = this.buildingList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
