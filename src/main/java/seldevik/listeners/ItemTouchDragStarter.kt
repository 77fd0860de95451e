package seldevik.listeners

import android.util.Log
import android.view.VelocityTracker
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class ItemTouchDragStarter(
    private val itemTouchHelper: ItemTouchHelper,
) : Function1<RecyclerView.ViewHolder, Unit> {
    /**
     * Starts a drag on this holder, but only when dragging is enabled and the holder belongs to
     * this RecyclerView.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        with(itemTouchHelper) {
            val movementFlags = mCallback.getMovementFlags(mRecyclerView, viewHolder)
            val absoluteFlags = ItemTouchHelper.Callback.convertToAbsoluteDirection(
                movementFlags,
                ViewCompat.getLayoutDirection(mRecyclerView),
            )
            // Drag directions are kept in the third byte of the movement flags
            if ((absoluteFlags and 0xff0000) == 0) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled")
                return
            }
            if (viewHolder.itemView.parent != mRecyclerView) {
                Log.e(
                    "ItemTouchHelper",
                    "Start drag has been called with a view holder which is not a child of " +
                        "the RecyclerView which is controlled by this ItemTouchHelper.",
                )
                return
            }
            // A fresh tracker and zeroed offsets keep the new drag from inheriting an earlier
            // gesture.
            mVelocityTracker?.recycle()
            mVelocityTracker = VelocityTracker.obtain()
            mDx = 0f
            mDy = 0f
            // 2 is the drag action state.
            select(viewHolder, 2)
        }
    }
}
