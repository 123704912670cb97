/*
 * Shows a Lottie animation in a bottom sheet and closes the sheet once the animation ends.
 * createBinding inflates the layout and wraps the root and the animation view in a LottieBinding.
 * onViewCreated then casts binding back to that type to attach the listener, so the two methods
 * must keep agreeing on the binding class.
 */
package app.ui.helpers

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.LottieBinding
import app.callbacks.ViewBindings
import app.ui.base.BaseBindingSheetDialogFragment
import com.airbnb.lottie.LottieAnimationView

class LottieDialog : BaseBindingSheetDialogFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131493098, container, false)
        // The lookup can return null, so a layout without this view fails at once with an error
        // that names the resource, not later at the cast.
        val lottieView = ViewBindings.findChildViewById(view, 2131296369) as LottieAnimationView?
        if (lottieView == null) {
            val resourceName = view.resources.getResourceName(2131296369)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return LottieBinding(view as ConstraintLayout, lottieView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as LottieBinding).lottieView
                .addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Uses the state-loss variant so the dismiss does not throw if the
                        // animation ends after the host has saved its state.
                        dismissAllowingStateLoss()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
    }
}
