/*
 * Holds a ConstraintLayout root, a BuildingRecyclerView and a SuYuanTextView, all passed in
 * through the constructor. No inflate or bind method exists, and getRoot() returns the root as a
 * View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.SuYuanTextView;

import me.simple.building.BuildingRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SuYuanRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BuildingRecyclerView buildingList;

    @NonNull
    public final SuYuanTextView suYuanText;

    /**
     * Arguments follow the field order: the root, the list, then the text view.
     */
    public SuYuanRecyclerBinding(
            ConstraintLayout root,
            BuildingRecyclerView buildingList,
            SuYuanTextView suYuanText
    ) {
        this.root = root;
        this.buildingList = buildingList;
        this.suYuanText = suYuanText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
