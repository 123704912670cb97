/*
 * Shows a form for a focus title: it can delete the title, or create or update it with a chosen
 * icon and duration. Three mutable fields hold the form state and are shared by all click
 * handlers. detailsData and iconData are read only when a button is clicked, but durationMinutes
 * is also read by refreshDurationText during initViews. Each request runs on Dispatchers.IO inside
 * launchWithLoadingFragment. A failed response shows its message and keeps the dialog open;
 * success posts UpdateFocusTitleEvent and dismisses it.
 */
package com.solnevik.sleep.pages.focus.dialogs

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseBindingFragment
import coil.load
import com.solnevik.sleep.beans.event.UpdateFocusTitleEvent
import com.solnevik.sleep.beans.req.FocusTitleBody
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.FocusTitleResult
import com.solnevik.sleep.dialogs.CommonAlertDialog3
import com.solnevik.sleep.ktx.launchWithLoadingFragment
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.focus.FocusModeActivity
import app.binding.DialogEditFocusContentBinding
import ext.initTracker
import ext.setOnDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import span.SpanTextBuilder

class EditFocusContentDialog: BaseBindingFragment<DialogEditFocusContentBinding>() {

    /**
     * Title being edited. When null, save sends a null id so the server creates a new title, and
     * delete sends no request.
     */
    var detailsData: FocusTitleResult.DetailsData? = null
    /**
     * Icon picked in this dialog. On save it wins over detailsData.iconId.
     */
    var iconData: FocusTitleResult.IconData? = null
    /**
     * Kept in minutes but sent in seconds, so 10 becomes 600.
     */
    var durationMinutes = 10

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogEditFocusContentBinding {
        return DialogEditFocusContentBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
        binding.ivDel.setOnDebouncedClickListener {
            CommonAlertDialog3(requireActivity()).apply {
                show()
                setTitle("提示")
                setContent(SpanTextBuilder().apply {
                    append("确定要删除标题“", ForegroundColorSpan(Color.parseColor("#6F594C")))
                    append(detailsData?.name ?: "", ForegroundColorSpan(Color.parseColor("#F88282")))
                    append("”吗？", ForegroundColorSpan(Color.parseColor("#6F594C")))
                })
                setLeftButton("取消") {
                    dismiss()
                }
                setRightButton("确定") {
                    dismiss()
                    // With no detailsData, the confirm button only closes the alert.
                    detailsData?.let {
                        this@EditFocusContentDialog.launchWithLoadingFragment {
                            val result = withContext(Dispatchers.IO) {
                                ApiHelper.focusApi.deleteFocusTitle(LongIdBody(it.id))
                            }
                            if (result.respIsFail()) {
                                initTracker(result.msg)
                                return@launchWithLoadingFragment
                            }
                            initTracker("删除成功")
                            // Clears the shared selection in FocusModeActivity if it points at the
                            // deleted title.
                            if (it.id == FocusModeActivity.selectedTitle?.id) FocusModeActivity.selectedTitle = null
                            org.greenrobot.eventbus.EventBus.getDefault().post(UpdateFocusTitleEvent())
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        binding.btnOk.setOnDebouncedClickListener {
            // The new icon wins, then the existing title's icon. If both are null, saving is
            // blocked.
            val iconId = iconData?.id ?: detailsData?.iconId
            if (iconId == null) {
                initTracker("请选择专注图标")
                return@setOnDebouncedClickListener
            }
            // Because the text is trimmed, input of only spaces counts as empty.
            val title = binding.etContent.text.toString().trim()
            if (title.isEmpty()) {
                initTracker("请输入专注内容")
                return@setOnDebouncedClickListener
            }
            // A null id means create. For example, 25 minutes is sent as 1500.
            val req = FocusTitleBody(detailsData?.id, title, iconId, durationMinutes * 60)
            launchWithLoadingFragment {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.focusApi.createOrUpdateFocusTitle(req)
                }
                if (result.respIsFail()) {
                    initTracker(result.msg)
                    return@launchWithLoadingFragment
                }
                // The message depends only on whether an existing title was passed in.
                if (detailsData == null) {
                    initTracker("添加成功")
                } else {
                    initTracker("修改成功")
                }
                // Reached only on success. Failure returns before this, so no event is posted and
                // the dialog stays open.
                org.greenrobot.eventbus.EventBus.getDefault().post(UpdateFocusTitleEvent())
                dismissAllowingStateLoss()
            }
        }
        binding.viewIcon.setOnDebouncedClickListener {
            FocusIconDialog(requireActivity()).apply {
                show()
                onIconSelected = clickAction@{
                    this@EditFocusContentDialog.iconData = it
                    // A null selection clears iconData but leaves the shown image as it was. Save
                    // then falls back to detailsData.iconId.
                    this@EditFocusContentDialog.iconData?.let { icon ->
                        this@EditFocusContentDialog.binding.ivIcon.load(icon.value)
                    }
                }
            }
        }
        binding.viewDuration.setOnDebouncedClickListener {
            FocusTimeDialog(requireActivity()).apply {
                show()
                onTimeSelected = clickAction@{
                    // The field changes first, so the refreshed label shows the new value.
                    this@EditFocusContentDialog.durationMinutes = it
                    refreshDurationText()
                }
                // The current duration is padded to two digits, so 5 becomes "05" and 10 stays
                // "10".
                dialogBinding.pickerView.g(String.format("%02d", this@EditFocusContentDialog.durationMinutes))
            }
        }
        // Sets the first label when the views are created. Later changes to durationMinutes show
        // only after refreshDurationText is called again.
        refreshDurationText()
    }

    fun refreshDurationText() {
        // For example, 10 becomes "10分钟".
        binding.tvDuration.text = String.format("%s分钟", durationMinutes)
    }
}
