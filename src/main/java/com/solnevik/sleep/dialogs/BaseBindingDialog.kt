package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.CaptionFrameBinding
import compat.BaseBottomSheetCompat

/**
 * A bottom sheet with a caption over a content area: binding is the frame (captionText and its
 * container), contentBinding the subclass's content from createContentBinding, which
 * refreshContentView puts in the container. initView runs once the view exists.
 */
abstract class BaseBindingDialog<T : ViewBinding> : BaseBottomSheetCompat() {
    lateinit var binding: CaptionFrameBinding
    lateinit var contentBinding: T

    abstract fun createContentBinding(inflater: LayoutInflater, root: ViewGroup?): T

    open fun initView() {}

    /** Shows contentBinding in the frame's container, in place of whatever it held. */
    fun refreshContentView() {
        binding.container.removeAllViews()
        (contentBinding.root.parent as? ViewGroup)?.removeView(contentBinding.root)
        binding.container.addView(contentBinding.root)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaptionFrameBinding.inflate(inflater, container, false)
        contentBinding = createContentBinding(inflater, binding.container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
