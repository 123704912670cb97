/*
 * Binds a detail card layout: a content ConstraintLayout, an image, a badge, title and subtitle
 * XLTextViews, and an action text. inflate looks up six children in a fixed order, throws on the
 * first one that is absent, then passes them with the root to the constructor. Four views are also
 * stored under a second name, so both names point to one object and a change made through either
 * shows on the other.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import androidx.viewbinding.ViewBinding;

public final class DetailPageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout content;

    public final ImageView image;
    /** The same view as image, under the name a caller reads. */
    public final ImageView ivItem;

    public final ImageView badge;
    /** The same view as badge, under the name a caller reads. */
    public final ImageView ivVip;

    public final XLTextView titleText;
    /** The same view as titleText, under the name a caller reads. */
    public final XLTextView tvDesc;

    public final XLTextView subtitleText;

    public final AppCompatTextView actionText;
    /** The same view as actionText, under the name a caller reads. */
    public final AppCompatTextView tvNum;

    /**
     * Each alias field is assigned from the field set just before it, so ivItem, ivVip, tvDesc and
     * tvNum are always the same objects as image, badge, titleText and actionText.
     */
    public DetailPageBinding(ConstraintLayout root, ConstraintLayout content, ImageView image, ImageView badge,
            XLTextView titleText, XLTextView subtitleText, AppCompatTextView actionText) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.ivItem = this.image;
        this.badge = badge;
        this.ivVip = this.badge;
        this.titleText = titleText;
        this.tvDesc = this.titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.tvNum = this.actionText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates without attaching to parent, so the caller must add getRoot() to a container itself. The
     * parent only supplies layout params.
     */
    public static DetailPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The root is later cast to ConstraintLayout, so the inflated layout's top element must be
        // one, or the constructor call throws ClassCastException.
        View root = inflater.inflate(2131493249, parent, false);

        // Each lookup goes through ViewBindings.findChildViewById, which searches below the root.
        // A null result throws NullPointerException, and getResourceName supplies the id in the
        // message. Views after the first missing one are never looked up.
        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296653);
        if (content == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131296653)));
        }

        ImageView image = (ImageView) ViewBindings.findChildViewById(root, 2131296995);
        if (image == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131296995)));
        }

        ImageView badge = (ImageView) ViewBindings.findChildViewById(root, 2131297120);
        if (badge == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297120)));
        }

        XLTextView titleText = (XLTextView) ViewBindings.findChildViewById(root, 2131297772);
        if (titleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297772)));
        }

        XLTextView subtitleText = (XLTextView) ViewBindings.findChildViewById(root, 2131297813);
        if (subtitleText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297813)));
        }

        // The cast matches the declared field type, so a view with this id of another class throws
        // ClassCastException here rather than later.
        AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297868);
        if (actionText == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297868)));
        }

        return new DetailPageBinding((ConstraintLayout) root, content, image, badge, titleText, subtitleText,
            actionText);
    }

}
