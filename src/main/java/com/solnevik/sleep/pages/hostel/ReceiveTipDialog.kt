/*
 * Shows a hostel's accumulated tips, the tip cap and the hourly output, and lets the user collect
 * the tips. newInstance stores a ReceiveTip in the arguments. onViewCreated installs the content,
 * a "收取小费" button and a close action, and registers three rows that read that tip. Pressing the
 * button runs postReceiveTip, which calls the tip API off the main thread and toasts the outcome.
 * Only on success does it call onReceive and dismiss the dialog.
 */
package com.solnevik.sleep.pages.hostel

import android.os.Bundle
import android.view.View
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.HostelResult
import com.solnevik.sleep.databinding.DialogReceiveTipBinding
import com.solnevik.sleep.dialogs.TopCatDialog
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReceiveTipDialog : TopCatDialog() {
    private val data: HostelResult.ReceiveTip? by lazy {
        this.arguments?.getParcelable(EXTRA_DATA)
    }

    /**
     * Defaults to a no-op and is set by the caller after newInstance. It is not kept in the
     * arguments, so a recreated dialog falls back to the no-op.
     */
    var onReceive: () -> Unit = {}

    companion object {
        private const val EXTRA_DATA = "extra_data"
        fun newInstance(tip: HostelResult.ReceiveTip): ReceiveTipDialog {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA, tip)
            val dialog = ReceiveTipDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private val contentBinding: DialogReceiveTipBinding by lazy {
        DialogReceiveTipBinding.inflate(layoutInflater, binding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(contentBinding)
        setRightText("收取小费") {
            postReceiveTip()
        }
        setCloseClick()

        // The three rows share the item_upgrade layout and are registered in display order:
        // accumulated, cap, then hourly output. When data is null, the first two show an empty
        // string.
        contentBinding.brv.apply {
            register(R.layout.item_upgrade)
                .onBind { h ->
                    h.setText(R.id.tvItem, "已累计")
                    h.setText(R.id.tvDesc, data?.nowNum?.toString() ?: "")
                }
            register(R.layout.item_upgrade)
                .onBind { h ->
                    h.setText(R.id.tvItem, "累计上限")
                    h.setText(R.id.tvDesc, data?.ceilingNum?.toString() ?: "")
                }
            register(R.layout.item_upgrade)
                .onBind { h ->
                    h.setText(R.id.tvItem, "当前产出速度")
                    h.setText(R.id.tvDesc, "%s/每小时".format(data?.outputNum))
                }
            buildLinear()
        }
    }

    private fun postReceiveTip() {
        launchWithLoading {
            // The request runs on the IO dispatcher, and the result is handled back in the
            // launching context.
            val result = withContext(Dispatchers.IO) {
                ApiHelper.hostelApi.receiveTip()
            }
            // On failure the server message is shown and the dialog stays open, so the user can
            // press the button again.
            if (result.isFailure()) {
                showTopToast(result.msg)

            } else {
                // This relies on a non-failure result always carrying data.
                val model = result.data!!
                // A zero payout still counts as success, so onReceive runs and the dialog closes.
                if (model.num == 0L) {
                    showTopToast("哎呀，小费罐空了~等会再来看看吧")
                } else {
                    showTopToast("成功领取小费%s金币".format(model.num))
                }
                onReceive()
                dismiss()
            }
        }
    }
}
