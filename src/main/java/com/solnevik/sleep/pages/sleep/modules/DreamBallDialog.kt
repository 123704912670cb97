/*
 * Shows a full-screen dialog with two reward lists. It inflates its layout and checks each
 * required child view. It registers a binder for reward entries on each list's adapter. Then it
 * loads storage data on the IO dispatcher and appends the results to the lists' backing lists.
 * Each MultiTypeAdapter wraps its own mutable list, so data reaches the screen by filling that
 * list and calling notifyDataSetChanged, not by replacing the adapter. Tapping the root dismisses
 * the dialog, and the tips icon opens RewardRuleDialog.
 */
package com.solnevik.sleep.pages.sleep.modules

import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.reward.adapter.AwardProgressBinder
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.solnevik.sleep.widgets.textview.BottomLineTextView
import app.binding.FragmentDreamBallBinding
import app.adapter.RewardItemDelegate
import com.drakeet.multitype.MultiTypeAdapter
import app.ui.base.BaseBindingDialogFragment
import extensions.onClick
/**
 * 梦境球页面
 */
class DreamBallDialog : BaseBindingDialogFragment<FragmentDreamBallBinding>() {

    /**
     * Inflates the layout without attaching it to the container, then checks eight child IDs in a
     * fixed order. missingId is set to each ID just before its lookup, so the first absent view
     * makes the code fall through to the throw with that ID. Four of the checked views are only
     * verified and never passed to the binding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDreamBallBinding {
        val view = inflater.inflate(2131493085, container, false)
        var missingId = 2131296655
        if ((ViewBindings.findChildViewById(view, 2131296655) as ConstraintLayout?) != null) {
            missingId = 2131296795
            if (ViewBindings.findChildViewById<View>(view, 2131296795) != null) {
                missingId = 2131297109
                val ivTips = ViewBindings.findChildViewById(view, 2131297109) as ImageView?
                if (ivTips != null) {
                    missingId = 2131297385
                    val storageList = ViewBindings.findChildViewById(view, 2131297385) as RecyclerView?
                    if (storageList != null) {
                        missingId = 2131297393
                        val rewardList = ViewBindings.findChildViewById(view, 2131297393) as RecyclerView?
                        if (rewardList != null) {
                            missingId = 2131297580
                            val lineTextView = ViewBindings.findChildViewById(view, 2131297580) as BottomLineTextView?
                            if (lineTextView != null) {
                                missingId = 2131297605
                                if ((ViewBindings.findChildViewById(view, 2131297605) as BottomLineTextView?) != null) {
                                    missingId = 2131297970
                                    if ((ViewBindings.findChildViewById(view, 2131297970) as TextView?) != null) {
                                        return FragmentDreamBallBinding(
                                            view as ConstraintLayout,
                                            ivTips,
                                            storageList,
                                            rewardList,
                                            lineTextView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the error message. It
        // throws its own exception if the ID is not a known resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Backing list for the rewardList adapter, filled from nextCanUnlockStorage. The adapter reads
     * this same list instance, so additions show only after a notify call.
     */
    val items = mutableListOf<Any>()

    val adapter = MultiTypeAdapter(items)

    /**
     * Backing list for storageList, filled from the storage field of the loaded data.
     */
    val storageItems = mutableListOf<Any>()

    val storageAdapter = MultiTypeAdapter(storageItems)

    /**
     * Width and height hooks both return MATCH_PARENT for the base class to size the dialog.
     */
    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a page view each time the view is created, before the data request starts.
        ThinkingHelper.instance.trackPageView("梦境球页", null)
        binding.apply {
            // Any tap on the root layout dismisses the dialog.
            root.onClick {
                dismiss()
            }
            // The unchecked cast lets the binder be registered on an adapter typed for Any.
            // rewardList shows each Reward through AwardProgressBinder, while storageAdapter below
            // renders the same Reward class with RewardItemDelegate.
            adapter.register(RewardResult.Reward::class.java as Class<Any>, AwardProgressBinder())
            rewardList.adapter = adapter
            storageAdapter.register(RewardResult.Reward::class.java, RewardItemDelegate())
            storageList.adapter = storageAdapter
            // requireContext throws if the fragment is detached when the tap arrives.
            ivTips.onClick {
                RewardRuleDialog(requireContext()).show()
            }
        }

        // Fills both lists from the account's dream ball, then refreshes them.
        launchWithLoadingFragment(block = {
            val data = withContext(Dispatchers.IO) { ApiHelper.sleepApi.getSleepStorageData() }.data
            items.addAll(data?.nextCanUnlockStorage ?: emptyList())
            storageItems.addAll(data?.storage ?: emptyList())
            adapter.notifyDataSetChanged()
            storageAdapter.notifyDataSetChanged()
        })
    }
}
