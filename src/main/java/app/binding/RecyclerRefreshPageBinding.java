/*
 * Binds R.layout.recycler_refresh_page, a ConstraintLayout holding a RecyclerView, also named
 * recyclerView, and a SmartRefreshLayout. inflate() creates the tree without attaching it, finds
 * R.id.list_view and then R.id.refresh_layout, and returns the binding. It throws
 * NullPointerException naming the first of these IDs that is missing. The constructor can also
 * take views found elsewhere.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solnevik.sleep.R;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRefreshPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView listView;
    /** The same view as listView, under the name a caller reads. */
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshPageBinding(
            ConstraintLayout root,
            RecyclerView listView,
            SmartRefreshLayout refreshLayout
    ) {
        this.root = root;
        this.listView = listView;
        // Aliases listView, so both names point at one list.
        this.recyclerView = this.listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The parent may be null and is never attached; it only lets the inflater build layout params.
     */
    @NonNull
    public static RecyclerRefreshPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.recycler_refresh_page, parent, false);
        int id = R.id.list_view;
        missingId: {
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (listView == null) {
                break missingId;
            }
            // Reached only when the list exists; when both are missing, the message names
            // R.id.list_view.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(root, id);
            if (refreshLayout == null) {
                break missingId;
            }
            return new RecyclerRefreshPageBinding((ConstraintLayout) root, listView, refreshLayout);
        }
        // The cast throws ClassCastException rather than this message when the root is not a
        // ConstraintLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
