/*
 * Shows a summary of a hostel upgrade. newInstance stores an UpgradeHostelResult in the fragment
 * arguments, and the data property reads it back lazily. onViewCreated then fills a list of rows
 * from that data and wires the right-hand button. Callers set onSaveClick, which runs when that
 * button is tapped, just before the dialog dismisses itself.
 */
package com.solnevik.sleep.pages.hostel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialogFragment
import com.solnevik.sleep.beans.resp.UpgradeHostelResult
import com.solnevik.sleep.databinding.DialogUpgradeBinding
import me.simple.ktx.singleClick

class UpgradeDialog : ViewBindingDialogFragment<DialogUpgradeBinding>() {

    companion object {
        private const val EXTRA_DATA = "extra_data"

        /**
         * The result goes into the arguments as a Parcelable, so the fragment can read it back
         * when the framework recreates it. Create the dialog this way rather than through the
         * constructor.
         */
        fun newInstance(data: UpgradeHostelResult): UpgradeDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, data)
            val dialog = UpgradeDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * The arguments are read on first access only. The value is null when the dialog was built
     * without newInstance.
     */
    private val data by lazy {
        arguments?.getParcelable<UpgradeHostelResult>(EXTRA_DATA)
    }
    var onSaveClick: (() -> Unit)? = null

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUpgradeBinding {
        return DialogUpgradeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initListener()
    }

    private fun initView() {
        // Each register call adds one row, and rows appear in call order: level, tip-jar cap,
        // tip-jar output speed, shop decorations, then an optional room row. The two
        // item_upgrade_up rows show old and new values side by side.
        binding.brv.run {
            register(R.layout.item_upgrade)
                .onBind { h ->
                    h.setText(R.id.tvItem, "梦境等级")
                    h.setText(R.id.tvDesc, "已提高至${data?.nowLevel}级")
                }
            register(R.layout.item_upgrade_up)
                .onBind { h ->
                    h.setText(R.id.tvItem, "小费罐累计上限")
                    h.setText(R.id.tvOld, data?.oldCeilingNum.toString())
                    h.setText(R.id.tvNew, data?.nowCeilingNum.toString())
                }
            register(R.layout.item_upgrade_up)
                .onBind { h ->
                    h.setText(R.id.tvItem, "小费罐基础产出速度")
                    h.setText(R.id.tvOld, data?.oldOutputNum.toString())
                    h.setText(R.id.tvNew, data?.nowOutputNum.toString())
                }
            register(R.layout.item_upgrade)
                .onBind { h ->
                    h.setText(R.id.tvItem, "商店装扮")
                    h.setText(R.id.tvDesc, "已解锁${data?.nowLevel}级装扮")
                }
            // The room row is registered only when roomData is non-null with at least one entry,
            // which keeps first() from running on an empty list. Only the first room's name is
            // shown.
            val id = data?.roomData
            if (id.isNullOrEmpty().not()){
                register(R.layout.item_upgrade)
                    .onBind { h ->
                        h.setText(R.id.tvItem, "客房")
                        h.setText(R.id.tvDesc, "已解锁${data?.roomData?.first()!!.name}")
                    }
            }
            // This comes after every register call, so all rows are known when the list is built.
            buildLinear()
        }
    }

    private fun initListener() {
        // The callback runs before dismiss, and the dialog itself saves nothing; it only forwards
        // the click.
        binding.btnRight.singleClick {
            onSaveClick?.invoke()
            dismiss()
        }
    }

}
