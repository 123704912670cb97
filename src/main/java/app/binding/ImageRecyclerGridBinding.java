package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import r1.a_2;

/**
 * Holds an image and a list under one root layout.
 */
public final class ImageRecyclerGridBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Image comes before list; their types differ, so swapping them fails to compile.
     */
    public ImageRecyclerGridBinding(
            ConstraintLayout root,
            ImageView imageView,
            RecyclerView listView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
