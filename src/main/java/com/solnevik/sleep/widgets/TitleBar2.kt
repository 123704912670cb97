/*
 * Variant of the title bar that inflates title_bar_trans and offers the same back, title and save
 * setters, but no hideBack. It also pads its root layout by the window's top inset plus 5 dp, so
 * its content sits below the status bar. That padding listener is installed after the bar is
 * inflated from XML.
 */
package com.solnevik.sleep.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.solnevik.sleep.R
import ext.throttleClick
import ext.vis
import density.DensityUtils
/**
 * 标题栏
 */
class TitleBar2 : FrameLayout {

    private val rootLayout by lazy { findViewById<View>(R.id.rootLayout) }

    // 返回键
    private val titleBarBack by lazy { findViewById<View>(R.id.titleBarBack) }

    // 标题
    private val titleBarTitle by lazy { findViewById<TextView>(R.id.titleBarTitle) }

    // 保存按钮
    private val titleBarSave by lazy { findViewById<View>(R.id.titleBarSave) }


    constructor(context: Context) : this(context, null)

    /**
     * Both constructors reach this one, so the layout is inflated before any lazy lookup runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(
            R.layout.title_bar_trans, this, true
        )
    }

    /**
     * onFinishInflate runs when this bar is inflated from XML; a TitleBar2 built in code never
     * installs the inset listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 顶部留出状态栏高度再加5dp
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, insets ->
            val top = insets.systemWindowInsetTop + DensityUtils.dpToPx(this, 5f).toInt()
            // Only the top padding is replaced, and with an absolute value, so repeated inset
            // passes don't stack. For example, a 24 dp status bar inset gives 29 dp of top
            // padding, in pixels.
            rootLayout.setPadding(
                rootLayout.paddingLeft,
                top,
                rootLayout.paddingRight,
                rootLayout.paddingBottom
            )
            insets
        }
    }

    /**
     * 设置返回键点击回调
     *
     * @param block 返回事件
     */
    fun setBack(block: () -> Unit) {
        titleBarBack.throttleClick {
            block.invoke()
        }
    }

    /**
     * 设置标题
     */
    fun setBarTitle(title: CharSequence) {
        titleBarTitle.vis()
        titleBarTitle.text = title
    }

    /**
     * 设置右边保存按钮
     */

    fun setOnSave(onClick: () -> Unit) {
        titleBarSave.vis()
        titleBarSave.throttleClick {
            onClick.invoke()
        }
    }

    /**
     * 设置返回键点击回调，直接关闭视图
     *
     * @param activity
     */
    fun setBack(activity: Activity) {
        setBack {
            activity.finish()
        }
    }
}
