// Stand-in for simplepeng's NiceStateView (not served): a frame that takes a content view's place
// and shows either the content or a loading layout.
package me.simple.nsv.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class LayoutStateView(private val content: View, loadingLayout: Int) : FrameLayout(content.context) {

    private val loading: View? =
        if (loadingLayout != 0) LayoutInflater.from(context).inflate(loadingLayout, this, false) else null

    init {
        val parent = content.parent as? ViewGroup
        val params = content.layoutParams
        if (parent != null) {
            val index = parent.indexOfChild(content)
            parent.removeView(content)
            parent.addView(this, index, params)
        } else if (params != null) {
            layoutParams = params
        }
        id = content.id
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        loading?.let { addView(it) }
        showContent()
    }

    fun showLoading() {
        content.visibility = View.INVISIBLE
        loading?.visibility = View.VISIBLE
    }

    fun showContent() {
        content.visibility = View.VISIBLE
        loading?.visibility = View.GONE
    }
}
