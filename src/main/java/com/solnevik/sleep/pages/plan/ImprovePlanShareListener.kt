/*
 * Turns share SDK callbacks into plan activity actions: loading shows when sharing starts and
 * hides on result, error or cancel. Only a successful result claims the share reward; an error
 * also shows a failure toast.
 */
package com.solnevik.sleep.pages.plan

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import extensions.showToast
class ImprovePlanShareListener(val activity: ImprovePlanActivity) : UMShareListener {
    override fun onStart(media: SHARE_MEDIA?) {
        activity.showLoading()
    }

    override fun onResult(media: SHARE_MEDIA?) {
        activity.hideLoading()
        // Runs after hideLoading, so the reward request starts with the loading indicator already
        // gone.
        activity.receiveShareReward()
    }

    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
        showToast("分享失败")
        activity.hideLoading()
    }

    override fun onCancel(media: SHARE_MEDIA?) {
        activity.hideLoading()
    }
}

/** The share listener under the name the plan page passes to the share action. */
typealias ShareResultListener = ImprovePlanShareListener
