/*
 * A flip card built from four stacked halves (back and front, upper and lower) that all show one
 * text. A change first writes the back upper half, then turns the front upper half away. Next it
 * copies the text to both front halves and turns the front lower half into place. Finally it syncs
 * the back lower half. applyTheme styles the upper and lower pairs separately.
 */
package com.solnevik.sleep.widgets.flip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.others.FlipClockTheme

class FlipCardView : LinearLayoutCompat {

    // 分别对应 背-上    前-上   背-下   前-下
    private val backTop: FlipTopWrapper by lazy { findViewById(R.id.mBackTop) }
    private val frontTop: FlipTopWrapper by lazy { findViewById(R.id.mFrontTop) }
    private val backBottom: FlipBottomWrapper by lazy { findViewById(R.id.mBackBottom) }
    private val frontBottom: FlipBottomWrapper by lazy { findViewById(R.id.mFrontBottom) }

    constructor(context: Context) : this(context, null)

    /**
     * The lazy fields look up four ids inside this inflated layout, so they must not be read
     * before inflation. Turning clipChildren off lets the rotating halves draw beyond their slots.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = VERTICAL
        clipChildren = false
        LayoutInflater.from(context)
            .inflate(R.layout.widget_flip_card, this, true)
    }

    fun setText(newText: String) {
        // backTop receives the new text as soon as a flip starts, so asking for the same value
        // again mid-flip does nothing.
        if (backTop.text == newText) return // 相同则不重复布局
        // 清除动画 显示最新内容
        frontTop.clearAnimation()
        frontBottom.clearAnimation()
        // 第一次为空直接展示  之后先设置新值给后卡上 再翻转前卡上   然后依次同步前卡上、前卡下、后卡下
        if (frontTop.text == "" || frontBottom.text == "") {
            frontTop.text = newText
            frontBottom.text = newText
            backTop.text = newText
            backBottom.text = newText
        } else {
            backTop.text = newText
            frontTop.apply {
                clearAnimation()
                pivotY = bottom.toFloat()
                // The pivot sits at the horizontal centre. For example, left 0 and right 100 give
                // 100 - 50 = 50.
                pivotX = right.toFloat() - (right - left) / 2
                animate()
                    .setDuration(mDuration) // 动画时长
                    .rotationX(-90F) // 绕X轴 也就是0度至-90度 上翻转
                    .setInterpolator(AccelerateInterpolator()) // 变化模式
                    .withEndAction {
                        rotationX = 0F // 复位前卡上
                        // 设置前卡上、前卡下的值  然后下翻转前卡下  90度至0度
                        frontTop.text = backTop.text // 前卡上
                        frontBottom.text = backTop.text // 前卡下
                        frontBottom.apply {
                            clearAnimation()
                            pivotY = top.toFloat() // 顶边 向下翻转
                            pivotX = right.toFloat() - (right - left) / 2
                            // The lower half starts edge-on at 90 around its top edge and turns to
                            // flat. The whole change therefore lasts two mDuration spans.
                            rotationX = 90F // 绕X轴 也就是90度至0度下翻转
                            animate()
                                .setDuration(mDuration) // 动画时长
                                .rotationX(0F) // 绕X轴 也就是90度至0度下翻转
                                .setInterpolator(DecelerateInterpolator()) // 变化模式
                                .withEndAction {
                                    // 同步到后卡下
                                    backBottom.text = frontBottom.text
                                }
                                .start()
                        }
                    }
                    .start()
            }

        }
    }

    /**
     * 可操作的上部
     */
    private val topViews by lazy {
        listOf(backTop, frontTop)
    }

    /**
     * 可操作的下部
     */
    private val bottomViews by lazy {
        listOf(frontBottom, backBottom)
    }

    companion object {

        /**
         * 应用主题
         */
        fun applyTheme(cardView: FlipCardView, theme: FlipClockTheme) {
            cardView.topViews.forEach {
                // The upper pair gets the theme's top background and the lower pair the bottom
                // one. The size passes through setTextSize, so it is read as dp.
                it.setBackgroundResource(theme.cardTopRes)
                it.setTextSize(theme.textSize)
                it.setTextColor(theme.textColor)
            }
            cardView.bottomViews.forEach {
                it.setBackgroundResource(theme.cardBottomRes)
                it.setTextSize(theme.textSize)
                it.setTextColor(theme.textColor)
            }
        }
    }
}
