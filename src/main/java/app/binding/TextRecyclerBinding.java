/*
 * Builds a binding for the text_recycler layout: an XLTextView, also named btnOk, and a
 * RecyclerView under a ConstraintLayout root. inflate creates the views and passes the root to
 * bind. bind finds titleText, then recyclerView, and throws a NullPointerException naming the
 * first one missing.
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

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class TextRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView titleText;
    /** The same view as titleText, under the name a caller reads. */
    public final XLTextView btnOk;
    public final RecyclerView recyclerView;

    public TextRecyclerBinding(ConstraintLayout root, XLTextView titleText, RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.btnOk = this.titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TextRecyclerBinding inflate(LayoutInflater inflater) {
        // Without a parent, the inflated root is left unattached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    public static TextRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind; a non-null parent
        // still supplies layout params before addView attaches the root.
        View root = inflater.inflate(R.layout.text_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextRecyclerBinding bind(View rootView) {
        int id;
        // A failed lookup leaves id on that view. For example, a found titleText but an absent
        // recyclerView reports R.id.recyclerView.
        missingId: {
            id = R.id.titleText;
            XLTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Both views were found; the root must be a ConstraintLayout, or the cast throws.
            return new TextRecyclerBinding((ConstraintLayout) rootView, titleText, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
