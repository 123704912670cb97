/*
 * Shows a menu dialog of eight entries, each added to a BuildingRecyclerView using the
 * item_dialog_box layout. Six entries open a screen and dismiss the dialog. The my-data entry runs
 * onConfirmCallback and the settings entry runs onCancelCallback, each before dismissing.
 * createBinding checks the layout's required children, and initViews then fills the list and wires
 * the close icon.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialog
import com.solnevik.sleep.R
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.pages.clock.MyAlarmClockActivity
import com.solnevik.sleep.pages.dormitory.pack.DormitoryPackageActivity
import com.solnevik.sleep.pages.medal.MedalActivity
import com.solnevik.sleep.pages.rank.self.RankActivity
import com.solnevik.sleep.pages.store.StoreActivity
import com.solnevik.sleep.pages.widget.WidgetActivity
import app.binding.RecyclerImageTwoBinding
import me.simple.building.BuildingRecyclerView
import app.util.ViewUtils

class BoxDialog(context: Context) : BaseBindingDialog<RecyclerImageTwoBinding>(context) {

    /**
     * Read only inside the medal entry's block, so its value when that block runs decides whether
     * the red dot is VISIBLE or GONE.
     */
    var showRedPoint = false

    /**
     * Run by the my-data entry. When null, nothing is invoked but the dialog still dismisses.
     */
    var onConfirmCallback: (() -> Unit)? = null

    /**
     * Run by the settings-center entry. When null, it is skipped the same way.
     */
    var onCancelCallback: (() -> Unit)? = null

    override fun createBinding(): RecyclerImageTwoBinding {
        val view = layoutInflater.inflate(R.layout.recycler_image_two, null, false)
        // id always holds the most recently looked-up view, so a failure reports that view; for
        // example, a missing clContent makes the error name R.id.clContent.
        var id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<BuildingRecyclerView>(view, id)
        if (recyclerView != null) {
            id = R.id.clContent
            // clContent is only checked for presence and is not stored in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.ivClose
                val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivClose != null) {
                    // The inflated root must be a ConstraintLayout or this cast throws
                    // ClassCastException.
                    return RecyclerImageTwoBinding(view as ConstraintLayout, recyclerView, ivClose)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        val recyclerView = binding.recyclerView
        recyclerView.k(R.layout.item_dialog_box).apply {
            b { b(R.id.ivIcon, R.drawable.ic_box_package); c(R.id.tvName, "") }
            e = { DormitoryPackageActivity.start(recyclerView.context) ; dismiss() }
        }

        recyclerView.k(R.layout.item_dialog_box).apply {
            b { b(R.id.ivIcon, R.drawable.ic_box_store); c(R.id.tvName, "") }
            e = { StoreActivity.start(recyclerView.context, "") ; dismiss() }
        }


        recyclerView.k(R.layout.item_dialog_box).apply {
            b = "medal"
            // The redPoint lookup uses ?., so an item layout without that view skips the
            // visibility change instead of failing.
            d = {
                b(R.id.ivIcon, R.drawable.ic_box_medal)
                c(R.id.tvName, "")
                a(R.id.redPoint)?.visibility = if (showRedPoint) View.VISIBLE else View.GONE
            }
            e = { MedalActivity.start(recyclerView.context); dismiss() ; TrackHelper.track("MedalClick")}
        }

        recyclerView.k(R.layout.item_dialog_box).apply {
            b { b(R.id.ivIcon, R.drawable.ic_box_alarm_clock); c(R.id.tvName, "") }
            e = {
                MyAlarmClockActivity.start(recyclerView.context, "")
                TrackHelper.trackWithSource("A.Alarm.Show","Menu")
                dismiss()
            }
        }

        recyclerView.k(R.layout.item_dialog_box).apply {
            b { b(R.id.ivIcon, R.drawable.ic_box_my_data); c(R.id.tvName, "") }
            // Dismiss follows the callback, so the caller's code runs while the dialog is still
            // showing.
            e = { onConfirmCallback ?.invoke() ; dismiss() }
        }


        recyclerView.k(R.layout.item_dialog_box).apply {
            b { b(R.id.ivIcon, R.drawable.ic_box_widget); c(R.id.tvName, "") }
            e = { WidgetActivity.start(recyclerView.context,"") ; dismiss() }
        }

        recyclerView.k(R.layout.item_dialog_box).apply {
            b { b(R.id.ivIcon, R.drawable.ic_box_setting_center); c(R.id.tvName, "") }
            e = {  onCancelCallback?.invoke();dismiss() }
        }



        recyclerView.k(R.layout.item_dialog_box).apply {
            b { b(R.id.ivIcon, R.drawable.ic_box_rank); c(R.id.tvName, "") }
            // The ranking click is tracked before the activity starts, and the show event with
            // source Menu is tracked after it.
            e = {
                TrackHelper.track("C.RankingList")
                RankActivity.start(recyclerView.context,"");
                TrackHelper.trackWithSource("R.RankList.Show","Menu")
                dismiss()
            }
        }


        recyclerView.f(4)


        // The close icon only dismisses and invokes neither callback.
        ViewUtils.onClick(binding.ivClose){
            dismiss()
        }
    }
}
