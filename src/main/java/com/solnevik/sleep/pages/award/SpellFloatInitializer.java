/*
 * Sets up a floating window's content view each time the float library calls invoke. The card
 * opens the spell through SpellFloatOpenClick, the bottom text view is fed by a repeating
 * SpellTextTask on a timer kept by the DonateActivity, and the close view dismisses the float. The
 * activity, spell data and text are fixed by the constructor.
 */
package com.solnevik.sleep.pages.award;

import android.view.View;
import android.widget.TextView;

import com.solnevik.sleep.R;
import com.solnevik.sleep.beans.resp.SpellFloatResult;

import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Timer;

import tasks.SpellTextTask;

import app.util.ViewUtils;

public final class SpellFloatInitializer implements OnInvokeView {
    public final DonateActivity donateActivity;
    public final SpellFloatResult spellData;
    public final String spellText;

    @Override
    public final void invoke(View view) {
        DonateActivity activity = donateActivity;
        SpellFloatResult data = spellData;
        String text = spellText;

        if (view != null) {
            var cardView = view.findViewById(R.id.cv_card);
            if (cardView != null) {
                // The open handler gets the same activity and spell data captured at construction.
                ViewUtils.setClickListener(cardView, new SpellFloatOpenClick(activity, data));
            }
        }
        var tvFloatBottom = (TextView) view.findViewById(R.id.tv_float_bottom);
        if (tvFloatBottom != null) {
            // A new Timer replaces the activity's retention timer before scheduling, so the
            // activity holds the timer that runs the task: first after 100 ms, then every 100 ms.
            activity.setRetentionTimer(new Timer());
            activity.getRetentionTimer().schedule(new SpellTextTask(activity, text, tvFloatBottom), 100, 100);
        }
        var closeView = view.findViewById(R.id.app_close_view);
        if (closeView != null) {
            ViewUtils.setClickListener(closeView, new SpellFloatDismissClick(activity));
        }
    }

    public SpellFloatInitializer(DonateActivity donateActivity, SpellFloatResult spellData, String spellText) {
        this.donateActivity = donateActivity;
        this.spellData = spellData;
        this.spellText = spellText;
    }
}
