/*
 * Binds R.layout.building_grid, a ConstraintLayout holding one BuildingRecyclerView. Both
 * inflate() overloads end in bind(), which finds the child by R.id.buildingGrid and builds the
 * binding. If the child is absent, bind() throws NullPointerException naming that ID. The
 * constructor can also be called directly with views found elsewhere.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BuildingGridBinding implements ViewBinding {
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

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static BuildingGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuildingGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attachToRoot
        // stays false, so the result is the layout's own root, which bind() needs.
        View root = inflater.inflate(R.layout.building_grid, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static BuildingGridBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buildingGrid;
            BuildingRecyclerView buildingGrid = ViewBindings.findChildViewById(rootView, id);
            if (buildingGrid == null) {
                break missingId;
            }
            return new BuildingGridBinding((ConstraintLayout) rootView, buildingGrid);
        }
        // Reached only through the break; id still holds the ID whose lookup returned null, so the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
