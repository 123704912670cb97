/*
 * Inflates or binds the recycler_card layout and exposes its single RecyclerView under two names,
 * list and recyclerView, which always hold the same object. inflate inflates without attaching,
 * adds the root to parent only when asked, then calls bind. bind throws NullPointerException with
 * the resource name when the list is absent.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerCardBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView list;
    /** The same view as list, under the name a caller reads. */
    public final RecyclerView recyclerView;

    public RecyclerCardBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
        // recyclerView is read from the field just assigned, so it cannot differ from list.
        this.recyclerView = this.list;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RecyclerCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only list is looked up. The root is not checked beyond the ConstraintLayout cast, which
     * throws ClassCastException for any other root type.
     */
    public static RecyclerCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            return new RecyclerCardBinding((ConstraintLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
