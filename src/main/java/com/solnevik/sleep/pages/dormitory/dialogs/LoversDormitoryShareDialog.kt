/*
 * Full-screen dialog that shows a dormitory invite card (room name, join password, QR code and the
 * signed-in user's avatar) and offers four share targets. The caller fills the card through
 * bindInviteInfo and sets shareCallback. Picking a target snapshots contentLayout as a bitmap,
 * dismisses the dialog and hands the bitmap and the chosen SHARE_MEDIA to that callback. The
 * dialog does no sharing itself; what gets sent is up to the callback.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.widget.TextView
import click.clickWithTrigger
import coil.load
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.R
import app.binding.LoversShareDialogBinding
import density.dp2px
import app.ui.base.BaseBindingDialog
import androidx.viewbinding.ViewBinding
import app.alarm.UserSession
import androidx.core.view.drawToBitmap
import span.SpanTextBuilder
import textstyle.setCommonTextStyle

class LoversDormitoryShareDialog(context: Context) : BaseBindingDialog<LoversShareDialogBinding>(context) {
    /**
     * Receives the snapshot and the chosen platform; if it is left null, picking a target only
     * closes the dialog and nothing is shared.
     */
    var shareCallback:((Bitmap, SHARE_MEDIA)->Unit)?=null

    /** shareCallback under the name the lovers page sets. */
    var onShareCallback: ((Bitmap, SHARE_MEDIA) -> Unit)?
        get() = shareCallback
        set(value) { shareCallback = value }

    /** bindInviteInfo under the name the info page calls. */
    fun bindData(roomName: String?, password: String?, qrCodeUrl: String?) = bindInviteInfo(roomName, password, qrCodeUrl)

    /**
     * Width and height are both MATCH_PARENT, so the dialog covers the whole window.
     */
    override fun getDialogWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }
    override fun createBinding(): LoversShareDialogBinding {
        return LoversShareDialogBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.run {
            ivBack.clickWithTrigger {
                dismiss()
            }
            // The avatar is set only from inside withUser's block, using the user's headimgurl and
            // a 3dp value converted to pixels with dp2px.
            UserSession.withUser {
                binding.svgAvatar.bindAvatar(
                    it.headimgurl,
                    this@LoversDormitoryShareDialog.dp2px(3f).toInt(),
                    -1)
            }
            // Four entries are set up in order for WEIXIN, WEIXIN_CIRCLE, QQ and QZONE. Each binds
            // its own icon, label and label colour onto the same item layout and sends its click
            // to shareContent with the matching SHARE_MEDIA.
            rvShare.run {
                k(R.layout.list_item_share).apply {
                    onBind { holder ->
                        holder.bindDrawable(R.id.iv_icon, R.drawable.share_wechat)
                        holder.getViewOrNull<TextView>(R.id.tv_name)?.run {
                            text = "微信"
                            setCommonTextStyle("#77CB9F")
                        }
                    }
                    onClick = {
                        shareContent(SHARE_MEDIA.WEIXIN)
                    }
                }
                k(R.layout.list_item_share).apply {
                    onBind { holder ->
                        holder.bindDrawable(R.id.iv_icon, R.drawable.share_friend)
                        holder.getViewOrNull<TextView>(R.id.tv_name)?.run {
                            text = "朋友圈"
                            setCommonTextStyle("#9F99F9")
                        }
                    }
                    onClick = {
                        shareContent(SHARE_MEDIA.WEIXIN_CIRCLE)
                    }
                }
                k(R.layout.list_item_share).apply {
                    onBind { holder ->
                        holder.bindDrawable(R.id.iv_icon, R.drawable.share_qq)
                        holder.getViewOrNull<TextView>(R.id.tv_name)?.run {
                            text = "QQ"
                            setCommonTextStyle("#73B1E8")
                        }
                    }
                    onClick = {
                        shareContent(SHARE_MEDIA.QQ)
                    }
                }
                k(R.layout.list_item_share).apply {
                    onBind { holder ->
                        holder.bindDrawable(R.id.iv_icon, R.drawable.share_qzone)
                        holder.getViewOrNull<TextView>(R.id.tv_name)?.run {
                            text = "QQ空间"
                            setCommonTextStyle("#F3C356")
                        }
                    }
                    onClick = {
                        shareContent(SHARE_MEDIA.QZONE)
                    }
                }
                f(4)
            }

        }
    }

    /**
     * The bitmap is drawn before dismiss so the card is captured while still on screen, and the
     * callback runs only after the dialog has closed. drawToBitmap throws if contentLayout has not
     * been laid out.
     */
    private fun shareContent(shareMedia: SHARE_MEDIA) {
        binding.run {
            val bitmap=contentLayout.drawToBitmap()
            dismiss()
            shareCallback?.invoke(bitmap,shareMedia)
        }
    }
    /**
     * Null arguments show as empty text. A null password leaves the label '加入寝室口令：' with nothing
     * after the colon, and a null roomName leaves only the two brown phrases.
     */
    fun bindInviteInfo(
        roomName: String?,
        password: String?,
        qrCodeUrl: String?
    ){
        binding.run {
            text2.run {
                // The sentence is built from three spans so only the room name takes #F69393,
                // while the text around it stays #6F594C.
                text=SpanTextBuilder().apply {
                    appendSpan("在寝室搜索", ForegroundColorSpan(Color.parseColor("#6F594C")))
                    appendSpan(roomName?:"", ForegroundColorSpan(Color.parseColor("#F69393")))
                    appendSpan("即可加入", ForegroundColorSpan(Color.parseColor("#6F594C")))
                }
            }
            tvPassword.run {
                text="加入寝室口令：%s".format(password?:"")
            }
            ivQrCode.run {
                load(qrCodeUrl){
                    // Hardware bitmaps are turned off so the QR image can be drawn on the software
                    // canvas that drawToBitmap uses when shareContent snapshots the card.
                    allowHardware(false)
                }
            }
        }
    }
}
