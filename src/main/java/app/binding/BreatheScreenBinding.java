package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solnevik.sleep.widgets.BreatheView;
import com.solnevik.sleep.widgets.textview.XLTextView;

import me.simple.picker.widget.TextPickerView;

/**
 * Holds the views of one inflated layout so callers reach them without lookups; root is the view
 * that getRoot returns.
 */
public final class BreatheScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BreatheView breatheView;
    public final ImageView firstIcon;
    /** The same view as firstIcon, under the name a caller reads. */
    public final ImageView btnMusic;
    public final ImageView secondIcon;
    /** The same view as secondIcon, under the name a caller reads. */
    public final ImageView btnShake;
    public final ImageView thirdIcon;
    /** The same view as thirdIcon, under the name a caller reads. */
    public final ImageView btnStart;
    public final ImageView fourthIcon;
    /** The same view as fourthIcon, under the name a caller reads. */
    public final ImageView ivArrow;
    public final ImageView fifthIcon;
    /** The same view as fifthIcon, under the name a caller reads. */
    public final ImageView ivBack;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    /** The same view as animationView, under the name a caller reads. */
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    public final TextPickerView pickerView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    /** The same view as titleText, under the name a caller reads. */
    public final TextView tvMinute;
    public final XLTextView descriptionText;
    /** The same view as descriptionText, under the name a caller reads. */
    public final XLTextView tvSetTimeTip;
    public final XLTextView subtitleText;
    public final XLTextView valueText;
    /** The same view as valueText, under the name a caller reads. */
    public final XLTextView tvStep;
    public final TextView footerText;
    /** The same view as footerText, under the name a caller reads. */
    public final TextView tvTime;

    /**
     * Fields are final and set only here, so the binding always points at these views. Nothing
     * checks that each view is actually inside root.
     */
    public BreatheScreenBinding(ConstraintLayout root, BreatheView breatheView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, com.airbnb.lottie.LottieAnimationView animationView, TextPickerView pickerView, ConstraintLayout contentLayout, TextView titleText, XLTextView descriptionText, XLTextView subtitleText, XLTextView valueText, TextView footerText) {
        this.root = root;
        this.breatheView = breatheView;
        this.firstIcon = firstIcon;
        this.btnMusic = this.firstIcon;
        this.secondIcon = secondIcon;
        this.btnShake = this.secondIcon;
        this.thirdIcon = thirdIcon;
        this.btnStart = this.thirdIcon;
        this.fourthIcon = fourthIcon;
        this.ivArrow = this.fourthIcon;
        this.fifthIcon = fifthIcon;
        this.ivBack = this.fifthIcon;
        this.animationView = animationView;
        this.lottieView = this.animationView;
        this.pickerView = pickerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.tvMinute = this.titleText;
        this.descriptionText = descriptionText;
        this.tvSetTimeTip = this.descriptionText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.tvStep = this.valueText;
        this.footerText = footerText;
        this.tvTime = this.footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
