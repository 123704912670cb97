/*
 * Inflates a volume row holding a CircleImageView, a ChangeVolumeSeekBar and an XLTextView under a
 * ConstraintLayout root, using raw resource ids. inflate looks up the three children in that
 * order, throws on the first one absent, then builds the binding. avatar and label are also
 * exposed as ivItem and tvVolume, each the same object as its primary field.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.ChangeVolumeSeekBar;
import com.solnevik.sleep.widgets.textview.XLTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class VolumeControlBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CircleImageView avatar;
    /** The same view as avatar, under the name a caller reads. */
    public final CircleImageView ivItem;

    public final ChangeVolumeSeekBar volume;

    public final XLTextView label;
    /** The same view as label, under the name a caller reads. */
    public final XLTextView tvVolume;

    /**
     * Takes the views without checking them. The alias lines copy the fields just set, so direct
     * construction also keeps each pair identical.
     */
    public VolumeControlBinding(ConstraintLayout root, CircleImageView avatar, ChangeVolumeSeekBar volume,
            XLTextView label) {
        this.root = root;
        this.avatar = avatar;
        this.ivItem = this.avatar;
        this.volume = volume;
        this.label = label;
        this.tvVolume = this.label;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates unattached to parent, so the caller adds getRoot() to a container. The first missing view
     * throws NullPointerException with its resource name.
     */
    public static VolumeControlBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493251, parent, false);

        // The cast follows the lookup, so a view with this id that is not a CircleImageView throws
        // ClassCastException before the null check runs. A null result passes the cast and reaches
        // the check.
        CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(root, 2131296995);
        if (avatar == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131296995)));
        }

        ChangeVolumeSeekBar volume = (ChangeVolumeSeekBar) ViewBindings.findChildViewById(root, 2131297434);
        if (volume == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297434)));
        }

        XLTextView label = (XLTextView) ViewBindings.findChildViewById(root, 2131297996);
        if (label == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297996)));
        }

        return new VolumeControlBinding((ConstraintLayout) root, avatar, volume, label);
    }

}
