/*
 * Holds a BuildingRecyclerView and a TextView under a ConstraintLayout root; btnOk is the same
 * TextView as captionText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.simple.building.BuildingRecyclerView;

public final class BuildingTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BuildingRecyclerView buildingList;
    public final TextView captionText;
    /** The same view as captionText, under the name a caller reads. */
    public final TextView btnOk;

    /**
     * Both the captionText and btnOk fields end up pointing at the one captionText argument.
     */
    public BuildingTextBinding(ConstraintLayout root, BuildingRecyclerView buildingList, TextView captionText) {
        this.root = root;
        this.buildingList = buildingList;
        this.captionText = captionText;
        this.btnOk = this.captionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
