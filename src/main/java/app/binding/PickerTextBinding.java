/*
 * Holds an XLTextView and a TextPickerView under a ConstraintLayout root, with btnOk as a second
 * name for valueText.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.picker.widget.TextPickerView;

public final class PickerTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final XLTextView valueText;
    /** The same view as valueText, under the name a caller reads. */
    public final XLTextView btnOk;
    public final TextPickerView pickerView;

    /**
     * valueText and btnOk are set from the same argument, so both name one view.
     */
    public PickerTextBinding(ConstraintLayout root, XLTextView valueText, TextPickerView pickerView) {
        this.root = root;
        this.valueText = valueText;
        this.btnOk = this.valueText;
        this.pickerView = pickerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
