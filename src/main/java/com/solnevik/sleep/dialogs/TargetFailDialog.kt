/*
 * Shows a bottom dialog with a fixed failure title. When the given RewardResult has a non-empty
 * reward list, it also lists the remaining rewards in a grid. newInstance stores the result as a
 * Parcelable argument, and the lazy data property reads it back. onCreateView inflates the
 * binding. onViewCreated then runs initViews before initListener, and both of them go through that
 * binding. Both buttons only dismiss, and nothing is sent back to the caller.
 */
package com.solnevik.sleep.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.RewardResult
import app.reward.adapter.RewardItemBinder
import com.solnevik.sleep.databinding.DialogTargetEndBinding
import com.solnevik.sleep.ktx.suYuan2
import com.solnevik.sleep.widgets.FixLayerDrawable
import me.simple.ktx.gone
import me.simple.ktx.singleClick
import me.simple.ktx.visible
import me.simple.layoutmanager.MaxLineGridLayoutManager
import me.simple.nicedialog.NiceBottomDialogFragment

/**
 * 自律睡眠失败弹窗
 */
class TargetFailDialog : NiceBottomDialogFragment() {

    companion object {
        private const val EXTRA_DATA = "extra_data"
        /**
         * Build the dialog through this method. A dialog created with the plain constructor has no
         * arguments, so data is null and no reward list appears.
         */
        fun newInstance(data: RewardResult): TargetFailDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, data)
            return TargetFailDialog().apply { arguments = bundle }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogTargetEndBinding
    private val items = mutableListOf<Any>()
    /**
     * The adapter holds this same list, so clearing and refilling items and then notifying is how
     * its contents change.
     */
    private val adapter = MultiTypeAdapter(items)

    /**
     * Read once on first access; it is null when arguments are missing or have no EXTRA_DATA
     * entry.
     */
    private val data: RewardResult? by lazy {
        arguments?.getParcelable(EXTRA_DATA)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogTargetEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initViews() {
        binding.apply {
            tvTitle.apply {
                text = "自律睡眠失败"
                suYuan2()
                setBackgroundResource(R.drawable.ic_target_fail_dialog_title)
            }
            textView1.suYuan2()
            ivClose.visible()
            goneStatus()
            data?.apply {
                // return@apply leaves only this block. With a null or empty list, visibleReward is
                // never called and the background below is still set.
                if (reward.isNullOrEmpty()) {
                    return@apply
                }
                // Registers the binder for Reward items; the unchecked cast fits it to the
                // adapter's Any-typed list.
                @Suppress("UNCHECKED_CAST")
                adapter.register(RewardResult.Reward::class.java as Class<Any>, RewardItemBinder())
                textView2.text = String.format("自律睡眠失败了,梦境消散了,只剩下这些东西:")
                visibleReward()
                rvAward.layoutManager = MaxLineGridLayoutManager(requireContext(), 3, 2)
                rvAward.adapter = adapter
                // This local shadows the data property. reward was checked as non-empty just
                // above, so the !! below does not fail.
                val data = reward
                items.clear()
                items.addAll(data!!)
                // Redraws the whole list, since items was replaced as a whole.
                adapter.notifyDataSetChanged()
            }

            // Runs whether or not rewards were shown.
            val fixLayerDrawable = FixLayerDrawable().apply {
                setRes(
                    requireContext(),
                    R.drawable.ic_target_end_dialog_bg,
                    R.drawable.ic_target_end_dialog,
                )
            }
            contentLayout.background = fixLayerDrawable
        }
    }

    private fun initListener() {
        binding.apply {
            // Both buttons do the same thing: close the dialog.
            btnPost.singleClick {
                dismiss()
            }
            ivClose.singleClick {
                dismiss()
            }
        }
    }

    private fun visibleReward() {
        binding.apply {
            textView1.visible()
            textView2.visible()
            rvAward.visible()
        }
    }

    private fun goneStatus() {
        binding.apply {
            groupStatus.gone()
        }
    }
}
