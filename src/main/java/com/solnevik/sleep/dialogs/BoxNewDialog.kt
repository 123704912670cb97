/*
 * Shows a dialog with a list of entries fetched from the system API, drawing any earlier result at
 * once and then redrawing it with fresh data. initViews logs a page view, wires the close button,
 * binds the cached result if there is one, and then starts a load. The load runs on the main
 * dispatcher and does the request on IO. A failure shows a toast, while a success replaces the
 * companion cache and rebinds. bindData adds a picture row for each details entry, followed by one
 * row for each of its details. Clicking a detail routes to its url, logs two tracking events and
 * dismisses. Detaching the dialog cancels any load still running.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialog
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.BoxResult
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.nets.ApiHelper
import app.binding.RecyclerImageThreeBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.helpers.NetExceptionHandler
import extensions.onClick
import extensions.toast
class BoxNewDialog(context: Context) : BaseBindingDialog<androidx.viewbinding.ViewBinding>(context) {
    companion object {
        /**
         * Held in the companion, so it is shared by every instance and kept after dismissal; the
         * next dialog opened draws it before its own request finishes.
         */
        private var cachedResult: BoxResult? = null
    }

    private var loadJob: Job? = null

    private fun bindData(it: BoxResult) {
        val binding = binding as RecyclerImageThreeBinding
        binding.brv.h()
        it.detailsData.forEach { data ->
            val row = binding.brv.k(R.layout.item_img)
            row.f = 1
            row.g = 1
            row.d = { holder ->
                (holder.a(R.id.iv_image) as ImageView?)?.load(data.picture)
            }
            // Detail rows are added straight after their group's picture row, so each group's
            // items stay under its picture in list order.
            data.detail.forEach { detail ->
                val itemRow = binding.brv.k(R.layout.item_img_text)
                itemRow.f = 4
                itemRow.g = 1
                itemRow.d = { holder ->
                    holder.c(R.id.tvTitle, detail.name)
                    (holder.a(R.id.img) as ImageView?)?.load(detail.picture)
                    (holder.a(R.id.iv_tag) as ImageView?)?.apply {
                        // An empty labelPicture hides the tag view, but load is still called with
                        // it.
                        isVisible = detail.labelPicture.isNotEmpty()
                        load(detail.labelPicture)
                    }
                }
                // Clicking routes to the detail's url, sends two tracking events named after the
                // detail, then closes the dialog.
                itemRow.e = {
                    RouterHelper.route(context, detail.url, "百宝箱")
                    TrackHelper.onEvent("MU.Mune.Click", detail.name)
                    ThinkingHelper.trackClick("百宝箱元素", detail.name)
                    dismiss()
                }
            }
        }
        binding.brv.e()
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops a late response from binding rows or toasting after the dialog has
        // left the window.
        loadJob?.cancel()
        loadJob = null
        super.onDetachedFromWindow()
    }

    override fun createBinding(): ViewBinding {
        return RecyclerImageThreeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ThinkingHelper.trackPageView("百宝箱页", null)
        (binding as RecyclerImageThreeBinding).ivClose.onClick {
            dismiss()
        }
        // Reopening shows the last list at once; the request below may replace it, or leave it as
        // it is on failure.
        if (cachedResult != null) {
            bindData(cachedResult!!)
        }
        // Main dispatcher, so the toast and bindData run on the UI thread while only the request
        // itself moves to IO.
        loadJob = CoroutineScope(NetExceptionHandler() + Dispatchers.Main).launch {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getSystemApi().getTreasureChestData()
            }
            // A failure keeps whatever list is already shown and only shows the message.
            if (result.isFailure()) {
                toast(result.msg)
                return@launch
            }
            cachedResult = result.data!!
            bindData(cachedResult!!)
        }
    }
}
