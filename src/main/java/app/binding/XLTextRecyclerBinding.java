/*
 * Holds an XLTextView and a RecyclerView under a ConstraintLayout root, with btnOk as a second
 * name for titleText.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

public final class XLTextRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView titleText;
    /** The same view as titleText, under the name a caller reads. */
    public final XLTextView btnOk;
    public final RecyclerView recyclerView;

    /**
     * Stores the references as given; titleText and btnOk are set from one argument.
     */
    public XLTextRecyclerBinding(ConstraintLayout root, XLTextView titleText, RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.btnOk = this.titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
