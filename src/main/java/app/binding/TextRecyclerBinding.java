package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Root, an XLTextView title and a RecyclerView. The constructor assigns the references as given
 * and sets no adapter or layout manager.
 */
public final class TextRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView titleText;
    public final RecyclerView recyclerView;

    public TextRecyclerBinding(ConstraintLayout root, XLTextView titleText, RecyclerView recyclerView) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
