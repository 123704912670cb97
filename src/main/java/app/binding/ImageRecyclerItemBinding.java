/*
 * Binds an image and a RecyclerView inside a ConstraintLayout root by two routes. The two-argument
 * inflate() inflates R.layout.image_recycler_item and checks four children: R.id.content,
 * R.id.image_view, R.id.list_view and R.id.text. It keeps only the image and the list. The other
 * inflate() overloads use R.layout.image_recycler_item_item and hand the root to bind(), which
 * checks R.id.imageView and R.id.listView. Each route throws NullPointerException naming the first
 * ID it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevik.sleep.R;
import com.solnevik.sleep.widgets.textview.MWTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;
    /** The same view as imageView, under the name a caller reads. */
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView listView;

    public ImageRecyclerItemBinding(
            ConstraintLayout root,
            ImageView imageView,
            RecyclerView listView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.ivClose = this.imageView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Never attaches the view: the parent, which may be null, is used only by the inflater, and
     * the caller adds the returned root itself.
     */
    @NonNull
    public static ImageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.image_recycler_item, parent, false);
        // id starts at R.id.content, so a failure at the first check names that view.
        int id = R.id.content;
        missingId: {
            // Views the binding does not keep are still required to exist.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.text;
            // Last of the four checks; reaching the return means all four IDs resolved under root.
            if ((MWTextView) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }
            return new ImageRecyclerItemBinding((ConstraintLayout) root, imageView, listView);
        }
        // id is the last ID assigned before the break, for example R.id.list_view when the image
        // was found but the list was not.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Takes one argument, so it does not clash with the two-argument inflate(); it goes to the
     * three-argument form with no parent and no attaching.
     */
    public static ImageRecyclerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageRecyclerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses a different layout from the two-argument inflate(), and its result goes through
        // bind() rather than the four-ID check.
        View root = inflater.inflate(R.layout.image_recycler_item_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires only R.id.imageView and R.id.listView, so a root without content or text views
     * still binds here.
     */
    public static ImageRecyclerItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            return new ImageRecyclerItemBinding((ConstraintLayout) rootView, imageView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
