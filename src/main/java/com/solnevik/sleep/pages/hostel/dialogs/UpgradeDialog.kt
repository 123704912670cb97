/*
 * Shows the result of a hostel upgrade in a dialog fragment. The result object is read lazily from
 * the fragment arguments under the key extra_data, and onViewCreated turns its fields into a
 * sequence of rows on the building list. createBinding has to succeed first, because onViewCreated
 * reads binding.buildingList and binding.btnRight. Pressing the right button runs the optional
 * onConfirm callback and then dismisses the dialog.
 */
package com.solnevik.sleep.pages.hostel.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.BuildingLabelBinding
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.UpgradeHostelResult
import com.solnevik.sleep.widgets.textview.XLTextView
import density.dp2px
import app.ui.base.BaseBindingDialogFragment
import extensions.onClick
import me.simple.building.BuildingRecyclerView

class UpgradeDialog : BaseBindingDialogFragment<BuildingLabelBinding>() {

    /**
     * This is null if no arguments were set or the key is absent; the safe calls in the row
     * binders then pass null on into the row text.
     */
    private val hostelResult by lazy { arguments?.getParcelable<UpgradeHostelResult>("extra_data") }

    /**
     * The caller sets this before showing the dialog, and it is invoked only from the right
     * button's click.
     */
    var onConfirm: (() -> Unit)? = null

    // Looks up each required view and reports the first one that is missing.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BuildingLabelBinding {
        val view = inflater.inflate(2131493154, container, false)
        // id always holds the resource of the lookup about to be tried, so the exception at the
        // end names the exact view that was not found.
        var id = 2131296431
        val buildingList = ViewBindings.findChildViewById<BuildingRecyclerView>(view, 2131296431)
        if (buildingList != null) {
            id = 2131296499
            if (ViewBindings.findChildViewById<TextView>(view, 2131296499) != null) {
                id = 2131296543
                val btnRight = ViewBindings.findChildViewById<XLTextView>(view, 2131296543)
                if (btnRight != null) {
                    id = 2131296653
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296653) != null) {
                        id = 2131296896
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131296896) != null) {
                            id = 2131297970
                            if (ViewBindings.findChildViewById<XLTextView>(view, 2131297970) != null) {
                                id = 2131298126
                                if (ViewBindings.findChildViewById<View>(view, 2131298126) != null) {
                                    // Only three views go into the binding; the others are checked
                                    // for presence alone.
                                    return BuildingLabelBinding(view as ConstraintLayout, buildingList, btnRight)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each block pairs a row layout with an onBind lambda that fills the title and value texts
        // from hostelResult. The first row also gets a margin of 0 and 20 dp converted to pixels.
        binding.buildingList.k(R.layout.item_upgrade_hostel_result).apply {
            onBind = { h ->
                h.setText(R.id.title, "梦境等级")
                h.setText(R.id.second, "已提高至${hostelResult?.nowLevel}级")
            }
            setMargin(0, binding.buildingList.dp2px(20f).toInt())
        }
        // Two rows share the coin layout, and each writes the old value into second_num and the
        // new value into first_num.
        binding.buildingList.k(R.layout.item_upgrade_hostel_coin).onBind = { h ->
            h.setText(R.id.title, "小费罐累计上限")
            h.setText(R.id.second_num, hostelResult?.oldCeilingNum.toString())
            h.setText(R.id.first_num, hostelResult?.nowCeilingNum.toString())
        }
        binding.buildingList.k(R.layout.item_upgrade_hostel_coin).onBind = { h ->
            h.setText(R.id.title, "小费罐基础产出速度")
            h.setText(R.id.second_num, hostelResult?.oldOutputNum.toString())
            h.setText(R.id.first_num, hostelResult?.nowOutputNum.toString())
        }
        binding.buildingList.k(R.layout.item_upgrade_hostel_result).onBind = { h ->
            h.setText(R.id.title, "商店装扮")
            h.setText(R.id.second, "已解锁${hostelResult?.nowLevel}级装扮")
        }
        // The room row is added only when roomData has an entry. Because hostelResult is lazy and
        // fixed once read, the binder sees the same non-empty list, so the !! on first() cannot
        // meet an empty list.
        if (hostelResult?.roomData.isNullOrEmpty().not()) {
            binding.buildingList.k(R.layout.item_upgrade_hostel_result).onBind = { h ->
                h.setText(R.id.title, "客房")
                h.setText(R.id.second, "已解锁${hostelResult?.roomData?.first()!!.name}")
            }
        }
        // g is called only after every row block above, including the optional room row.
        binding.buildingList.g()
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        binding.btnRight.onClick {
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object
}
