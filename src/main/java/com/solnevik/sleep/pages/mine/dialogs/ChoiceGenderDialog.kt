/*
 * Picks a gender from two tappable views. The boy view sets 1 and the girl view sets 2, and each
 * shows its own border and check. The dialog is not cancellable, initView preselects from the
 * user's sex, and OK hands the selection to the listener and dismisses.
 */
package com.solnevik.sleep.pages.mine.dialogs

import android.content.Context
import app.ui.base.BaseBindingActivity
import app.binding.DialogChoiceGenderBinding
import app.alarm.UserSession
import extensions.setClickListener
import ext.setInvisible
import util.setVisible

class ChoiceGenderDialog(context: Context) :
    BaseBindingActivity<DialogChoiceGenderBinding>(context) {

    private var selectedGender = 2

    override fun createBinding(): DialogChoiceGenderBinding {
        return DialogChoiceGenderBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setCancelable(false)

        binding.viewBoy.setClickListener {
            selectedGender = 1
            with(binding) {
                ivBoyBorder.setVisible()
                ivBoyChecked.setVisible()
                ivGirlChecked.setInvisible()
                ivGirlBorder.setInvisible()
            }
        }

        binding.viewGirl.setClickListener {
            selectedGender = 2
            with(binding) {
                ivBoyBorder.setInvisible()
                ivBoyChecked.setInvisible()
                ivGirlChecked.setVisible()
                ivGirlBorder.setVisible()
            }
        }

        UserSession.withUser {
            // Elvis binds before ==, so a null or 2 picks girl and any other value picks boy.
            // performClick reuses the handler, which keeps the value and the highlight together.
            if (it.sex ?: 2 == 2) binding.viewGirl.performClick() else binding.viewBoy.performClick()
        }
    }

    /** setOnGenderCheckedListener under the name the account page calls. */
    fun setOnChoiceListener(onChecked: (gender: Int) -> Unit) = setOnGenderCheckedListener(onChecked)

    /**
     * Calling this again sets the OK button's listener afresh.
     */
    fun setOnGenderCheckedListener(onChecked: ((gender: Int) -> Unit)) {
        binding.btnOK.setClickListener {
            onChecked.invoke(selectedGender)
            dismiss()
        }
    }
}
