/*
 * Inflates ngv_item_in_edit_mode for each cell, returns the constructor's line count from a, and
 * binds nothing per position.
 */
package app.imagegrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import me.simple.view.NineGridView
import me.simple.view.R

class EditModeItemProvider(private val lineNum: Int) : NineGridView.a_2() {
    override fun f(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.ngv_item_in_edit_mode, parent, false)
    }

    override fun a(): Int {
        return lineNum
    }

    override fun c(itemView: View, position: Int) {}

}
