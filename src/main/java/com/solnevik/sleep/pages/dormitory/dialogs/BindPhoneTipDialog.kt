/*
 * Shows a prompt asking the user to bind a phone number: the content layout is added to the
 * container of the base TopCatDialogView, the left button only closes the dialog, and the right
 * button opens the phone-binding flow and then closes it.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.solnevik.sleep.R
import com.solnevik.sleep.dialogs.TopCatDialogView
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import app.binding.TextBadgeBinding
import databinding.TopCatDialogBinding
import events.EventBusHelper

class BindPhoneTipDialog : TopCatDialogView() {
    /**
     * Inflated against binding.root only for its layout params and attached later by
     * addViewToContainer, so it must first be read after the base binding exists.
     */
    private val contentBinding by lazy {
        TextBadgeBinding.bind(
            layoutInflater.inflate(
                R.layout.charge_advice_dialog,
                binding.root,
                false
            )
        )
    }
    /**
     * Defaults to 1 when the key is absent, and to null when there are no arguments; show always
     * passes 2.
     */
    private val type by lazy {
        arguments?.getInt(
            "extra_type",
            1
        )
    }


    companion object {
        fun show(fragmentManager: FragmentManager) {
            EventBusHelper.showDialog(
                BindPhoneTipDialog().apply {
                    arguments = Bundle().apply {
                        putInt("extra_type", 2)
                    }
                },
                fragmentManager
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addViewToContainer(contentBinding)
        if (type == 2) {
            contentBinding.badgeText.text = "根据相关规定要求，发送动态和评论等相关功能需要先绑定手机号哦"
        }
        setLeftText("暂不绑定") {
            dismiss()
        }
        setRightText("去绑定") {
            PhoneLoginActivity.startBind(requireActivity())
            dismiss()
        }
    }
}
