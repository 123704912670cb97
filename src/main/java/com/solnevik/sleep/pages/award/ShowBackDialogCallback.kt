/*
 * Callback that simply re-invokes the activity's bindData.
 */
package com.solnevik.sleep.pages.award

/**
 *@desp:显示弹窗回调
 *
 */
internal data class ShowBackDialogCallback(val activity:DonateActivity):(()->Unit){
    override fun invoke() {
        activity.bindData()
    }
}
