// Stand-in for simplepeng's ui library (not served): an on/off switch drawn by CompoundImageView.
package me.simple.ui

import android.content.Context
import android.util.AttributeSet

open class ImageSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CompoundImageView(context, attrs, defStyleAttr)
