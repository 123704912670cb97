/*
 * Dialog offering edit, share, delete and cancel rows for a dream record, all placed in the single
 * grid view that createBinding inflates. Each row inflates the same text item layout and sets its
 * own title and colour. The first three rows share one divider and call their matching callback
 * before dismissing, while cancel only dismisses. The owner assigns onEdit, onShare and onDelete
 * before showing; if one is still null, the tap skips it and the dialog still closes.
 */
package com.solnevik.sleep.pages.record.dialogs

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import building.DividerStyle
import com.solnevik.sleep.R
import app.binding.BuildingGridBinding
import density.dpToPx
import app.ui.base.BaseBindingSheetDialogFragment

class DreamlandMoreDialog : BaseBindingSheetDialogFragment<androidx.viewbinding.ViewBinding>() {

    var onEdit: (() -> Unit)? = null
    var onShare: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null

    override fun initView() {
        // The binding type asked for here must match the one createBinding inflates.
        binding<BuildingGridBinding>().buildingGrid.apply {
            // This single divider is shared by the edit, share and delete rows; its thickness is
            // 1dp, cut to whole pixels.
            val divider = DividerStyle(Color.parseColor("#F1F3FF"), dpToPx(1.0f).toInt(), 12)
            addLayout(
                R.layout.dialog_item_text
            ).divider(divider)
                .bind { holder ->
                    holder.find<TextView>(R.id.title)?.apply {
                        text = "编辑"
                        setTextColor(Color.parseColor("#71594C"))
                    }
                }
                .onClick {
                    onEdit?.invoke()
                    // dismissAllowingStateLoss lets the dialog close even after its state has been
                    // saved, when plain dismiss would throw.
                    dismissAllowingStateLoss()
                }
            addLayout(
                R.layout.dialog_item_text
            ).divider(divider)
                .bind { holder ->
                    holder.find<TextView>(R.id.title)?.apply {
                        text = "分享"
                        setTextColor(Color.parseColor("#71594C"))
                    }
                }
                .onClick {
                    onShare?.invoke()
                    dismissAllowingStateLoss()
                }
            addLayout(
                R.layout.dialog_item_text
            ).divider(divider)
                .bind { holder ->
                    holder.find<TextView>(R.id.title)?.apply {
                        // Delete gets its own title colour, unlike edit and share, which share
                        // one.
                        text = "删除"
                        setTextColor(Color.parseColor("#EF7E7E"))
                    }
                }
                .onClick {
                    onDelete?.invoke()
                    dismissAllowingStateLoss()
                }
            // Cancel is added without a divider, unlike the three rows above.
            addLayout(
                R.layout.dialog_item_text
            ).bind { holder ->
                holder.find<TextView>(R.id.title)?.apply {
                    text = "取消"
                    setTextColor(Color.parseColor("#999999"))
                }
            }.onClick {
                dismissAllowingStateLoss()
            }
            // Called only after all four rows have been declared.
            build()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Not attached to the container here; the dialog places the view itself.
        return BuildingGridBinding.inflate(inflater, container, false)
    }
}
