package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.progress.NumberProgressBar;

import r1.a_2;

/**
 * Wraps a ConstraintLayout and its progress bar. The constructor does no null checks, so callers
 * must pass real views.
 */
public final class ProgressItemBinding implements a_2 {

    public final ConstraintLayout root;

    public final NumberProgressBar progress;

    public ProgressItemBinding(ConstraintLayout root, NumberProgressBar progress) {
        this.root = root;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
