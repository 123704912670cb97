// Stand-in for simplepeng's ui library (not served): a check box drawn by CompoundImageView.
package me.simple.ui

import android.content.Context
import android.util.AttributeSet

open class ImageCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundImageView(context, attrs, defStyleAttr)
