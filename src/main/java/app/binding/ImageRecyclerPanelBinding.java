/*
 * Binds R.layout.image_recycler_panel, a ConstraintLayout holding an ImageView and a RecyclerView.
 * inflate() creates the tree and passes its root to bind(), attaching it to a parent first when
 * asked. bind() finds R.id.imageView and then R.id.listView, and throws NullPointerException
 * naming the first ID it cannot resolve.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView listView;

    public ImageRecyclerPanelBinding(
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

    public static ImageRecyclerPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageRecyclerPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind() gets the panel's root, not the parent; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.image_recycler_panel, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageRecyclerPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Reached only if the image lookup succeeded; when both are absent, the error names
            // R.id.imageView.
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            return new ImageRecyclerPanelBinding((ConstraintLayout) rootView, imageView, listView);
        }
        // id equals the last ID assigned before the break, which is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
