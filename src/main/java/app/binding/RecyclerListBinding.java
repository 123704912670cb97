/*
 * Pairs a ConstraintLayout root with one RecyclerView list. It is built only through the
 * constructor, which does no null checks, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public RecyclerListBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
