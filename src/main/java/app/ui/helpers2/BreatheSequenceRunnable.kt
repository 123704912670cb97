/*
 * Starts or resumes the breathing animation, then sets the third icon and the subtitle and sends
 * message 1 to the activity handler. The activity's binding must be a BreatheScreenBinding or the
 * cast throws.
 */
package app.ui.helpers2

import android.animation.Animator
import android.animation.ValueAnimator
import animation.BreatheAnimatorListener
import animation.BreatheStepListener
import app.binding.BreatheScreenBinding
import app.ui.anim.AnimationUpdateDispatcher
import com.solnevik.sleep.pages.sleep.BreatheHelpSleepActivity
import com.solnevik.sleep.widgets.BreatheView

class BreatheSequenceRunnable(
    private val activity: BreatheHelpSleepActivity
) : Runnable {
    override fun run() {
        val b = (activity.binding as BreatheScreenBinding)
        val breathe = b.breatheView
        val steps = listOf(
            BreatheView.BreatheStep(1, 5, "吸气4秒，默念1-4"),
            BreatheView.BreatheStep(2, 7, "憋住7秒，默念1-7"),
            BreatheView.BreatheStep(3, 8, "呼气8秒，默念1-8"),
            BreatheView.BreatheStep(4, 1, "呼气8秒，默念1-8")
        )
        // 已暂停时继续播放，否则按步骤依次构建并启动动画
        if (breathe.animatorSet.isPaused) {
            breathe.animatorSet.resume()
        } else {
            // When the set is not paused, builds one ValueAnimator per step and chains them in the
            // view's shared animatorSet so the steps play one after another.
            val animators = mutableListOf<Animator>()
            steps.forEachIndexed { i, st ->
                val anim = when (st.index) {
                    1 -> ValueAnimator.ofInt(0, 100)
                    4 -> ValueAnimator.ofInt(0, 0)
                    3 -> ValueAnimator.ofInt(100, 0)
                    else -> ValueAnimator.ofInt(100, 100)
                }
                // Duration is the step total in seconds times 1000, for example 7 gives 7000 ms.
                anim.duration = (st.total * 1000L)
                anim.addUpdateListener(AnimationUpdateDispatcher(breathe, 2))
                anim.addListener(BreatheStepListener(breathe, st))
                animators.add(anim)
            }
            // Play order follows the list order. The index field only chooses the value range.
            breathe.animatorSet.playSequentially(animators)
            breathe.animatorSet.addListener(BreatheAnimatorListener(breathe))
            breathe.animatorSet.start()
        }
        b.thirdIcon.setImageResource(2131231428)
        b.subtitleText.text = "暂停"
        activity.handler.sendEmptyMessage(1)
    }
}
