/*
 * Binds R.layout.recycler_refresh_item, a ConstraintLayout holding a RecyclerView and a
 * SmartRefreshLayout. The constructor or the single inflate() builds it. inflate() looks up
 * R.id.list_view and then R.id.refresh_layout, and throws NullPointerException naming the first
 * one that is absent.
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

public final class RecyclerRefreshItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RecyclerRefreshItemBinding(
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

    /**
     * Never attaches the view: a null parent is allowed, and the caller adds the returned root
     * where needed.
     */
    @NonNull
    public static RecyclerRefreshItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.recycler_refresh_item, parent, false);
        // id starts at the list's ID, so a missing list is reported as R.id.list_view.
        int id = R.id.list_view;
        missingId: {
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(root, id);
            if (refreshLayout == null) {
                break missingId;
            }
            return new RecyclerRefreshItemBinding((ConstraintLayout) root, listView, refreshLayout);
        }
        // id is the last ID assigned before the break, so a missing refresh layout is reported as
        // R.id.refresh_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
