/*
 * Inflates a layout of four TextViews under a ConstraintLayout root, finding them by raw resource
 * ids. inflate checks six ids but keeps only four; the two unstored views must still exist, or
 * inflation fails. The first two TextViews are also exposed as btnCancel and btnSure, which are
 * the same objects as first and second.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextGridBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView first;
    /** The same view as first, under the name a caller reads. */
    public final TextView btnCancel;

    public final TextView second;
    /** The same view as second, under the name a caller reads. */
    public final TextView btnSure;

    public final TextView third;

    public final TextView fourth;

    /**
     * Stores the views without checks. The two aliases read the fields just set, so they cannot
     * point anywhere else.
     */
    public TextGridBinding(ConstraintLayout root, TextView first, TextView second, TextView third,
            TextView fourth) {
        this.root = root;
        this.first = first;
        this.btnCancel = this.first;
        this.second = second;
        this.btnSure = this.second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates unattached, so the caller adds getRoot() to a container. The checks run in this order and
     * stop at the first missing view.
     */
    public static TextGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The inflated view is cast to ConstraintLayout at the end, after all six checks, so a
        // wrong root type fails only once every child is present.
        View root = inflater.inflate(2131493109, parent, false);

        TextView first = (TextView) ViewBindings.findChildViewById(root, 2131296454);
        if (first == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131296454)));
        }

        TextView second = (TextView) ViewBindings.findChildViewById(root, 2131296563);
        if (second == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131296563)));
        }

        // Only presence is tested here. The result is discarded and has no field, so this view
        // cannot be reached through the binding.
        if (ViewBindings.findChildViewById(root, 2131296685) == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131296685)));
        }

        TextView third = (TextView) ViewBindings.findChildViewById(root, 2131297751);
        if (third == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297751)));
        }

        TextView fourth = (TextView) ViewBindings.findChildViewById(root, 2131297970);
        if (fourth == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297970)));
        }

        // Like the earlier unkept check, this one throws NullPointerException naming the id when
        // the view is absent. It is the last condition before the binding is built.
        if (ViewBindings.findChildViewById(root, 2131298126) == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131298126)));
        }

        return new TextGridBinding((ConstraintLayout) root, first, second, third, fourth);
    }

}
