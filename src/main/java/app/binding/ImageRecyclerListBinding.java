/*
 * Binds R.layout.image_recycler_list, a ConstraintLayout holding an ImageView and a RecyclerView;
 * the image is also exposed as ivBack. inflate() creates the tree, optionally adds it to a parent,
 * and passes the root to bind(). bind() looks up R.id.imageView, then R.id.listView. It returns
 * the binding only when both exist and throws NullPointerException naming the first missing one
 * otherwise.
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

public final class ImageRecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;
    /** The same view as imageView, under the name a caller reads. */
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView listView;

    public ImageRecyclerListBinding(
            ConstraintLayout root,
            ImageView imageView,
            RecyclerView listView
    ) {
        this.root = root;
        this.imageView = imageView;
        // ivBack is read from the field, so it is always the same view as imageView.
        this.ivBack = this.imageView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static ImageRecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageRecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind() casts.
        View root = inflater.inflate(R.layout.image_recycler_list, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageRecyclerListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // Runs only after the image was found, so the lookups follow a fixed order and stop at
            // the first miss.
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            return new ImageRecyclerListBinding((ConstraintLayout) rootView, imageView, listView);
        }
        // The break leaves id at the failed lookup's ID; getResourceName turns it into the
        // resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
