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
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final TextPickerView pickerView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final XLTextView descriptionText;
    public final XLTextView subtitleText;
    public final XLTextView valueText;
    public final TextView footerText;

    /**
     * Fields are final and set only here, so the binding always points at these views. Nothing
     * checks that each view is actually inside root.
     */
    public BreatheScreenBinding(ConstraintLayout root, BreatheView breatheView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, com.airbnb.lottie.LottieAnimationView animationView, TextPickerView pickerView, ConstraintLayout contentLayout, TextView titleText, XLTextView descriptionText, XLTextView subtitleText, XLTextView valueText, TextView footerText) {
        this.root = root;
        this.breatheView = breatheView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.animationView = animationView;
        this.pickerView = pickerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
