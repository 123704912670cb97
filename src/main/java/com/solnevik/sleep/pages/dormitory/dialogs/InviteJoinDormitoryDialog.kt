/*
 * Shows an invitation card with an invite code, an optional password line, a QR image loaded from
 * a configured URL, four share buttons and a close button. Tapping a share button draws the card's
 * content view into a Bitmap, hands it to onShareResult together with the chosen SHARE_MEDIA, and
 * then closes the dialog, so the caller does the actual sharing. The binding is built lazily on
 * first access. onCreate makes it the content view and attaches the click handlers.
 * bindInviteInfo, or its alias bindData, fills the texts and starts the image load.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import compat.BaseDialogCompat as BaseDialog
import com.bumptech.glide.Glide
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.sleep.R
import com.solnevik.sleep.configs.KVConfig
import databinding.DialogInviteJoinDormitoryBinding
import spantext.SpanTextBuilder
import androidx.core.view.drawToBitmap
import extensions.onClick
class InviteJoinDormitoryDialog(context: Context) : BaseDialog(context) {
    /**
     * Receives the rendered card and the share target. If it is null, share taps only close the
     * dialog.
     */
    var onShareResult:((Bitmap,SHARE_MEDIA)->Unit)? = null

    // Inflates the layout and binds its views, failing on the first required view that is missing
    val binding: DialogInviteJoinDormitoryBinding by lazy {
        val root = layoutInflater.inflate(2131493104, null, false)
        // Holds the ID being looked up, so the final exception names the first view that was not
        // found.
        var missingId = 2131296597
        // This view and the ones checked at the other unstored steps are tested for presence only.
        // They are not kept in the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296597) != null) {
            missingId = 2131296655
            val contentView = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296655)
            if (contentView != null) {
                missingId = 2131296912
                val ivClose = ViewBindings.findChildViewById<ImageView>(root, 2131296912)
                if (ivClose != null) {
                    missingId = 2131297003
                    if (ViewBindings.findChildViewById<ImageView>(root, 2131297003) != null) {
                        missingId = 2131297054
                        val ivQrCode = ViewBindings.findChildViewById<ImageView>(root, 2131297054)
                        if (ivQrCode != null) {
                            missingId = 2131297077
                            val ivShareQQ = ViewBindings.findChildViewById<ImageView>(root, 2131297077)
                            if (ivShareQQ != null) {
                                missingId = 2131297078
                                val ivShareQZone = ViewBindings.findChildViewById<ImageView>(root, 2131297078)
                                if (ivShareQZone != null) {
                                    missingId = 2131297079
                                    val ivShareWx = ViewBindings.findChildViewById<ImageView>(root, 2131297079)
                                    if (ivShareWx != null) {
                                        missingId = 2131297080
                                        val ivShareWxCircle = ViewBindings.findChildViewById<ImageView>(root, 2131297080)
                                        if (ivShareWxCircle != null) {
                                            missingId = 2131297113
                                            if (ViewBindings.findChildViewById<ImageView>(root, 2131297113) != null) {
                                                missingId = 2131297745
                                                val tvPassword = ViewBindings.findChildViewById<TextView>(root, 2131297745)
                                                if (tvPassword != null) {
                                                    missingId = 2131297773
                                                    if (ViewBindings.findChildViewById<TextView>(root, 2131297773) != null) {
                                                        missingId = 2131297775
                                                        val tvInviteCode = ViewBindings.findChildViewById<TextView>(root, 2131297775)
                                                        if (tvInviteCode != null) {
                                                            // return@lazy leaves the lazy initializer with the
                                                            // finished binding. The root cast requires the
                                                            // layout's top view to be a ConstraintLayout.
                                                            return@lazy DialogInviteJoinDormitoryBinding(
                                                                root as ConstraintLayout, contentView,
                                                                ivClose, ivQrCode, ivShareQQ, ivShareQZone, ivShareWx,
                                                                ivShareWxCircle, tvPassword, tvInviteCode
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. Because the initializer throws, the lazy
        // value stays unset, and the next access to binding inflates and checks the layout again.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This access triggers the lazy inflation unless bindInviteInfo already ran. Both use the
        // same binding instance, so texts set before the dialog is shown are kept.
        setContentView(binding.root)

        // Each of the four share buttons maps to one SHARE_MEDIA value and goes through
        // shareBitmap.
        binding.ivShareWx.onClick {
            shareBitmap(SHARE_MEDIA.WEIXIN)
        }

        binding.ivShareWxCircle.onClick {
            shareBitmap(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        binding.ivShareQQ.onClick {
            shareBitmap(SHARE_MEDIA.QQ)
        }

        binding.ivShareQZone.onClick {
            shareBitmap(SHARE_MEDIA.QZONE)
        }

        binding.ivClose.onClick {
            dismiss()
        }
    }

    private fun shareBitmap(media:SHARE_MEDIA){
        // drawToBitmap requires the view to be laid out, which holds once the dialog is on screen
        // and tappable. The bitmap captures the texts and QR image shown at the moment of the tap.
        val bitmap = binding.contentView.drawToBitmap()
        onShareResult?.invoke(bitmap, media)
        // The dialog closes after the callback returns, whether or not a callback was set.
        dismiss()
    }

    /** bindInviteInfo under the name the info page calls. */
    fun bindData(code: String?, password: String?) = bindInviteInfo(code, password)

    /**
     * This only touches the lazy binding, so it works before or after the dialog is shown. Calling
     * it again replaces the code and starts a new image load.
     */
    fun bindInviteInfo(code: String?, password: String?) {
        // A null code leaves the view empty, because TextView shows nothing for null text.
        binding.tvInviteCode.text = code

        // A null or empty password leaves tvPassword with the text it already has, either the
        // layout's own text or the value from a previous call.
        if(!password.isNullOrEmpty()){
            // The fixed label and then the password are appended in that order, each with its own
            // foreground colour span.
            binding.tvPassword.text = SpanTextBuilder().apply {
                append("口令", ForegroundColorSpan(Color.parseColor("#FF9C7A")))
                append(password, ForegroundColorSpan(Color.parseColor("#A37C59")))
            }
        }

        // If getConfig returns null, no load starts and ivQrCode keeps its current image; if the
        // load fails, the placeholder drawable is shown. Using the application context ties the
        // Glide request to the application rather than to this dialog's lifecycle.
        KVConfig.getConfig()?.let {
            Glide.with(context.applicationContext)
                .load(it.storeUrl)
                .error(R.drawable.placeholder_color_f5f5f5)
                .into(binding.ivQrCode)
        }


    }

}
