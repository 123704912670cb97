/*
 * Binds R.layout.recycler_only, a ConstraintLayout holding one RecyclerView, which
 * getRecyclerView() also returns. inflate() creates the tree, attaches it to a parent if
 * requested, and passes the root to bind(). bind() finds R.id.listView, or throws
 * NullPointerException naming that ID when the list is absent.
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

import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView listView;

    /** The list under the name some pages read it by. */
    public RecyclerView getRecyclerView() {
        return listView;
    }

    public RecyclerOnlyBinding(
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

    public static RecyclerOnlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attachToRoot stays false so bind()
        // receives this layout's root.
        View root = inflater.inflate(R.layout.recycler_only, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerOnlyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new RecyclerOnlyBinding((ConstraintLayout) rootView, listView);
        }
        // With a single lookup, id here is always R.id.listView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
