package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import r1.a_2;

/**
 * Holds the indicator and pager side by side. Nothing in this class links them, so callers wire
 * them together.
 */
public final class IndicatorPagerBinding implements a_2 {

    public final ConstraintLayout root;

    public final MagicIndicator indicator;

    public final ViewPager2 pager;

    public IndicatorPagerBinding(ConstraintLayout root, MagicIndicator indicator, ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
