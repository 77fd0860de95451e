/*
 * Turns a RecyclerView into a drag-to-reorder list and passes each step to the adapter through
 * SwipeActionListener. ItemTouchHelper calls onSelectedChanged when a drag starts, onMove for each
 * row crossed, and clearView on release.
 */
package weatherforecast.radar.widget.seldevik

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchCallback(listener: SeldeVikAdapter) : ItemTouchHelper.Callback() {

    /**
     * The assignment requires `SeldeVikAdapter` to implement `SwipeActionListener`.
     */
    private val callbackListener: SwipeActionListener = listener
    /**
     * Only up and down drags are allowed and the swipe flags are 0, so no swipe starts and the
     * empty onSwiped is not reached by a gesture.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragOptions = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(dragOptions, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        callbackListener.onItemMoved(from, to)
        // Returning true reports the move as done. If the adapter moves the row, dragging row 0
        // down two rows gives onItemMoved(0, 1) and then onItemMoved(1, 2).
        return true
    }


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // On release this is called with ACTION_STATE_IDLE and usually a null holder; that call is
        // skipped because clearView reports the drop.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            callbackListener.onItemSelected(viewHolder)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        callbackListener.onItemCleared(viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    interface SwipeActionListener {
        fun onItemMoved(from: Int, to: Int)
        fun onItemSelected(viewHolder: RecyclerView.ViewHolder?)
        fun onItemCleared(viewHolder: RecyclerView.ViewHolder?)
    }
}
