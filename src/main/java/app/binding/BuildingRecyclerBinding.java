/*
 * Pairs a ConstraintLayout root with one BuildingRecyclerView, taken as given by the constructor
 * with no lookup or null check; getRoot() returns the root typed as a plain View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BuildingRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BuildingRecyclerView buildingList;

    public BuildingRecyclerBinding(
            ConstraintLayout root,
            BuildingRecyclerView buildingList
    ) {
        this.root = root;
        this.buildingList = buildingList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
