/*
 * Holds a root layout, two text buttons and an edit text, all passed in through the public
 * constructor rather than looked up by id. Nothing here checks that they belong to one tree.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solnevik.sleep.widgets.textview.XLEditText;
import com.solnevik.sleep.widgets.textview.XLTextView;

/**
 * The command dialog's views, found by InputCommandDialog.
 */
public final class InputCommandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final XLTextView btnDismiss;

    @NonNull
    public final XLTextView btnJoin;

    @NonNull
    public final XLEditText input;

    public InputCommandBinding(@NonNull ConstraintLayout root, @NonNull XLTextView btnDismiss, @NonNull XLTextView btnJoin, @NonNull XLEditText input) {
        this.root = root;
        this.btnDismiss = btnDismiss;
        this.btnJoin = btnJoin;
        this.input = input;
    }

    /**
     * Returns the root field typed as a plain View; this is the same object the caller passed in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
