package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.SVGAvatarView;

/**
 * Binds an SVGAvatarView and a TextView under a ConstraintLayout root. References are final and
 * set once in the constructor.
 */
public final class AvatarTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SVGAvatarView avatarView;
    public final TextView nameText;

    public AvatarTextBinding(ConstraintLayout root, SVGAvatarView avatarView, TextView nameText) {
        this.root = root;
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
