/*
 * Holds a ConstraintLayout root, an ImageCheckBox and an XLTextView label, all passed in through
 * the constructor in that order. No inflate or bind method exists, and getRoot() returns the root
 * as a View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageCheckBox checkBox;

    @NonNull
    public final XLTextView labelText;

    public CheckBoxTextBinding(
            ConstraintLayout root,
            ImageCheckBox checkBox,
            XLTextView labelText
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
