/*
 * Shows the medals of one achievement type, taken from the "extra_item" argument, in a
 * three-column grid. Tapping a medal marks it read on the server, opens a MedalDialog over the
 * same medals scrolled to that medal, and logs a tracking event. In the dialog, selecting a medal
 * wears it or takes it off, and paging marks the shown medal read. Each request runs on
 * Dispatchers.IO inside launchWithLoadingFragment; on failure the server message is toasted and
 * local flags stay unchanged. initData relies on createBinding having built a RecyclerBinding.
 */
package com.solnevik.sleep.pages.medal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.MedalDialogBinding
import app.binding.RecyclerBinding
import app.ui.base.BaseBindingPageFragment
import app.util.toast
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.MedalListResult
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.drakeet.multitype.MultiTypeAdapter
import medal.MedalAdapter

class MedalFragment : BaseBindingPageFragment<ViewBinding>() {

    companion object {

        /**
         * Sends a read request only for a medal with an id whose isRead is not already true; a
         * null isRead counts as unread. On success the same object is flagged and only its grid
         * row is rebound. On failure the flag is left as is, so the next tap or page change
         * retries.
         */
        private fun setRead(
            fragment: MedalFragment,
            data: MedalListResult.DetailsData,
            position: Int
        ) {
            if (data.id != null && data.isRead != true) {
                fragment.launchWithLoadingFragment {
                    val body = LongIdBody(data.id.toLong())
                    val result = withContext(Dispatchers.IO) {
                        ApiHelper.medalApi.readAchievement(body)
                    }
                    if (result.respIsFail()) {
                        result.msg.toast()
                        return@launchWithLoadingFragment
                    }
                    data.isRead = true
                    fragment.adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Lazy, so the arguments bundle is parsed once; the value is null when no argument was passed.
     */
    val achievementLazy = lazy {
        arguments?.getParcelable<MedalListResult.AchievementType>("extra_item")
    }
    private val achievementType get() = achievementLazy.value
    /**
     * The adapter keeps a reference to this list, so it is only ever changed in place and never
     * reassigned.
     */
    private val items = arrayListOf<MedalListResult.DetailsData>()
    private val adapter = MultiTypeAdapter(items)

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Without an achievement type the method returns before registering the binder or
        // attaching the adapter, so the grid stays empty.
        val type = achievementType ?: return
        // Clearing first keeps a repeated initData call from duplicating medals.
        items.clear()
        items.addAll(type.detailsData.orEmpty())
        val binder = MedalAdapter().apply {
            itemClickListener = { data, position ->
                setRead(this@MedalFragment, data, position)
                val currentType = achievementType
                if (currentType != null) {
                    // The dialog list is filled from the same detailsData in the same order as the
                    // grid, so the grid position is valid for scrolling the dialog.
                    val d = MedalDialog(requireActivity())
                    d.show()
                    d.items.clear()
                    d.items.addAll(currentType.detailsData.orEmpty())
                    (d.binding as MedalDialogBinding).recyclerView.scrollToPosition(position)
                    d.currentPosition = position
                    /*处理佩戴*/
                    d.onItemSelected = {
                        fun updateData() {
                            d.adapter.notifyDataSetChanged()
                        }
                        if (it.isWear == false) {
                            TrackHelper.onEvent("WearMedal")
                            val id = it.id
                            if (id != null) {
                                val body = LongIdBody(id.toLong())
                                launchWithLoadingFragment {
                                    val result = withContext(Dispatchers.IO) {
                                        ApiHelper.medalApi.wearAchievement(body)
                                    }
                                    if (result.respIsFail()) {
                                        result.msg.toast()
                                        return@launchWithLoadingFragment
                                    }
                                    // Only the selected medal stays worn
                                    this@MedalFragment.items.forEach {
                                        it.isWear = false
                                    }
                                    // Here it is the medal passed to onItemSelected, not the
                                    // forEach variable, which is scoped to the loop above.
                                    it.isWear = true
                                    updateData()
                                    // Runs after each successful wear or take-off, so the user
                                    // data is refreshed whenever the worn medal changes.
                                    Repo.refreshUserOnStart()
                                }
                            }
                        } else {
                            TrackHelper.onEvent("RemoveMedal")
                            val id = it.id
                            if (id != null) {
                                val body = LongIdBody(id.toLong())
                                launchWithLoadingFragment {
                                    val result = withContext(Dispatchers.IO) {
                                        ApiHelper.medalApi.takeOffAchievement(body)
                                    }
                                    if (result.respIsFail()) {
                                        result.msg.toast()
                                        return@launchWithLoadingFragment
                                    }
                                    it.isWear = false
                                    updateData()
                                    Repo.refreshUserOnStart()
                                }
                            }
                        }
                    }
                    /*监听页面切换事件, 设置已读*/
                    d.onPageChanged = { pos ->
                        setRead(this@MedalFragment, this@MedalFragment.items[pos], pos)
                    }
                }
                TrackHelper.onEvent("MedalDetail")
            }
        }
        // Only DetailsData items are registered, and every element of items is of that type.
        adapter.register(MedalListResult.DetailsData::class.java, binder)
        binding.run {
            // The cast throws if createBinding returns any binding other than RecyclerBinding.
            this as RecyclerBinding
            listView.layoutManager = GridLayoutManager(requireContext(), 3)
            listView.adapter = adapter
        }
    }

    override fun setupListeners() {

    }

    override fun initViews() {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflates the layout and binds its list view, failing if the view is missing
        val view = inflater.inflate(2131493176, container, false)
        val listView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297332)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(2131297332))
            )
        // The inflated root must be a ConstraintLayout, or this cast throws.
        return RecyclerBinding(view as ConstraintLayout, listView)
    }

}
