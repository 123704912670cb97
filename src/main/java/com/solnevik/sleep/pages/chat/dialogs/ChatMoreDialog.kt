/*
 * Shows a two-row action list as a fragment. The binding inflates a layout and requires a list
 * view and an image view. initViews then adds a "拉黑" row, which calls onBlockAction and dismisses,
 * and a "取消" row, which only dismisses.
 */
package com.solnevik.sleep.pages.chat.dialogs

import me.simple.building.DividerStyle
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import density.dp2px
import com.solnevik.sleep.R
import app.ui.base.BaseBindingFragment
import app.binding.BuildingRecyclerBinding
import me.simple.building.BuildingRecyclerView
import app.callbacks.findChildViewById

/**
 * 聊天更多操作弹窗
 * 包含拉黑、取消等操作
 */
class ChatMoreDialog : BaseBindingFragment<BuildingRecyclerBinding>() {
    /**
     * 创建ViewBinding
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BuildingRecyclerBinding {
        val view = inflater.inflate(2131493058, container, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var id = 2131296431
        val buildingList = findChildViewById<BuildingRecyclerView>(view, 2131296431)
        if (buildingList != null) {
            // id is advanced before each lookup, so if one fails, the exception below names the
            // first missing view. The image view is only checked for presence and is not stored in
            // the binding.
            id = 2131297113
            if (findChildViewById<ImageView>(view, 2131297113) != null) {
                return BuildingRecyclerBinding(view as ConstraintLayout, buildingList)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 初始化视图
     */
    override fun initViews() {
        binding.buildingList.let { buildingList ->
            val divider = DividerStyle(
                Color.parseColor("#F1F3FF"),
                dp2px(this, 1.0F).toInt(),
                12
            )
            // Rows appear in call order, so the block row sits above the cancel row. Only this row
            // gets the divider style, 1 dp high with 12 as its third argument.
            buildingList.k(R.layout.simple_dialog_item).apply {
                this.divider = divider
                onBind { holder ->
                    holder.onFindView<TextView>(R.id.tvTitle)?.let { tvTitle ->
                        tvTitle.text = "拉黑"
                        tvTitle.setTextColor(Color.parseColor("#71594C"))
                    }
                }
                // The callback runs before dismissal, so when onBlockAction is null the tap just
                // closes the dialog.
                onClick = {
                    //拉黑
                    onBlockAction?.invoke()
                    dismissAllowingStateLoss()
                }
            }
            buildingList.k(R.layout.simple_dialog_item).apply {
                onBind { holder ->
                    holder.onFindView<TextView>(R.id.tvTitle)?.let { tvTitle ->
                        tvTitle.text = "取消"
                        tvTitle.setTextColor(Color.parseColor("#999999"))
                    }
                }
                onClick = {
                    //取消
                    dismissAllowingStateLoss()
                }
            }
            buildingList.g()
        }
    }
    /**
     * Read only at click time, so the host may assign it any time before the user taps the block
     * row.
     */
    var onBlockAction: (() -> Unit)? = null
}
