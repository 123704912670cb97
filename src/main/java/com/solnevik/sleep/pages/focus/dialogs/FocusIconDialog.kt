/*
 * Lets the user pick one icon from FocusModeActivity.focusTitles in a four-column grid and passes
 * it to onIconSelected on confirm. The first icon starts selected. A tap clears every flag and
 * then marks the tapped icon, so at most one icon is marked at a time.
 */
package com.solnevik.sleep.pages.focus.dialogs

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import extensions.onClick
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.resp.FocusTitleResult.IconData
import com.solnevik.sleep.pages.focus.FocusModeActivity
import app.binding.TextRecyclerBinding
import app.focus.TitleIconDelegate
import app.ui.base.BaseBindingActivity

class FocusIconDialog(context: Context) : BaseBindingActivity<TextRecyclerBinding>(context) {

    private val icons = mutableListOf<IconData>()
    private val adapter = MultiTypeAdapter(icons)

    override fun initView() {
        // RecyclerView 初始化
        val delegate = TitleIconDelegate().apply {
            itemClickListener = { data, _ ->
                icons.forEach { it.isSelect = false }
                data.isSelect = true
                this@FocusIconDialog.adapter.notifyDataSetChanged()
            }
        }
        adapter.register(IconData::class.java, delegate)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        icons.clear()
        // This local hides the icons field. The next lines reset the flags on the source list
        // itself, and only then is that list copied into the field.
        val icons: List<IconData> = FocusModeActivity.focusTitles?.iconData ?: emptyList()
        icons.forEach {
            it.isSelect = false
        }
        icons.firstOrNull()?.isSelect = true
        this.icons.addAll(icons)
        binding.recyclerView.adapter = adapter

        binding.btnOk.onClick { //点击确定
            // With no icons nothing is selected, so OK neither calls back nor closes.
            this@FocusIconDialog.icons.firstOrNull { it.isSelect }?.let {
                onIconSelected?.invoke(it)
                dismiss()
            }
        }

    }

    override fun createBinding(): TextRecyclerBinding {
        return TextRecyclerBinding.inflate(layoutInflater)
    }


    var onIconSelected: ((IconData) -> Unit)? = null
}
