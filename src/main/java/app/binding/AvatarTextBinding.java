/*
 * Builds a binding for the avatar_text layout, which holds an SVGAvatarView and a TextView under a
 * ConstraintLayout root. Either inflate overload creates the view tree and passes it to bind. bind
 * finds each child by id and returns a binding that holds them, or throws an exception naming the
 * first id it could not find.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.SVGAvatarView;

public final class AvatarTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SVGAvatarView avatarView;
    public final TextView nameText;
    /** The same view as nameText, under the name a caller reads. */
    public final TextView tvContent;
    /** The same view as avatarView, under the name a caller reads. */
    public final SVGAvatarView ivAvatar;

    public AvatarTextBinding(ConstraintLayout root, SVGAvatarView avatarView, TextView nameText) {
        this.root = root;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.tvContent = this.nameText;
        this.ivAvatar = this.avatarView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AvatarTextBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the inflated root starts detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static AvatarTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, not parent, and bind
        // needs that root. A given parent still supplies layout params, and the explicit addView
        // then attaches the root.
        View root = inflater.inflate(R.layout.avatar_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AvatarTextBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the view it was after.
        // For example, if avatarView is found but nameText is not, id is R.id.nameText and the
        // message names that resource.
        missingId: {
            id = R.id.avatarView;
            SVGAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new AvatarTextBinding((ConstraintLayout) rootView, avatarView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
