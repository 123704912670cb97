/*
 * Shows the focus titles from FocusModeActivity.focusTitles as a list to pick from. Tapping a row
 * hands its title to onTitleSelected and closes the dialog. Tapping a row's edit area, or the add
 * button, opens EditFocusContentDialog through openEditor. initView reads the titles only once,
 * and titles and titleAdapter give outside code the same list and adapter so it can change them
 * later.
 */
package com.solnevik.sleep.pages.focus.dialogs

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.LayoutHelpers
import extensions.onClick
import coil.load
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.FocusTitleResult.DetailsData
import com.solnevik.sleep.helpers.ThinkingHelper
import com.solnevik.sleep.pages.award.DonateActivity
import com.solnevik.sleep.pages.focus.FocusModeActivity
import com.solnevik.sleep.pages.focus.binders.ChoiceFocusTitleItemBinder
import app.binding.DialogChoiceFocusTitleBinding
import density.dpToPx
import fragments.showDialog
import me.simple.layoutmanager.MaxLineLinearLayoutManager
import app.alarm.UserSession
import app.ui.base.BaseBindingActivity

class ChoiceFocusTitleDialog(context: Context) : BaseBindingActivity<DialogChoiceFocusTitleBinding>(context) {

    /**
     * The adapter wraps this same list, so changes to it show only after the adapter is notified.
     */
    private val items = mutableListOf<DetailsData>()
    private val adapter = MultiTypeAdapter(items)

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // RecyclerView 初始化
        val delegate =
            ChoiceFocusTitleItemBinder().apply {
                // A tap on the row picks that title and closes the list.
                itemClickListener = { data, _ ->
                    onTitleSelected?.invoke(data)
                    dismiss()
                }

                itemClickListener4 = {
                    openEditor(this@ChoiceFocusTitleDialog, it)
                }
            }
        adapter.register(DetailsData::class.java, delegate)
        binding.recyclerView.layoutManager = MaxLineLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        LayoutHelpers.addDivider(binding.recyclerView, 0, dpToPx(25f).toInt(), false, 12)

        // 关闭按钮
        binding.ivClose.onClick { dismiss() }

        // 绑定数据
        FocusModeActivity.focusTitles?.let {
            // If focusTitles is null, the list stays empty.
            items.addAll(it.detailsData)
            adapter.notifyDataSetChanged()
        }
        binding.btnAdd.onClick {
            ThinkingHelper.track("专注模式添加新标题按钮", null)
            // With four or more titles, a user for whom requireVip() is false goes to the donate
            // page instead. With three or fewer, the editor opens for anyone.
            if (items.size >= 4 && !UserSession.requireVip()) {
                DonateActivity.start(requireBaseActivity(), "专注模式添加标题")
                return@onClick
            }
            openEditor(this)
        }
    }

    override fun createBinding(): DialogChoiceFocusTitleBinding {
        return DialogChoiceFocusTitleBinding.inflate(layoutInflater)
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    var onTitleSelected: ((DetailsData) -> Unit)? = null

    /** The list and its adapter under the names FocusModeActivity refills them by. */
    val titles: MutableList<DetailsData>
        get() = items
    val titleAdapter: MultiTypeAdapter
        get() = adapter


    companion object {
        /**
         * With no detailsData the editor opens for a new title, with nothing prefilled and the
         * delete icon hidden. With a title, its icon, name and minutes are copied in. For example,
         * planSeconds 1800 becomes durationMinutes 30, and refreshDurationText() then redraws it.
         */
        fun openEditor(dialog: ChoiceFocusTitleDialog, detailsData: DetailsData? = null) {
            val editDialog = EditFocusContentDialog()
            editDialog.showDialog(dialog.requireBaseActivity().supportFragmentManager)
            editDialog.detailsData = detailsData
            editDialog.binding
                .run {
                    editDialog.detailsData?.also {
                        ivIcon.load(it.iconValue)
                        etContent.setText(it.name)
                        editDialog.durationMinutes = it.planSeconds / 60
                        editDialog.refreshDurationText()
                    }

                    ivDel.isVisible = editDialog.detailsData != null
                }
        }
    }
}
