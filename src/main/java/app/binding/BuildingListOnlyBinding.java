/*
 * Builds a binding for the building_list_only layout, whose only required child is a
 * BuildingRecyclerView. inflate creates the views and passes the root to bind. bind returns a
 * binding when it finds buildingList, and otherwise throws.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.simple.building.BuildingRecyclerView;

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

    public static BuildingListOnlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuildingListOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root, which bind needs; addView attaches it
        // afterwards only when asked.
        View root = inflater.inflate(R.layout.building_list_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BuildingListOnlyBinding bind(View rootView) {
        int id;
        // With a single lookup, id is always R.id.buildingList when the code after the block runs.
        missingId: {
            id = R.id.buildingList;
            BuildingRecyclerView buildingList = ViewBindings.findChildViewById(rootView, id);
            if (buildingList == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new BuildingListOnlyBinding((ConstraintLayout) rootView, buildingList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
