/*
 * Binds R.layout.plain_root_item, keeping only its ConstraintLayout root. inflate() creates the
 * tree, adds it to a parent when asked, and passes it to bind(), which wraps the root.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout; getRoot() returns that same instance each time.
 */
public final class PlainRootItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public PlainRootItemBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static PlainRootItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlainRootItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root itself; attaching happens on
        // the next lines.
        View root = inflater.inflate(R.layout.plain_root_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlainRootItemBinding bind(View rootView) {
        // No child is looked up, so bind() never throws for a missing ID; only the cast can fail,
        // with ClassCastException, when rootView is not a ConstraintLayout.
        return new PlainRootItemBinding((ConstraintLayout) rootView);
    }
}
