/*
 * Pairs a ConstraintLayout root with one RecyclerView, listView, taken from the constructor as
 * given; getRoot() returns the root typed as View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView listView;

    public RecyclerBinding(
            ConstraintLayout root,
            RecyclerView listView
    ) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
