/*
 * Shows the give-up view when the target is strict.
 */
package com.solnevik.sleep.helpers

import android.view.View
import com.solnevik.sleep.beans.resp.TargetResult
import extensions.show
/**
 * 严格模式下放弃
 */
class StrictGiveUpClick(private val giveUpView: View?) : Function1<TargetResult, Unit> {
    override fun invoke(result: TargetResult) {
        // A non-strict result leaves the view as it is; it is never hidden here.
        if (result.isStrict) {
            //显示放弃按钮
            giveUpView?.show()
        }
    }
}
