package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * Holds a root and one XLTextView caption; the constructor stores it without a null check.
 */
public final class XLTextCaptionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView captionText;

    public XLTextCaptionBinding(ConstraintLayout root, XLTextView captionText) {
        this.root = root;
        this.captionText = captionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
