/*
 * Groups one home style row's views under a ConstraintLayout root. With no inflate or bind here,
 * the caller looks up the check box, picture, VIP icon and name text itself and passes them to the
 * public constructor.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.widget.ImageView;
import com.solnevik.sleep.widgets.textview.XLTextView;
import me.simple.ui.ImageCheckBox;

import androidx.viewbinding.ViewBinding;

/**
 * A home style row: its check box, picture, VIP mark and name under one root.
 */
public final class HomeStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageCheckBox checkBox;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final XLTextView name;

    public HomeStyleBinding(
            ConstraintLayout root,
            ImageCheckBox checkBox,
            ImageView image,
            ImageView vipIcon,
            XLTextView name
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.image = image;
        this.vipIcon = vipIcon;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root as a plain View; callers who need ConstraintLayout methods read
        // the root field instead.
        return root;
    }
}
