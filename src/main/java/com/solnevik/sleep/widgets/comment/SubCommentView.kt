/*
 * Shows secondary comments in a vertical list. If there are two or more, a String row is added at
 * the end. setSubComments refills the shared items list in place and notifies the adapter. Taps on
 * the String row go to onMoreItemClick.
 */
package com.solnevik.sleep.widgets.comment

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.PostCommentResult
import com.solnevik.sleep.widgets.recyclerview.ClickRecyclerView
import ui.comment.SecondaryCommentBinder
import dimen.dp
import com.drakeet.multitype.MultiTypeAdapter
import app.adapter.ViewTypeAdapter
import extensions.hide
import extensions.show
/**
 * 二级评论视图
 */
class SubCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ClickRecyclerView(context, attrs){

    /**
     * Holds SecondaryComment objects and at most one trailing String. MultiTypeAdapter picks the
     * binder for each item by its class.
     */
    private val items = mutableListOf<Any>()

    private val adapter = MultiTypeAdapter(items)

    var onMoreItemClick: (() -> Unit)? = null

    init {
        setBackgroundResource(R.drawable.bg_0dp_atom_sub_comment)
        setPadding(
            0,
            dp(4f).toInt(),
            0,
            dp(10f).toInt()
        )
        adapter.register(PostCommentResult.DetailsData.SecondaryComment::class.java, SecondaryCommentBinder())

        val stringViewTypeAdapter = ViewTypeAdapter<String>(viewType = 2)
        // Position and item are ignored. onMoreItemClick is read at tap time, so it can be set
        // after init.
        stringViewTypeAdapter.itemClickListener = { _, _ ->
            onMoreItemClick?.invoke()
        }

        adapter.register(String::class.java, stringViewTypeAdapter)
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)

    }

    fun setSubComments(comments: List<PostCommentResult.DetailsData.SecondaryComment>) {
        items.clear()
        items.addAll(comments)
        // Example: one comment gives one row. Two comments give three rows, the third being the
        // String.
        if (items.size >= 2) items.add("更多回复")

        adapter.notifyDataSetChanged()

        // This check runs after the footer is added, so only an empty comments list hides the
        // view.
        if (items.isEmpty()) hide()
        else show()
    }
}
