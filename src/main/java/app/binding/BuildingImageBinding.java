/*
 * Builds a binding for the building_image layout, which pairs a BuildingRecyclerView with an
 * ImageView that is also exposed as ivBack. inflate creates the tree and hands it to bind. bind
 * resolves the two children by id, in order, and throws a NullPointerException naming the first
 * absent id.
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

public final class BuildingImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BuildingRecyclerView buildingList;
    public final ImageView iconImage;
    /** The same view as iconImage, under the name a caller reads. */
    public final ImageView ivBack;

    public BuildingImageBinding(ConstraintLayout root, BuildingRecyclerView buildingList, ImageView iconImage) {
        this.root = root;
        this.buildingList = buildingList;
        this.iconImage = iconImage;
        this.ivBack = this.iconImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BuildingImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuildingImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root instead of parent. parent, if
        // given, still shapes the layout params before addView attaches the root.
        View root = inflater.inflate(R.layout.building_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BuildingImageBinding bind(View rootView) {
        int id;
        // id records which lookup is in progress, so the throw after the block can report exactly
        // that one. For example, a missing iconImage yields a message with R.id.iconImage's
        // resource name.
        missingId: {
            id = R.id.buildingList;
            BuildingRecyclerView buildingList = ViewBindings.findChildViewById(rootView, id);
            if (buildingList == null) {
                break missingId;
            }
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            // Both children were found. The root view is cast to ConstraintLayout, so the layout
            // must use that as its top element.
            return new BuildingImageBinding((ConstraintLayout) rootView, buildingList, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
