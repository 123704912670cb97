/*
 * Holds a LottieAnimationView under a ConstraintLayout root; getRoot returns the root, not the
 * animation view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView lottieView;

    public LottieBinding(ConstraintLayout root, LottieAnimationView lottieView) {
        this.root = root;
        this.lottieView = lottieView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
