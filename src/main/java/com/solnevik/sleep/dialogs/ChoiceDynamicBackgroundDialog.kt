/*
 * Shows a full-screen dialog with a horizontal carousel of dynamic backgrounds loaded from the
 * config API, and either hands the chosen item to onItemSelected or opens a preview screen for it.
 * createBinding inflates the layout and checks each required child in turn, throwing on the first
 * one it cannot find. onViewCreated sets up the carousel and the back and confirm buttons, then
 * starts a coroutine with a loading indicator. That coroutine fetches on IO, puts a colour-only
 * entry in front of the results, preloads the videos and scrolls back to a stored earlier choice.
 * The items list is shared by the adapter, itemAt and the confirm handler, and stays empty until a
 * load succeeds.
 */
package com.solnevik.sleep.dialogs

import app.adapter.DynamicBackgroundItemDelegate
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.solnevik.sleep.beans.resp.DynamicBackgroundResult
import com.solnevik.sleep.helpers.VideoCacheHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.pages.sleep.DynamicBackgroundPreviewActivity
import com.solnevik.sleep.widgets.textview.XLTextView
import databinding.ChoiceDynamicBackgroundBinding
import helpers.DynamicBackgroundItemChangeListener
import helpers.ScrollToItemRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import app.alarm.UserSession
import extensions.onClick
import extensions.showToast
class ChoiceDynamicBackgroundDialog : BaseBindingDialogFragment<androidx.viewbinding.ViewBinding>() {
    /**
     * Filled only by the load in onViewCreated, so it is empty before that load succeeds or after
     * it fails, which the confirm handler checks for.
     */
    private val items = ArrayList<DynamicBackgroundResult.DetailsData>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Receives the picked item unless it is routed to the preview; when left null, confirming
     * still dismisses the dialog but the choice goes nowhere.
     */
    var onItemSelected: ((DynamicBackgroundResult.DetailsData) -> Unit)? = null

    /** The item at [position] of the carousel, if there is one. */
    fun itemAt(position: Int) = items.getOrNull(position)

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The lookups below run in a fixed order, and missingId is updated before each one so that
        // the thrown error names the view that came back null.
        val view = inflater.inflate(2131493060, container, false)
        var missingId = 2131296449
        val btnBottom = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296449)
        if (btnBottom != null) {
            missingId = 2131296526
            val layoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131296526)
            if (layoutCompat != null) {
                missingId = 2131296569
                val textView = ViewBindings.findChildViewById<XLTextView>(view, 2131296569)
                if (textView != null) {
                    missingId = 2131296879
                    val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131296879)
                    if (ivBack != null) {
                        missingId = 2131297332
                        val discreteScroll = ViewBindings.findChildViewById<DiscreteScrollView>(view, 2131297332)
                        if (discreteScroll != null) {
                            // Reached only when all five children were found; the root view itself
                            // is cast to ConstraintLayout.
                            return ChoiceDynamicBackgroundBinding(
                                view as ConstraintLayout,
                                btnBottom,
                                layoutCompat,
                                textView,
                                ivBack,
                                discreteScroll
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is typed as the generic ViewBinding, so it is cast back to the concrete type
        // that createBinding builds.
        val ui = binding as ChoiceDynamicBackgroundBinding
        val transformer = ScaleTransformer()
        transformer.c = 0.9f
        transformer.a = Pivot.X.CENTER.a()
        transformer.b = Pivot.Y.CENTER.a()
        // With c at 0.9 this sets d to 0.1, keeping the two values summing to 1.
        transformer.d = 1.0f - transformer.c
        ui.discreteScroll.setItemTransformer(transformer)
        ui.discreteScroll.d(
            DynamicBackgroundItemChangeListener(this)
        )
        // Maps DetailsData items to their row delegate, and it is registered before the adapter is
        // attached to the carousel.
        adapter.register(
            DynamicBackgroundResult.DetailsData::class.java,
            DynamicBackgroundItemDelegate()
        )
        ui.discreteScroll.adapter = adapter
        ui.ivBack.onClick {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host
            // state has been saved.
            dismissAllowingStateLoss()
        }
        ui.btnBottom.onClick {
            // nothing to pick while the list is empty, e.g. after a failed load
            if (ui.discreteScroll.currentItem !in items.indices) {
                return@onClick
            }
            val selected = items[ui.discreteScroll.currentItem]
            // A VIP item picked when requireVip() returns false opens the preview and skips
            // onItemSelected; every other item is delivered to the callback. For example, if the
            // centred item has isVip true and requireVip() is false, the preview starts.
            if (!UserSession.requireVip() && selected.isVip) {
                val data = items[ui.discreteScroll.currentItem]
                val context: Context = requireActivity()
                val intent = Intent(context, DynamicBackgroundPreviewActivity::class.java)
                // The whole item is passed as the "data" extra, so DetailsData must fit one of the
                // putExtra overloads.
                intent.putExtra("data", data)
                context.startActivity(intent)
                dismissAllowingStateLoss()
            } else {
                val result = items[ui.discreteScroll.currentItem]
                onItemSelected?.invoke(result)
                dismissAllowingStateLoss()
            }
        }
        // Only the network call runs on IO; withContext resumes on the launching context, so the
        // list and adapter updates below happen there.
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.configApi.getSleepBackgroundData()
            }
            if (result.isFailure) {
                // On failure the list keeps its previous contents, which are empty on the first
                // load.
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val details = result.data!!.detailsData
            // Clearing first means a repeated load replaces the entries rather than appending to
            // them.
            items.clear()
            // leading entry that shows a plain colour instead of a video
            items.add(DynamicBackgroundResult.DetailsData(id = -1, ColorJsonData = DynamicBackgroundResult.ColorJsonData("#7756F2")))
            // The id -1 entry sits at index 0, so server entries start at index 1; three results
            // would occupy indices 1 to 3.
            items.addAll(details)
            adapter.notifyDataSetChanged()
            // Each item's video value is handed to the cache for preloading, in list order.
            val urls = items.map { it.video }
            for (url in urls) {
                VideoCacheHelper.cache.preload(url);
            }
            // scroll back to the previously chosen background, if one is stored
            val lastSelectedUrl = VideoCacheHelper.lastSelectedUrl
            if (lastSelectedUrl.isNotEmpty()) {
                // The stored value is a JSON-encoded DetailsData, and only its id is compared with
                // the fresh list; if that id is absent, ix is -1 and the carousel stays where it
                // is.
                val data = NetHelper.KTJson.decodeFromString<DynamicBackgroundResult.DetailsData>(lastSelectedUrl)
                val ix = items.indexOfFirst { it.id == data.id }
                // The scroll is posted to the view's queue so it runs after the current data-set
                // change has been handled, not during it.
                if (ix != -1) {
                    (binding as ChoiceDynamicBackgroundBinding).discreteScroll.post(
                        ScrollToItemRunnable(
                            this@ChoiceDynamicBackgroundDialog,
                           ix
                        )
                    )
                }
            }
        }
    }


    /**
     * Both sizes return -1, the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getDialogWidth(): Int =
        -1

    override fun getDialogHeight(): Int =
        -1
}
