/*
 * A fragment base that inflates its ViewBinding in onCreateView and calls initViews once the view
 * exists. It adds the hosting activity to DialogHelper on every resume and removes it on destroy.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solnevik.sleep.helpers.DialogHelper
import compat.BaseFragmentCompat

abstract class BaseBindingFragment<T : ViewBinding> : BaseFragmentCompat() {
    lateinit var binding: T

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)

        return binding.root
    }

    /**
     * This runs on every resume, while removal runs only once in onDestroy, so one removal may
     * follow several adds.
     */
    override fun onResume() {
        super.onResume()

        DialogHelper.addShowingActivity(requireActivity())
    }

    final override fun onDestroy() {
        super.onDestroy()

        DialogHelper.removeShowingActivity(requireActivity())
    }

    /**
     * Final, so initViews always runs after binding is set.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initViews()
}
