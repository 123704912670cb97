/*
 * Lets the user choose one report reason from four fixed choices and returns that reason's type
 * code to the caller as the activity result. initView builds the list and makes the choices work
 * as single selection. initListener returns the checked type under "extra_type" with RESULT_OK.
 * The companion launches the page through ActivityLauncher and hands the result to a listener that
 * takes an Int.
 */
package com.solnevik.sleep.pages.dormitory

import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.FragmentActivity
import launcher.ActivityLauncher
import app.binding.ActivityReportBinding
import app.sleep.adapters.MultiItemBinder
import app.dormitory.ActivityResultAdapter
import app.touch.StatusBarUtils
import app.util.click
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.ReportItem

class ReportActivity : ViewBindingActivity<androidx.viewbinding.ViewBinding>() {

    private val items = ArrayList<ReportItem>()
    private val adapter = MultiTypeAdapter(items)

    override fun createBinding(): ViewBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun initView() {
        (binding as ActivityReportBinding).apply {
            StatusBarUtils.fitStatusBar(this@ReportActivity)
            // Each click clears every item's check and then checks the tapped item, so at most one
            // reason is checked at a time; the whole list is redrawn afterwards.
            val binder = MultiItemBinder(4).typed<ReportItem>().apply {
                this.itemClickListener = { item, _ ->
                    // Only one reason can be selected at a time
                    items.forEach {
                        it.isChecked = false
                    }
                    item.isChecked = true
                    adapter.notifyDataSetChanged()
                }
            }
            adapter.register<ReportItem>(binder)
            // The type codes run from 0 to 3 in display order, and the chosen one is what the
            // caller receives.
            items.add(ReportItem(0, "不当言论或谩骂"))
            items.add(ReportItem(1, "发布色情或违法信息"))
            items.add(ReportItem(2, "存在其他违规情况"))
            items.add(ReportItem(3, "虚假信息"))
            recyclerView.adapter = adapter
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        (binding as ActivityReportBinding).apply {
            ivBack.click {
                finish()
            }
            btnReport.click {
                // When no reason is checked, return@click leaves the click handler before
                // setResult, so the button does nothing and the page stays open.
                val data = Intent().apply {
                    items.find {
                        it.isChecked
                    }?.let {
                        putExtra("extra_type", it.type)
                    } ?: return@click
                }
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    companion object {
        /**
         * The context must be a FragmentActivity because of the cast; the launch uses request code
         * 111 and passes the listener to ActivityResultAdapter.
         */
        fun startForResult(context: Context, listener: (Int) -> Unit) {
            val data = Intent(context, ReportActivity::class.java)
            ActivityLauncher.of(context as FragmentActivity, data).launch(111, ActivityResultAdapter(listener))
        }

        /** startForResult under the name the reporting pages call. */
        fun start(context: Context, listener: (Int) -> Unit) = startForResult(context, listener)
    }
}
