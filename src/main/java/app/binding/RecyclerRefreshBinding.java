/*
 * Binds R.layout.recycler_refresh, a ConstraintLayout holding a RecyclerView and a
 * SmartRefreshLayout; the list is also exposed as recyclerView. inflate() creates the tree,
 * optionally attaches it, and passes the root to bind(). bind() looks up R.id.listView, then
 * R.id.refreshLayout. It builds the binding only when both exist and otherwise throws
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRefreshBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /** The list, under the name MinePostFragment reads. */
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerRefreshBinding(
            ConstraintLayout root,
            RecyclerView listView,
            SmartRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        // Taken from the parameter rather than the field, yet it is the same reference as
        // listView.
        this.recyclerView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind() casts.
        View root = inflater.inflate(R.layout.recycler_refresh, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerRefreshBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            // Checked only after the list is found; when both are missing, the error names
            // R.id.listView.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            return new RecyclerRefreshBinding((ConstraintLayout) rootView, listView, refreshLayout);
        }
        // id is whichever ID was assigned last before the break, for example R.id.refreshLayout
        // when only the refresh layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
