/*
 * Holds a NumberProgressBar under a ConstraintLayout root. The constructor stores both views
 * without checks, and getRoot hands back the root, not the progress bar.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.progress.NumberProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {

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
