/*
 * A rounded bar that fills from left to right over three seconds and then runs a listener.
 * startAnimation drives progress from 0 to 100 through a ValueAnimator, and each frame redraws the
 * view. onDraw paints the full-width background and then a foreground bar whose width is
 * progress/100 of the view. When the value reaches 100, the listener is posted to the view's
 * queue. Colour changes redraw straight away.
 */
package com.solnevik.sleep.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CancelNapProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val rect = RectF()  // 进度条的矩形
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)  // 进度条画笔
    private val maxProgress = 100  // 最大进度
    @JvmField var progress = 0  // 当前进度
    private val durationSeconds = 3  // 动画总时长（秒）

    // 允许外部设置背景颜色
    var bgColor: Int = Color.parseColor("#66625b")  // 默认背景颜色
        set(value) {
            field = value
            invalidate()  // 重绘
        }

    /**
     * Renamed on the JVM because the property's own setter already has the signature
     * setBgColor(int), which would clash with this function.
     */
    @JvmName("bgColorOf")
    fun setBgColor(color: Int) {
        bgColor = color
    }

    // 允许外部设置进度颜色
    var progressColor: Int = Color.WHITE // 默认进度颜色
        set(value) {
            field = value
            invalidate()  // 重绘
        }

    // 回调函数，进度完成时调用
    @set:JvmName("assignOnCancelListener")
    var onCancelListener: (() -> Unit)? = null

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    companion object {
        const val INITIAL_PROGRESS = 0  // 初始进度
    }

    @JvmField var animator: ValueAnimator? = null  // 动画实例

    // 启动动画
    fun startAnimation() {
        animator = ValueAnimator.ofInt(INITIAL_PROGRESS, maxProgress).apply {
            // Long arithmetic: 3 * 1000L gives 3000 ms.
            duration = durationSeconds * 1000L  // 设置动画持续时间
            // 动画更新时调用
            addUpdateListener { animation ->
                progress = animation.animatedValue as Int  // 获取当前动画值
                invalidate()  // 重绘视图

                // 如果进度达到最大值，触发回调
                if (progress == maxProgress) {
                    // The listener is queued as a later message, not run inside the animator's
                    // update callback, so it sees the last invalidate already scheduled.
                    postDelayed({
                        onCancelListener?.invoke()  // 调用回调函数
                    }, 0)
                }
            }
        }

        // The instance is kept in the public field so callers can reach it, for example to cancel
        // it.
        animator?.start()  // 启动动画
    }

    // 绘制进度条
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both layers use half the height as the corner radius, which gives pill-shaped ends.
        val radius = height / 2f  // 计算圆角半径为高度的一半

        // 绘制背景
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = bgColor
        canvas.drawRoundRect(rect, radius, radius, paint)

        // 绘制进度
        val progressWidth = (progress * width).toFloat() / maxProgress
        rect.set(0f, 0f, progressWidth, height.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
