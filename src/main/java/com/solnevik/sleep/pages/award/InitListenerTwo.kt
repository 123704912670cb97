/*
 * Counterpart of the first listener: checks the second radio button, unchecks the first and sets
 * the activity's payType to 2.
 */
package com.solnevik.sleep.pages.award

import android.view.View
import app.binding.ActivityDonateBinding

/**
 *@desp:支付方式2
 *
 */
internal data class InitListenerTwo(val thisRun:ActivityDonateBinding,val activity:DonateActivity):((View)->Unit){
    override fun invoke(p1: View) {
        thisRun.rbPayTypeOne.isChecked = false
        thisRun.rbPayTypeTwo.isChecked = true
        activity.payType = 2
    }
}
