/*
 * Shows a chat message in tvContent, colouring the text between marker pairs differently from the
 * rest. The binder inflates the item layout. onBindViewHolder rewrites the doubled markers, walks
 * the message one character at a time while collecting a run, and appends each finished run to a
 * Spanny with a colour chosen by the marker that closed it.
 */
package com.solnevik.sleep.pages.dormitory.binders

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.base.ViewBindingHolder
import com.solnevik.sleep.base.ViewBindingItemBinder
import com.solnevik.sleep.beans.resp.DormitoryCircleResult
import com.solnevik.sleep.databinding.ItemChumCircleNewMemberBinding
import com.solnevik.sleep.helpers.LogHelper
import app.ui.base.BindingViewHolder

/**
 *  <<>>中间的文字是另外颜色的
 */
class ChumCircleNewMemberItemBinder : ViewBindingItemBinder<DormitoryCircleResult.ChatData, ItemChumCircleNewMemberBinding>() {

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemChumCircleNewMemberBinding {
        // The parent supplies layout params, but false leaves attaching the view to the list.
        return ItemChumCircleNewMemberBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ItemChumCircleNewMemberBinding,
        item: DormitoryCircleResult.ChatData
    ) {
        val content = item.content
        // When content is null, nothing is bound and tvContent is not changed.
        content?.let { content ->
            /**
             * 先替换
             */
            val newContent = content.replace("<<", "<").replace(">>", ">")
            LogHelper.debug("newContent -- $newContent")
            val builder = StringBuilder()
            val spanny = Spanny()
            0.until(newContent.length).forEach { i ->
                when {
                    // The run read before "<" is plain text, and the marker itself is dropped.
                    newContent[i].toString() == "<" -> {
                        val text = builder.toString()
                        spanny.append(
                            text,
                            ForegroundColorSpan(Color.parseColor("#6D574B"))
                        )
                        LogHelper.debug("onBindViewHolder - text = $text")
                        // 清空輸入字符串
                        builder.clear()
                    }
                    // The run before ">" gets the highlight colour whether or not a "<" came
                    // earlier.
                    newContent[i].toString() == ">" -> {
                        val colorText = builder.toString()
                        spanny.append(
                            colorText,
                            ForegroundColorSpan(Color.parseColor("#51578F"))
                        )
                        LogHelper.debug("onBindViewHolder - colorText = $colorText")
                        // 清空輸入字符串
                        builder.clear()
                    }
                    else -> {
                        builder.append(newContent[i].toString())
                    }
                }
            }
            // Flushes any text after the last marker, in the plain colour.
            if (builder.isNotEmpty()) {
                val text = builder.toString()
                spanny.append(
                    text,
                    ForegroundColorSpan(Color.parseColor("#6D574B"))
                )
                LogHelper.debug("onBindViewHolder - text = $text")
                // 清空輸入字符串
                builder.clear()
            }
            binding.tvContent.text = spanny
        }
    }

}
