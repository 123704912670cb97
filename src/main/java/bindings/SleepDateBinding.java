/*
 * Keeps direct references to the chip's views. The constructor sets each one once, and they are
 * final after that. getRoot gives ViewBinding callers the outer view to attach or show.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A sound record date chip: its background layout, date and weekday.
 */
public final class SleepDateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final XLTextView dateText;

    @NonNull
    public final XLTextView weekText;

    public SleepDateBinding(
            ConstraintLayout root,
            ConstraintLayout layout,
            XLTextView dateText,
            XLTextView weekText
    ) {
        this.root = root;
        this.layout = layout;
        this.dateText = dateText;
        this.weekText = weekText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The outer root, not the inner layout, is the view that setContentView or a parent adds.
        return root;
    }
}
