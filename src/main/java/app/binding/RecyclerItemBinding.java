/*
 * Holds a RecyclerView named list under a ConstraintLayout root. The constructor stores both
 * without checks, and getRoot returns the root rather than the list.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public RecyclerItemBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
