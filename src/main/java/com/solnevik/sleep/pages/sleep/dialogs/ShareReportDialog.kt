/*
 * Presents a full-screen dialog in which the user scrolls through report cards in a
 * DiscreteScrollView and either shares the centred card as an image or saves it locally.
 * createBinding inflates the layout and checks that every required child exists. initViews then
 * connects the adapter, the three alternating card binders and the buttons. Each share or save
 * button first passes through requestStoragePermission. Then captureBitmap snapshots the card at
 * the scroll view's current position, and the bitmap is either sent to the share SDK by shareImage
 * using a numeric platform code or written out as a PNG.
 */
package com.solnevik.sleep.pages.sleep.dialogs

import app.util.ViewUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.lifecycle.LayoutHelpers
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.pages.sleep.binders.ShareReportItemBinderOne
import app.permission.PermissionCallback
import app.permission.ShareCallback
import com.blankj.utilcode.util.PermissionUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.solnevik.sleep.beans.resp.StopSleepResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.sleep.binders.ShareReportItemBinderThree
import com.solnevik.sleep.pages.sleep.binders.ShareReportItemBinderTwo
import databinding.ShareReportBinding
import density.dp2px
import ext.clicks
import extensions.toast
import imaging.ImageFileSaver

/**
 * 分享报告
 */
@SuppressLint("NotifyDataSetChanged")
class ShareReportDialog(context: Context) :
    BaseBindingDialog<ShareReportBinding>(context) {

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(): ShareReportBinding {
        val view = layoutInflater.inflate(2131493142, null, false)
        // Looks up each required child in turn and reports the first one that is missing
        var missingId = 2131296414
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296414) != null) {
            missingId = 2131296879
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
            if (ivBack != null) {
                missingId = 2131297332
                val recyclerView = ViewBindings.findChildViewById<DiscreteScrollView>(view, 2131297332)
                if (recyclerView != null) {
                    missingId = 2131298165
                    val viewQQ = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298165)
                    if (viewQQ != null) {
                        missingId = 2131298166
                        val viewQQZone = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298166)
                        if (viewQQZone != null) {
                            missingId = 2131298174
                            val viewSaveImg = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298174)
                            if (viewSaveImg != null) {
                                missingId = 2131298218
                                val viewWechat = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298218)
                                if (viewWechat != null) {
                                    missingId = 2131298222
                                    val viewWxCircle =
                                        ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131298222)
                                    if (viewWxCircle != null) {
                                        // The root view is cast to ConstraintLayout here, so a
                                        // layout with a different root type fails at this point
                                        // even when all children are present.
                                        return ShareReportBinding(
                                            view as ConstraintLayout, ivBack, recyclerView, viewQQ,
                                            viewQQZone, viewSaveImg, viewWechat, viewWxCircle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID that was tried, so the error names the first child that
        // could not be found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The adapter is built over this list, so whatever the list holds is what the scroll view
     * shows.
     */
    private val items = arrayListOf<StopSleepResult.DetailsData>()
    private val adapter = MultiTypeAdapter(items)

    override fun initViews() {
        TrackHelper.onEvent("SH.ShareCard.show")
        // With cancel disabled, the back arrow wired below is the only dismiss path set up in this
        // class.
        setCancelable(false)
        binding.ivBack.clicks { dismiss() }
        adapter.register(StopSleepResult.DetailsData::class).to(
            ShareReportItemBinderOne(),
            ShareReportItemBinderTwo(),
            ShareReportItemBinderThree(),
        ).withKotlinClassLinker { index, _ ->
            when (index) {
                1 -> ShareReportItemBinderTwo::class
                2 -> ShareReportItemBinderThree::class
                else -> ShareReportItemBinderOne::class
            }
        }

        binding.recyclerView.run {
            this.adapter = this@ShareReportDialog.adapter
            // 12dp is converted to pixels and passed as the two horizontal values, with 0 and a
            // raw 10 in the other two slots.
            val spacing = this@ShareReportDialog.dp2px(12f).toInt()
            LayoutHelpers.setMargins(this, spacing, 0, spacing, 10)
        }

        with(binding) {
            viewWechat.clicks {
                requestStoragePermission {
                    // defaultPlatform is 0, which shareImage maps to WeChat. The other buttons
                    // pass the literal codes 1 to 3.
                    shareImage(defaultPlatform)
                }
            }
            viewWxCircle.clicks {
                requestStoragePermission {
                    shareImage(1)
                }
            }
            viewQQ.clicks {
                requestStoragePermission {
                    shareImage(2)
                }
            }
            viewQQZone.clicks {
                requestStoragePermission {
                    shareImage(3)
                }
            }
            viewSaveImg.clicks {
                requestStoragePermission {
                    TrackHelper.onEventValue("SH.ShareCard.ClickShare", "本地")
                    // The success toast is shown after saveBitmap returns, because no result from
                    // the save is checked here.
                    captureBitmap {
                        ImageFileSaver.saveBitmap(it, Bitmap.CompressFormat.PNG)
                        toast("已保存到相册")
                    }
                }
            }
        }
    }

    /**
     * The block passed in is wrapped in PermissionCallback, so every share and save action runs
     * from that callback, not directly from the click.
     */
    private fun requestStoragePermission(block: () -> Unit) {
        PermissionUtils.permission(
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).callback(PermissionCallback(block)).request()
    }

    /**
     * Codes 0 to 3 select WeChat, Moments, QQ and QZone. Any other code also shares to QQ.
     */
    private fun shareImage(platform: Int) {
        captureBitmap { bitmap ->
            val shareMedia = when (platform) {
                0 -> SHARE_MEDIA.WEIXIN
                1 -> SHARE_MEDIA.WEIXIN_CIRCLE
                2 -> SHARE_MEDIA.QQ
                3 -> SHARE_MEDIA.QZONE
                else -> SHARE_MEDIA.QQ
            }
            // This name is only used for tracking. Code 2 has no branch of its own and gets "qq"
            // through else, the same as unknown codes.
            val platformName = when (platform) {
                0 -> "微信"
                1 -> "朋友圈"
                3 -> "QQ空间"
                else -> "qq"
            }
            TrackHelper.onEventMap(
                "SH.ShareCard.ClickShare",
                mapOf("type" to platformName)
            )
            val imgUM = UMImage(context, bitmap)
            // The same bitmap is wrapped a second time as the thumbnail.
            imgUM.setThumb(UMImage(context, bitmap))
            // ShareAction is given the Activity behind the dialog's context, looked up through
            // ViewUtils.findActivity.
            ShareAction(ViewUtils.findActivity(context))
                .setPlatform(shareMedia)
                .withMedia(imgUM)
                .setCallback(ShareCallback())
                .share()
        }
    }


    /**
     * Captures the visible card; block never runs when there is no view for that position or the
     * view is not yet laid out.
     */
    private fun captureBitmap(block: (Bitmap) -> Unit) {
        // currentItem is the adapter position of the centred card, which is why only that card's
        // view holder is looked up.
        val pos = binding.recyclerView.currentItem
        val target = binding.recyclerView.findViewHolderForAdapterPosition(pos)?.itemView ?: return
        // drawToBitmap throws IllegalStateException on a view that has not been laid out, so that
        // case shows a toast instead.
        if (ViewCompat.isLaidOut(target)) {
            val bitmap = target.drawToBitmap()
            block(bitmap)
        } else {
            toast("视图渲染中，请稍后再试")
        }
    }

    companion object {
        private const val defaultPlatform = 0 // 默认分享到微信
    }
}
