/*
 * Holds a BuildingRecyclerView and an XLTextView under a ConstraintLayout root, with btnRight as a
 * second name for the text view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.building.BuildingRecyclerView;

public final class BuildingLabelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BuildingRecyclerView buildingList;
    public final XLTextView labelText;
    /** The same view as labelText, under the name a caller reads. */
    public final XLTextView btnRight;

    /**
     * Stores the views exactly as passed; nothing here looks them up or checks them.
     */
    public BuildingLabelBinding(ConstraintLayout root, BuildingRecyclerView buildingList, XLTextView labelText) {
        this.root = root;
        this.buildingList = buildingList;
        this.labelText = labelText;
        this.btnRight = this.labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
