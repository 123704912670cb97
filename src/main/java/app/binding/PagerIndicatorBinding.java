package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.solnevik.sleep.widgets.RecyclerViewIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a RecyclerViewIndicator beside the ViewPager2, and nothing in this class connects the two.
 * getRoot() returns the ConstraintLayout root.
 */
public final class PagerIndicatorBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerViewIndicator indicator;

    public final ViewPager2 pager;

    public PagerIndicatorBinding(ConstraintLayout root, RecyclerViewIndicator indicator, ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
