package app.binding;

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

}
