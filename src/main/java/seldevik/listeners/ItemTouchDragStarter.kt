package seldevik.listeners

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class ItemTouchDragStarter(
    private val itemTouchHelper: ItemTouchHelper,
) : Function1<RecyclerView.ViewHolder, Unit> {
    /**
     * Starts a drag on this holder, but only when dragging is enabled and the holder belongs to
     * this RecyclerView (ItemTouchHelper.startDrag checks both; its state is private to it).
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }
}
