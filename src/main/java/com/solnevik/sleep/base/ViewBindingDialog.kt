package com.solnevik.sleep.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A dialog shown through a view binding, on a clear background, setWidth() wide (the screen's
 * width unless a subclass says otherwise).
 */
abstract class ViewBindingDialog<T : ViewBinding>(context: Context) : Dialog(context) {

    lateinit var binding: T

    abstract fun initViewBinding(): T

    abstract fun initView()

    open fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = initViewBinding()
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(setWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }
}
