/*
 * Lets grid items be reordered by dragging, with swiping disabled. getMovementFlags allows
 * dragging in four directions, except for holders that AddImageView.d flags. onMove shifts the
 * element within list a and tells the adapter. onSelectedChanged and clearView scale the dragged
 * view out and back when k is set.
 */
package app.imagegrid

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import me.simple.view.AddImageView

class AddImageTouchCallback(private val addImageView: AddImageView) :
    ItemTouchHelper.Callback() {

    /**
     * Swipe flags are 0 in getMovementFlags, so no swipe gesture reaches this method.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Add item not allowed to drag
        if (AddImageView.d(addImageView, target)) return false

        val fromPosition = viewHolder.bindingAdapterPosition
        val targetPosition = target.bindingAdapterPosition

        // ItemTouchHelper calls onMove each time the dragged item passes a neighbour. Example: [A,
        // B, C] moved from 2 to 0 becomes [C, A, B] through removeAt then add, which matches
        // notifyItemMoved.
        if (fromPosition != targetPosition) {
            AddImageView.e(addImageView)

            val item = addImageView.a.removeAt(fromPosition)
            addImageView.a.add(targetPosition, item)
            addImageView.adapter?.notifyItemMoved(fromPosition, targetPosition)
        }

        // True is returned even for equal positions, which tells ItemTouchHelper the move was
        // accepted.
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Add item not allowed to drag
        return if (AddImageView.d(addImageView, viewHolder)) {
            0
        } else {
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
            return makeMovementFlags(dragFlags, 0)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            AddImageView.e(addImageView)

            if (addImageView.k) {
                viewHolder?.itemView?.animate()?.scaleX(addImageView.m)
                    ?.scaleY(addImageView.m)?.setDuration(addImageView.l)
                    ?.start()
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (addImageView.k) {
            // Returns the view to scale 1 when the drag ends, undoing the onSelectedChanged
            // animation over the same duration.
            viewHolder.itemView?.animate()?.scaleX(1f)?.scaleY(1f)
                ?.setDuration(addImageView.l)?.start()
        }
    }
}
