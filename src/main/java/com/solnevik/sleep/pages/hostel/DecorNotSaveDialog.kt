/*
 * Asks whether to leave decorating without saving, on top of the TopCatDialog frame. The left
 * button reports a plain return through onBackClick, and the right button reports save-then-return
 * through onSaveClick.
 */
package com.solnevik.sleep.pages.hostel

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.databinding.DialogDecorNotSaveBinding
import com.solnevik.sleep.dialogs.TopCatDialog

class DecorNotSaveDialog : TopCatDialog() {

    var onSaveClick: (() -> Unit)? = null

    var onBackClick: (() -> Unit)? = null

    /**
     * Lazy inflation runs on first use in onViewCreated, after the base binding exists;
     * binding.root only supplies layout parameters.
     */
    private val contentBind by lazy {
        DialogDecorNotSaveBinding.inflate(layoutInflater, binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBind)
        binding.contentLayout.setBackgroundResource(R.drawable.ic_not_save_content)
        setLeftText("直接返回") {
            onBackClick?.invoke()
        }
        setRightText("保存后返回") {
            onSaveClick?.invoke()
        }
    }
}
