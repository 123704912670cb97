/*
 * Inflates or binds the indicator_pager layout, which pairs a MagicIndicator with a ViewPager2
 * under a ConstraintLayout root. inflate inflates without attaching, adds the root to parent only
 * when asked, and calls bind. bind finds indicator and then pager, and throws on the first one
 * absent. Nothing in this class links the indicator to the pager.
 */
package app.binding;

import com.solnevik.sleep.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;

public final class IndicatorPagerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MagicIndicator indicator;
    /** The same view as indicator, under the name a caller reads. */
    public final MagicIndicator magicIndicator;

    public final ViewPager2 pager;

    public IndicatorPagerBinding(ConstraintLayout root, MagicIndicator indicator, ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        // magicIndicator is copied from the field just set, so it and indicator always point to
        // the same view.
        this.magicIndicator = this.indicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IndicatorPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IndicatorPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.indicator_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IndicatorPagerBinding bind(View rootView) {
        int id;
        missingId: {
            // When a lookup fails, id keeps that view's id, so the message after the block names
            // it. indicator is checked before pager, so when both are absent only indicator is
            // reported.
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            return new IndicatorPagerBinding((ConstraintLayout) rootView, indicator, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
