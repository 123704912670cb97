/*
 * Inflates or binds the list_title_bar_item layout, which holds a RecyclerView list and a TitleBar
 * under a ConstraintLayout root. inflate inflates without attaching, adds the root to parent only
 * when attachToParent is true, and passes it to bind. bind finds list and then titleBar, and
 * throws NullPointerException naming the first id it could not find.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevik.sleep.widgets.TitleBar;

import androidx.viewbinding.ViewBinding;

public final class ListTitleBarBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public final TitleBar titleBar;

    public ListTitleBarBinding(ConstraintLayout root, RecyclerView list, TitleBar titleBar) {
        this.root = root;
        this.list = list;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ListTitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it. The
        // one-argument inflate always passes false, so it never reaches that call.
        View root = inflater.inflate(R.layout.list_title_bar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListTitleBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new ListTitleBarBinding((ConstraintLayout) rootView, list, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
