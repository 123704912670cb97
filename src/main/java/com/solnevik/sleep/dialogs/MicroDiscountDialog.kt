/*
 * Shows a non-cancelable dialog with a content image and a close button, filled from a
 * MicroWindowResult. The data either comes from loadData, which fetches it off the main thread, or
 * is handed straight to showData; both routes end in showData storing it and loading its picture.
 * Tapping the content passes the stored data to onConfirm and dismisses, while tapping close plays
 * a shrink-and-fade animation on the root view.
 */
package com.solnevik.sleep.dialogs

import android.app.Activity
import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import coil.load
import com.solnevik.sleep.base.BaseActivity
import com.solnevik.sleep.beans.resp.MicroWindowResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingActivity
import com.solnevik.sleep.nets.ApiHelper
import app.binding.DualImageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.helpers.MicroDiscountDismissListener
import app.util.ViewUtils
import app.util.ViewUtils.onClick

class MicroDiscountDialog(context: Context) : BaseBindingDialog<DualImageBinding>(context) {

    private var data: MicroWindowResult? = null

    /**
     * Called with the stored result when the content image is tapped; if it is left null the tap
     * still tracks and dismisses.
     */
    var onConfirm: ((MicroWindowResult) -> Unit)? = null

    override fun createBinding(): DualImageBinding {
        val view = layoutInflater.inflate(2131493112, null, false)
        var missingId = 2131296912
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131296912)
        if (ivClose != null) {
            missingId = 2131296921
            val ivContent = ViewBindings.findChildViewById<ImageView>(view, 2131296921)
            if (ivContent != null) {
                return DualImageBinding(view as ConstraintLayout, ivClose, ivContent)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun loadData(activity: Activity) {
        // Any other Activity type makes this a no-op, leaving data null and no picture loaded.
        if (activity is BaseActivity) {
            launchWithLoadingActivity(activity) {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.awardApi.getMicroPaymentsWindow()
                }
                // On failure the message is toasted and showData is not called, so data stays null
                // and a later content tap only shows the toast.
                if (result.isFailure()) {
                    ViewUtils.showToast(result.msg)
                    return@launchWithLoadingActivity
                }
                // On success data is asserted non-null, so a successful response without data
                // throws here.
                this@MicroDiscountDialog.showData(result.data!!)
            }
        }
    }

    fun showData(data: MicroWindowResult) {
        this.data = data
        binding.ivContent.load(data.orderData?.picture)
    }

    override fun initViews() {
        // Back and outside taps cannot dismiss the dialog, leaving the content image and the close
        // button as the only exits.
        setCancelable(false)
        ThinkingHelper.trackView("抵扣红包弹窗", null)
        binding.ivContent.onClick {
            if (data == null) {
                ViewUtils.showToast("data为空")
            } else {
                TrackHelper.track("P.GiftBag.Buy")
                // This branch runs only when data is non-null, and the listener is invoked before
                // dismiss.
                onConfirm?.invoke(data!!)
                dismiss()
            }
        }
        binding.ivClose.onClick {
            // Scales both axes from 1 down to 0.2 around a pivot at the horizontal centre (0.5)
            // and bottom edge (1.0) of the view, so it shrinks toward its bottom middle.
            val scaleAnimation =
                    ScaleAnimation(
                        1f,
                        0.2f, 1f, 0.2f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 1f
                    )
            //创建透明度动画
            val alphaAnimation = AlphaAnimation(1f, 0f)
            //创建动画集合
            val animationSet = AnimationSet(true)
            //合并以上两个动画
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(alphaAnimation)
            //执行的时间
            animationSet.setDuration(400)
            // No dismiss() is called in this handler; the dialog itself is given to the listener
            // attached to the 400 ms animation.
            animationSet.setAnimationListener(MicroDiscountDismissListener(this@MicroDiscountDialog))
            // 執行動畫
            binding.root.startAnimation(animationSet)
        }
    }

    /**
     * Width and height both return -1 to the base class.
     */
    override fun getWidth(): Int {
        return -1
    }

    override fun getHeight(): Int {
        return -1
    }
}
