/*
 * Holds a RecyclerView under a ConstraintLayout root; both are stored as passed, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerOnlyBinding2(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
