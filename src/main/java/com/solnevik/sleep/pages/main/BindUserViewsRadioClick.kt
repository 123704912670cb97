package com.solnevik.sleep.pages.main

import android.view.View
import app.binding.MainNewBinding

class BindUserViewsRadioClick(private val binding: MainNewBinding) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Forwards the tap by simulating a click on tvUserName, which runs its listener.
        binding.tvUserName.performClick()
    }
}
