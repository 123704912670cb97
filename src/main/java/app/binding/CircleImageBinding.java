/*
 * Binds R.layout.circle_image, a ConstraintLayout holding one CircleImageView, which is reachable
 * as avatarImage or ivItem. inflate() creates the tree and hands its root to bind(). bind() finds
 * the image by R.id.avatarImage, or throws NullPointerException naming that ID when it is absent.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class CircleImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CircleImageView avatarImage;
    /** The same view as avatarImage, under the name a caller reads. */
    public final CircleImageView ivItem;

    public CircleImageBinding(
            ConstraintLayout root,
            CircleImageView avatarImage
    ) {
        this.root = root;
        this.avatarImage = avatarImage;
        // Aliases the field just set, so both names always refer to one view.
        this.ivItem = this.avatarImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static CircleImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CircleImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned root is the inflated layout
        // and not the parent.
        View root = inflater.inflate(R.layout.circle_image, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CircleImageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.avatarImage;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new CircleImageBinding((ConstraintLayout) rootView, avatarImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
