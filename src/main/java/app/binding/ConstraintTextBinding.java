package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import r1.a_2;

/**
 * Holds one XLTextView under the root layout; both fields are set only here.
 */
public final class ConstraintTextBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final XLTextView messageText;
    /** The same view as messageText, under the name a caller reads. */
    public final XLTextView tvItem;

    public ConstraintTextBinding(
            ConstraintLayout root,
            XLTextView messageText
    ) {
        this.root = root;
        this.messageText = messageText;
        this.tvItem = this.messageText;
    }

    /**
     * Returns root, never messageText.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
