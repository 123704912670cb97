/*
 * Asks whether to keep unsaved decoration changes, built on the TopCatDialogView frame. On view
 * creation it inflates a text layout into the base container, fills it with a three-part coloured
 * message, and routes the left and right buttons to onReturnDirect and onSaveAndReturn.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import com.solnevik.sleep.dialogs.TopCatDialogView
import app.binding.ConstraintTextViewBinding
import spantext.SpanTextBuilder

class DecorNotSaveDialog : TopCatDialogView() {

    /**
     * Inflated lazily against the base root without attaching; addViewToContainer attaches it.
     */
    private val binding6 by lazy {
        ConstraintTextViewBinding.inflate(layoutInflater, binding.root, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addViewToContainer(binding6)

        // The middle phrase gets the reddish colour and the text around it the brown one.
        binding6.text.text = SpanTextBuilder()
            .append(
                "当前的装扮",
                span = ForegroundColorSpan(Color.parseColor("#6F594C"))
            )
            .append(
                "没有保存",
                span = ForegroundColorSpan(Color.parseColor("#F88282"))
            )
            .append(
                "哦,直接返回的话会取消变更装扮操作。需要保存么？",
                span = ForegroundColorSpan(Color.parseColor("#6F594C"))
            )


        setLeftText("直接返回") {
            onReturnDirect?.invoke()
        }

        setRightText("保存后返回") {
            onSaveAndReturn?.invoke()
        }
    }

    /**
     * Read at click time, so they can be set after showing; when null, a tap does nothing here.
     */
    var onSaveAndReturn: (() -> Unit)? = null
    var onReturnDirect: (() -> Unit)? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
