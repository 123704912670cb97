/*
 * Shows a list of Reward items in one horizontal row inside a dialog fragment, with a close
 * button.
 */
package com.solnevik.sleep.pages.focus.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.onClick
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.FocusResult.Reward
import app.binding.DialogFocusEndBinding
import app.focus.RewardDelegate
import app.ui.base.BaseBindingDialogFragment

class FocusEndDialog : BaseBindingDialogFragment<DialogFocusEndBinding>() {

    /**
     * This class never adds to the list. The adapter shows whatever the list holds when it is laid
     * out, and later changes need the adapter to be notified.
     */
    val rewards = mutableListOf<Reward>()
    val adapter = MultiTypeAdapter(rewards)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFocusEndBinding {
        return DialogFocusEndBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // dismissAllowingStateLoss lets the close work even after the host's state has been
            // saved.
            ivClose.onClick { dismissAllowingStateLoss() }

            adapter.register(Reward::class.java, RewardDelegate())
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = adapter
        }
    }
}
