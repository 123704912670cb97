/*
 * Builds a binding for the building_grid_item layout: a BuildingRecyclerView and an ImageView
 * under a ConstraintLayout root, with ivBack as a second name for the image. inflate creates the
 * views and delegates to bind. bind looks up buildingGrid first, then iconImage, and returns a
 * binding only when both are present.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.simple.building.BuildingRecyclerView;

public final class BuildingGridBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final BuildingRecyclerView buildingGrid;
    public final ImageView iconImage;
    /** The same view as iconImage, under the name a caller reads. */
    public final ImageView ivBack;

    public BuildingGridBinding2(ConstraintLayout root, BuildingRecyclerView buildingGrid, ImageView iconImage) {
        this.root = root;
        this.buildingGrid = buildingGrid;
        this.iconImage = iconImage;
        this.ivBack = this.iconImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BuildingGridBinding2 inflate(LayoutInflater inflater) {
        // A null parent means no layout params come from a container, and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static BuildingGridBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that this call returns the layout root itself;
        // attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.building_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BuildingGridBinding2 bind(View rootView) {
        int id;
        // The lookups run in a fixed order. If buildingGrid is missing, id stays R.id.buildingGrid
        // and iconImage is never searched for.
        missingId: {
            id = R.id.buildingGrid;
            BuildingRecyclerView buildingGrid = ViewBindings.findChildViewById(rootView, id);
            if (buildingGrid == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            // Reached only when both lookups returned non-null views. The root must be a
            // ConstraintLayout, or the cast fails.
            return new BuildingGridBinding2((ConstraintLayout) rootView, buildingGrid, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
