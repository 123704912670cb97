/*
 * Shows a guest list as a three-column grid and opens a detail dialog when an entry is tapped.
 * initView registers a ViewTypeAdapter for GuestResult on a MultiTypeAdapter built over the items
 * list. initData fetches the list on the IO dispatcher and refills that same list in place.
 * Tapping an unread entry marks it read locally and redraws its cell, then posts setRead and, once
 * that returns, notifies an enclosing HandBookDialog through onItemSelected.
 */
package com.solnevik.sleep.pages.lodger

import app.adapter.ViewTypeAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.req.IdBody
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import app.binding.RecyclerItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.base.BaseBindingPageFragment
import extensions.showToast
@SuppressLint("NotifyDataSetChanged")
class HandBookFragment :
    BaseBindingPageFragment<RecyclerItemBinding>() {
    companion object {
        /**
         * Argument key for the Long id passed to getGuestList; a missing argument reads as 0.
         */
        const val EXTRA_ID = "extra_id"
    }

    private val items = ArrayList<GuestResult>()
    /**
     * The adapter holds this same list, so updates clear and refill it rather than replacing it.
     */
    private val adapter = MultiTypeAdapter(items)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RecyclerItemBinding {
        val view = layoutInflater.inflate(2131493170, parent, false)
        // The layout must contain this RecyclerView child; otherwise binding fails with a
        // NullPointerException naming the missing resource.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131297332)
            )
        return RecyclerItemBinding(view as ConstraintLayout, list)
    }

    override fun initData() {
        val guestId = arguments?.getLong(EXTRA_ID) ?: 0L
        launchWithLoadingFragment {
            val r = withContext(Dispatchers.IO) {
                ApiHelper.getLodgerApi().getGuestList(guestId)
            }
            // On failure the server message is toasted and the current list is kept.
            if (r.isFailure) {
                showToast(r.msg)
                return@launchWithLoadingFragment
            }
            // A null data or detailsData also leaves the list as it was, while an empty
            // detailsData clears it.
            r.data?.let { result ->
                result.detailsData?.let {
                    items.clear()
                    items.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initListener() {

    }

    override fun initView() {
        val binder = ViewTypeAdapter<GuestResult>(10)
        // position is the tapped cell's adapter index, used below to redraw only that cell.
        binder.itemClickListener = { bean: GuestResult, position: Int ->
            TrackHelper.track("Gallery.detail.C", bean.id)
            LodgerDetailDialog(requireActivity()).apply {
                show()
                setData(bean)
                // Only an explicit false starts the read request; true and null are left alone.
                if (bean.isRead == false) {
                    // Set before the request so that the redraw below already shows the entry as
                    // read while the request is still running.
                    bean.isRead = true
                    // The parent is notified only after setRead returns, and only when this
                    // fragment sits inside a HandBookDialog.
                    launchWithLoadingFragment(null) {
                        withContext(Dispatchers.IO) {
                            ApiHelper.getLodgerApi().setRead(IdBody(bean.id))
                        }
                        // The hall refreshes its unread mark once the lodger is read.
                        (parentFragment as? HandBookDialog)?.onItemSelected?.invoke()
                    }
                    // Runs right after the request is launched, not after it completes.
                    adapter.notifyItemChanged(position)
                }
            }
        }
        adapter.register(GuestResult::class.java, binder)
        binding.list.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.list.adapter = adapter
    }
}
