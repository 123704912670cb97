/*
 * Inflates a layout whose root is itself a TextView and exposes that one view as both root and
 * label.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {

    public final TextView root;

    public final TextView label;

    public SingleTextBinding(TextView root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493323, parent, false);
        // requireNonNull throws NullPointerException with the message rootView. The cast right
        // after throws ClassCastException if the root is not a TextView.
        Objects.requireNonNull(root, "rootView");

        TextView label = (TextView) root;

        return new SingleTextBinding(label, label);
    }

}
