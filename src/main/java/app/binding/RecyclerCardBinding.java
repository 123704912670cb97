package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

/**
 * Holds the root plus one RecyclerView. No adapter or layout manager is attached by this class.
 */
public final class RecyclerCardBinding implements a_2 {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public RecyclerCardBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
