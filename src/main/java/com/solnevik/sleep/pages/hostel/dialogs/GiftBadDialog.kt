/*
 * Logs a tracking event for a dress-up gift pack popup, then shows two images. Tapping the second
 * only closes the dialog. Tapping the first opens the donation screen with the source tag
 * "DecoGiftPop" and then closes.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.content.Context
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.award.DonateActivity
import app.binding.TwoImageBinding
import extensions.click
class GiftBadDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {

    override fun initViews() {
        ThinkingHelper.instance.track("装扮大礼包弹窗", null)
        getBinding<TwoImageBinding>().run {
            secondIcon.click {
                dismiss()
            }

            firstIcon.click {
                DonateActivity.start(context,"DecoGiftPop")
                dismiss()
            }

        }
    }

    /**
     * This inflates a TwoImageBinding, which initViews reads back through
     * getBinding<TwoImageBinding>(), so the two types must stay the same.
     */
    override fun createBinding(): ViewBinding {
        return TwoImageBinding.inflate(layoutInflater)
    }
}
