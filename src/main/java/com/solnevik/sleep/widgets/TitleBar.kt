/*
 * Title bar that inflates title_bar into itself in its constructor and exposes setters for its
 * back button, title and save button. Child views are looked up lazily on first use, which always
 * comes after inflation. Setting a title or a save handler makes that view visible.
 * setBack(activity) wires the back button to finish the activity.
 */
package com.solnevik.sleep.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solnevik.sleep.R
import ext.gone
import ext.throttleClick
import ext.vis

/**
 * 标题栏
 */
class TitleBar : FrameLayout {

    private val rootLayout by lazy { findViewById<View>(R.id.rootLayout) }

    // 返回键
    private val titleBarBack by lazy { findViewById<View>(R.id.titleBarBack) }

    // 标题
    private val titleBarTitle by lazy { findViewById<TextView>(R.id.titleBarTitle) }

    // 保存按钮
    private val titleBarSave by lazy { findViewById<View>(R.id.titleBarSave) }


    constructor(context: Context) : this(context, null)

    /**
     * Both constructors end here, so the layout is always inflated before any lazy lookup runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(
            R.layout.title_bar, this,
            true
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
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
        // The title view is made visible on every call, so setting a title also reveals it if the
        // layout hid it.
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

    /**
     * 隐藏返回键
     */
    fun hideBack() {
        titleBarBack.gone()
    }
}
