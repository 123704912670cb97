/*
 * Shows a non-cancelable dialog asking the user to turn on sleep-talk recording, which needs the
 * microphone permission. createBinding inflates the layout and checks its views, and initViews
 * then fills the text, links the checkbox to the audio permission and wires the three buttons.
 * Only the right button, and only once the permission is granted, sets KVConfig.isOpenSpeechRecord
 * and calls onRecordEnabled. The other two buttons just dismiss, one of them first saving a flag
 * to stop future prompts.
 */
package com.solnevik.sleep.pages.sleep.dialogs

import androidx.viewbinding.ViewBindings
import android.Manifest
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingDialog
import app.binding.OpenSpeechRecordBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.helpers.PermissionHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.widgets.textview.XLTextView
import app.permission.SpeechRecordDismissListener
import me.simple.ui.ImageCheckBox
import span.SpanTextBuilder
import app.util.ViewUtils

class OpenSpeechRecordDialog(context: Context) : BaseBindingDialog<OpenSpeechRecordBinding>(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Called only from the right button, after the permission check passes and the flag is saved.
     * If it is null, enabling still happens but nobody else is told.
     */
    var onRecordEnabled: (() -> Unit)? = null

    // Binds the layout's views by id and fails on the first one that is missing.
    override fun createBinding(): OpenSpeechRecordBinding {
        // The view is inflated with no parent, so it becomes the binding's root. The cast when the
        // binding is built requires that root to be a ConstraintLayout.
        val view = layoutInflater.inflate(2131493119, null, false)
        // missingId is set before each lookup. When a lookup returns null, the value still held
        // here is the id named in the exception.
        var missingId = 2131296499
        val btnLeft = ViewBindings.findChildViewById(view, 2131296499) as XLTextView?
        if (btnLeft != null) {
            missingId = 2131296543
            val btnRight = ViewBindings.findChildViewById(view, 2131296543) as XLTextView?
            if (btnRight != null) {
                missingId = 2131296653
                // Some views are only checked for presence and are never passed into the binding.
                if (ViewBindings.findChildViewById(view, 2131296653) as ConstraintLayout? != null) {
                    missingId = 2131296912
                    if (ViewBindings.findChildViewById(view, 2131296912) as ImageView? != null) {
                        missingId = 2131296995
                        if (ViewBindings.findChildViewById(view, 2131296995) as ImageView? != null) {
                            missingId = 2131297328
                            val checkBox = ViewBindings.findChildViewById(view, 2131297328) as ImageCheckBox?
                            if (checkBox != null) {
                                missingId = 2131297772
                                val tvContent = ViewBindings.findChildViewById(view, 2131297772) as TextView?
                                if (tvContent != null) {
                                    missingId = 2131297813
                                    if (ViewBindings.findChildViewById(view, 2131297813) as TextView? != null) {
                                        missingId = 2131297857
                                        val tvNeverTip = ViewBindings.findChildViewById(view, 2131297857) as XLTextView?
                                        if (tvNeverTip != null) {
                                            missingId = 2131297970
                                            if (ViewBindings.findChildViewById(view, 2131297970) as XLTextView? != null) {
                                                return OpenSpeechRecordBinding(
                                                    view as ConstraintLayout, btnLeft, btnRight, checkBox, tvContent,
                                                    tvNeverTip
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
        // Reached only when some lookup returned null. The resource name makes the error readable
        // instead of a bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The back key and outside touches cannot close the dialog, so it ends only through the
        // three click handlers.
        setCancelable(false)
        ThinkingHelper.trackEvent("开启梦话记录弹窗", null)
        with(binding) {

            // The two sentences are appended in order, each with its own colour span.
            tvContent.text = SpanTextBuilder().apply {
                appendSpan("开启梦话记录后,梦境旅店将可以记录你的梦话和鼾声,让你知道自己睡着后都“说了啥”。", ForegroundColorSpan(Color.parseColor("#6F594C")))
                appendSpan("开启梦话记录需要以下权限：", ForegroundColorSpan(Color.parseColor("#8A92DC")))
            }

            // The checkbox starts out showing whether the microphone permission is already
            // granted.
            checkBox.isChecked = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)

            // Only checking the box starts a permission request, and unchecking does nothing. The
            // first callback unticks the box and the second ticks it, so the box follows the
            // request's outcome.
            checkBox.setOnCheckedListener { _, isChecked ->
                if (isChecked) {
                    PermissionHelper.requestRecordPermissionWithCallbacks(ActivityUtils.getTopActivity(), {
                        checkBox.isChecked = false
                    }, {
                        checkBox.isChecked = true
                    })
                }
            }
            // Closes without touching KVConfig and without calling onRecordEnabled.
            ViewUtils.onClick(btnLeft) {
                dismiss()
                TrackHelper.track("DreamVoice.Pop.No.C")
                ThinkingHelper.trackEvent("开启梦话记录弹窗消失", "麦克风关闭")
            }
            ViewUtils.onClick(btnRight) {
                // Reads the grant again at click time instead of trusting the checkbox, so a toast
                // shows and the dialog stays open until the permission really exists.
                if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    ViewUtils.showToast("还未开启麦克风权限哦")
                } else {
                    // The flag is stored before the callback runs, so any code the callback
                    // triggers already sees recording enabled.
                    KVConfig.isOpenSpeechRecord = true
                    onRecordEnabled?.invoke()
                    dismiss()
                    ThinkingHelper.trackEvent("开启梦话记录弹窗消失", "麦克风开启")
                }
            }

            ViewUtils.onClick(tvNeverTip) {
                // Saves the opt-out under a fixed key. That key is not read here, so the prompt's
                // suppression depends on whatever code checks it.
                KVConfig.editor().putBoolean("never_tip_open_speech_record", true).apply()
                dismiss()
                TrackHelper.track("DreamVoice.Pop.NoMore.C")
            }

            // The listener is attached during initViews, so it fires after any of the three
            // dismiss paths.
            setOnDismissListener(SpeechRecordDismissListener.INSTANCE)
        }
    }
}
