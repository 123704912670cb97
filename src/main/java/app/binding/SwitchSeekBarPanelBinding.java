package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.ui.ImageSwitch;

import r1.a_2;

/**
 * Holds the views of one switch and seek bar panel; every field is final and set only in the
 * constructor.
 */
public final class SwitchSeekBarPanelBinding implements a_2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final XLTextView detailText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final XLTextView hintText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final XLTextView subtitleText;

    @NonNull
    public final XLTextView summaryText;

    @NonNull
    public final ImageSwitch toggleSwitch;

    @NonNull
    public final XLTextView titleText;

    @NonNull
    public final XLTextView valueText;

    /**
     * Arguments follow this order, not the field order; eight of them share the XLTextView or
     * ConstraintLayout type, so a swapped pair still compiles.
     */
    public SwitchSeekBarPanelBinding(
            ConstraintLayout root,
            XLTextView detailText,
            XLTextView hintText,
            XLTextView subtitleText,
            ImageView iconView,
            ImageSwitch toggleSwitch,
            XLTextView summaryText,
            XLTextView titleText,
            XLTextView valueText,
            ConstraintLayout footerLayout,
            ConstraintLayout panelLayout,
            ConstraintLayout rowLayout,
            AppCompatSeekBar seekBar
    ) {
        this.root = root;
        this.detailText = detailText;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.iconView = iconView;
        this.panelLayout = panelLayout;
        this.rowLayout = rowLayout;
        this.seekBar = seekBar;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Always returns the root passed in, never one of the inner layouts.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    public static SwitchSeekBarPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SwitchSeekBarPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_seek_bar_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SwitchSeekBarPanelBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.detailText;
            XLTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }
            id = R.id.hintText;
            XLTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            XLTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.toggleSwitch;
            ImageSwitch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }
            id = R.id.summaryText;
            XLTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }
            id = R.id.titleText;
            XLTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.valueText;
            XLTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.panelLayout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }
            id = R.id.rowLayout;
            ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }
            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            return new SwitchSeekBarPanelBinding((ConstraintLayout) rootView, detailText, hintText, subtitleText, iconView, toggleSwitch, summaryText, titleText, valueText, footerLayout, panelLayout, rowLayout, seekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
