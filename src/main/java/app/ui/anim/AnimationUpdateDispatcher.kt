package app.ui.anim

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieDrawable
import com.luck.picture.lib.camera.view.CaptureButton
import com.solnevik.sleep.widgets.BreatheView
import com.yy.mobile.rollingtextview.RollingTextView
import app.text.rolling.RollingFrame
import app.text.rolling.RollingTextStrategy
import util.DensityUtils

/**
 * One listener serves several animated views, and type decides how target is cast and updated: 0
 * for a Lottie drawable, 1 for the capture button, 2 for the breathe view, anything else for the
 * rolling text view. A target that doesn't match its type throws ClassCastException.
 */
class AnimationUpdateDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                if ((target as LottieDrawable).h()) {
                    target.invalidateSelf()
                } else {
                    target.q?.u(target.b.e())
                }
            }
            1 -> CaptureButton.a(target as CaptureButton, animation)
            2 -> {
                target as BreatheView
                // The breathe animator must produce Int values, or this cast fails.
                val d = animation.animatedValue as Int
                target.progress = d
                target.invalidate()
            }
            else -> {
                target as RollingTextView
                val state = target.e
                // The first column processed starts from the animator's overall fraction. After
                // that, progress holds the frame of the column just updated.
                var progress = RollingFrame(animation.animatedFraction.toDouble())
                val columnList = state.columnList
                if (columnList.isNotEmpty()) {
                    // Columns are updated from the last one to the first, each one feeding its frame to the next
                    val iterator = columnList.listIterator(columnList.size)
                    while (iterator.hasPrevious()) {
                        val i = iterator.previousIndex()
                        val column = iterator.previous()
                        val dispatcher = state.strategyHolder.value as RollingTextStrategy
                        val position = dispatcher.createAnimation(progress, i, state.columns)
                        val nowIndex = position.index
                        val nowProgress = position.progress
                        val curRatio = position.ratio
                        // Keep the old offset only when the shown character changes, so current
                        // interpolates from where the previous character was.
                        if (column.index != nowIndex) {
                            column.previous = column.current
                        }
                        column.index = nowIndex
                        column.currentChar = column.chars[nowIndex]
                        val curX = (1.0 - curRatio) * 0.0
                        val target = if (column.mode.kind() == 0) {
                            (column.current * nowProgress) * column.mode.count()
                        } else {
                            ((column.strategy.charHeight * nowProgress) * column.mode.count())
                        }
                        column.target = target.toDouble() + curX
                        // Up to halfway, the current character's offset is the goal. Past halfway,
                        // the next character's offset is.
                        val offset: Float = if (nowProgress <= 0.5) {
                            column.strategy.charOffset(column.currentChar, column.scale)
                        } else {
                            // Clamp to the last character so the final step never reads past the
                            // list.
                            val nextChar = column.chars[(nowIndex + 1).coerceAtMost(DensityUtils.lastIndex(column.chars))]
                            column.strategy.charOffset(nextChar, column.scale)
                        }
                        // Linear blend from previous to offset. For example, previous 4, offset 10
                        // and progress 0.5 give 7.
                        column.current = if (nowProgress <= 0) offset else ((offset - column.previous) * nowProgress + column.previous).toFloat()
                        progress = RollingFrame(
                            nowIndex,
                            nowProgress,
                            curRatio, column.currentChar, column.current
                        )
                    }
                }
                target.c()
                target.invalidate()
            }
        }
    }
}
