/*
 * Holds the views of an editor form under a ConstraintLayout root: an AddImageView, a content
 * layout, a title, an ImageCheckBox, an EditText, an icon, a container and a label. The
 * constructor stores them without checks and sets three alias fields. As a result, layout, icShare
 * and etInput refer to the same objects as content, checkBox and input.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageCheckBox;
import me.simple.view.AddImageView;

import androidx.viewbinding.ViewBinding;

public final class EditorFormBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AddImageView addImage;

    public final ConstraintLayout content;
    /** The same view as content, under the name a caller reads. */
    public final ConstraintLayout layout;

    public final XLTextView title;

    public final ImageCheckBox checkBox;

    public final EditText input;

    /** The share check box and the text input under the names the focus task reads. */
    public final ImageCheckBox icShare;

    public final EditText etInput;

    public final ImageView icon;

    public final LinearLayoutCompat container;

    public final TextView label;

    public EditorFormBinding(ConstraintLayout root, AddImageView addImage, ConstraintLayout content,
            XLTextView title, ImageCheckBox checkBox, EditText input, ImageView icon,
            LinearLayoutCompat container, TextView label) {
        this.root = root;
        this.addImage = addImage;
        this.content = content;
        this.layout = this.content;
        this.title = title;
        this.checkBox = checkBox;
        this.input = input;
        // icShare and etInput are copied from the same parameters as checkBox and input, and all
        // four fields are final, so each pair stays identical for the binding's life.
        this.icShare = checkBox;
        this.etInput = input;
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
