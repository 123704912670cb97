/*
 * Binds a layout that holds one RecyclerView under a ConstraintLayout root, through two routes.
 * The two-argument inflate uses numeric resource ids. The three-argument inflate uses the
 * R.layout.recycler_list_item and R.id.recyclerView constants and passes the root to bind. Each
 * route throws a NullPointerException naming the id when the RecyclerView is not found.
 */
package app.binding;

import com.solnevik.sleep.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated unattached; this overload never adds the root to parent.
        View view = inflater.inflate(2131493184, parent, false);
        RecyclerView binding = (RecyclerView) ViewBindings.findChildViewById(view, 2131297332);
        // Reports the numeric id's resource name when the lookup finds nothing.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(2131297332);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new RecyclerListBinding2((ConstraintLayout) view, binding);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater) {
        // This calls the three-argument overload, not the two-argument one, so it goes through
        // R.layout.recycler_list_item and bind.
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the layout root; addView attaches it only when
        // requested.
        View root = inflater.inflate(R.layout.recycler_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding2 bind(View rootView) {
        int id;
        // There is only one lookup, so any throw reports R.id.recyclerView. The root must be a
        // ConstraintLayout for the cast below.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new RecyclerListBinding2((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
