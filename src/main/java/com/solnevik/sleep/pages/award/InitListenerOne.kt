/*
 * Click listener for the first payment method: checks its radio button, unchecks the second and
 * sets the activity's payType to 1.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import app.binding.ActivityDonateBinding

/**
 *@desp:支付方式1
 *
 */
internal data class InitListenerOne(val thisRun:ActivityDonateBinding,val activity:DonateActivity):((View)->Unit){
    override fun invoke(it: View) {
        thisRun.rbPayTypeOne.isChecked = true
        thisRun.rbPayTypeTwo.isChecked = false
        activity.payType = 1
    }
}
