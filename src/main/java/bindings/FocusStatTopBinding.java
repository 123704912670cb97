/*
 * Groups a ConstraintLayout root with its count, title and unit texts. There is no inflate or bind
 * here, so whoever creates it must find the four views and pass them to the public constructor.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The focus record header: the count, its title and its unit.
 */
public final class FocusStatTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final XLTextView countText;

    @NonNull
    public final XLTextView titleText;

    @NonNull
    public final XLTextView unitText;

    public FocusStatTopBinding(
            ConstraintLayout root,
            XLTextView countText,
            XLTextView titleText,
            XLTextView unitText
    ) {
        this.root = root;
        this.countText = countText;
        this.titleText = titleText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root typed as View, although it is stored as a ConstraintLayout.
        return root;
    }
}
