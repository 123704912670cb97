package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import r1.a_2;

/**
 * Holds a list and its SmartRefreshLayout under one root layout.
 */
public final class RecyclerRefreshBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The list comes before the refresh layout; their types differ, so swapping them fails to
     * compile.
     */
    public RecyclerRefreshBinding(
            ConstraintLayout root,
            RecyclerView listView,
            SmartRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
