/*
 * Adjusts a screen's layout when the keyboard height changes (invoke, which forwards to b) or when
 * window insets arrive (applyWindowInsets), choosing what to do by kind. Each kind casts target to
 * a different activity or binding, so target must be of the type its kind expects, or the cast
 * throws ClassCastException. On the keyboard path, kind 15 resizes a placeholder and kind 20
 * shifts the login content. On the insets path, kinds 16, 24 and 27 pad a top bar, and every other
 * kind pads the given view.
 */
package app.callbacks

import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.databinding.ActivityChumCircleBinding
import app.binding.ActivityImprovePlanBinding
import app.binding.ActivityLoversChangeBedBinding
import app.binding.ActivityPhoneLoginBinding
import app.binding.ActivityWhiteNoiseNewBinding
import app.touch.RecyclerViewHelper
import density.DensityUtils
import com.solnevik.sleep.pages.dormitory.ChumCircleActivity
import com.solnevik.sleep.pages.dormitory.LoversChangeBedActivity
import com.solnevik.sleep.pages.login.PhoneLoginActivity
import com.solnevik.sleep.pages.plan.ImprovePlanActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import app.insets.InsetsListener
import app.insets.WindowInsetsData

/**
 * Implementing both (Int) -> Unit and InsetsListener lets one instance be registered as either
 * listener, with kind picking the branch.
 */
class SwitchCallback(
    val target: Any,
    val kind: Int
) : (Int) -> Unit, InsetsListener {

    /** The keyboard listener form (ActivityCallbacks.register). */
    override fun invoke(height: Int) = b(height)

    /**
     * Kinds other than 15 and 20 fall through the when, so nothing happens.
     */
    fun b(height: Int) {
        when (kind) {
            15 -> {
                val activity = target as ChumCircleActivity
                val layoutParams = (activity.getBinding() as ActivityChumCircleBinding).keyboardPlaceholder.layoutParams
                (activity.getBinding() as ActivityChumCircleBinding).keyboardPlaceholder.layoutParams = layoutParams
                // A height of 0, sent when the keyboard hides, collapses the placeholder again.
                layoutParams.height = height
                // Scrolls only while the keyboard is shown, so the last item stays visible above
                // it.
                if (height > 0) {
                    val recyclerView = (activity.getBinding() as ActivityChumCircleBinding).recyclerView
                    RecyclerViewHelper.scrollToBottom(recyclerView)
                }
            }
            20 -> {
                val activity = target as PhoneLoginActivity
                // translationY is absolute, so every positive height sets the layout to the same
                // offset: an 800px keyboard raises it to -200px each time. The else branch resets to an
                // absolute 0.
                if (height > 0) {
                    (activity.getBinding() as ActivityPhoneLoginBinding).contentLayout.animate().translationY(-height.toFloat() / 4).start()
                } else {
                    (activity.getBinding() as ActivityPhoneLoginBinding).contentLayout.animate().translationY(0.0f).start()
                }
            }
        }
    }

    /**
     * Adds the top inset as top padding and always returns insets unchanged. With a top inset of 72
     * and 5dp = 15px at density 3, the top padding is 87px.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        when (kind) {
            16 -> {
                val activity = target as LoversChangeBedActivity
                (activity.getBinding() as ActivityLoversChangeBedBinding).topBar.setPadding(0, insets.topInset() + DensityUtils.dp2px(activity, 5.0f).toInt(), 0, 0)
                return insets
            }
            24 -> {
                val binding = target as ActivityWhiteNoiseNewBinding
                // Unlike kind 16 and the else branch, no extra 5dp is added here.
                binding.topBar.setPadding(0, insets.topInset(), 0, 0)
                return insets
            }
            27->{
                val activity = target as ImprovePlanActivity
                (activity.getBinding() as ActivityImprovePlanBinding).topBar.setPadding(0, insets.topInset(), 0, 0)
                return insets
            }
            else -> {
                // Every kind not listed above lands here, including 15 and 20, and is cast to
                // RankActivity.
                val activity = target as RankActivity
                val top = insets.topInset() + DensityUtils.dp2px(activity, 5.0f).toInt()
                // Only the top padding is replaced, so repeated insets do not add up and the other
                // sides keep their values.
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
                return insets
            }
        }
    }
}
