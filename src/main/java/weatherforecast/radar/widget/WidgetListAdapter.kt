/*
 * Shows each FeedbackFlexModel's name in a widget_item row and tints the row background according
 * to the model's enabled flag. Clicking a row reports its adapter position to listener. A bind
 * that carries payloads only refreshes the tint and leaves the title as it is. items and listener
 * are lateinit, so both must be set before the RecyclerView binds or a row is clicked.
 */
package weatherforecast.radar.widget

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.screens.FeedbackFlexModel

class WidgetListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    lateinit var pinnedItems: ArrayList<FeedbackFlexModel>
    lateinit var listener: OnItemClickListener
    lateinit var items: ArrayList<FeedbackFlexModel>
    // FeedbackActivity hands the list in and reads it under this name.
    var arrayList: ArrayList<FeedbackFlexModel>
        get() = items
        set(value) { items = value }

    inner class ItemViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Both views are required in widget_item; !! throws when the holder is created if either
         * id is missing.
         */
        val titleView: TextView = itemView.findViewById<TextView>(R.id.title)!!
        val rootView: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.rootbg)!!

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION (-1) while the row is being removed, and the listener
            // receives that value unchanged.
            listener.onItemClick(adapterPosition)
        }
    }

    /**
     * An enabled model tints the row #1780FB and a disabled one #6D6E71. For example,
     * items[2].enabled = true gives the third row #1780FB.
     */
    fun bindTint(itemViewHolder: ItemViewHolder, i: Int) {
        val isPinned: Boolean = items[i].enabled
        val root = itemViewHolder.rootView
        if (isPinned) {
            root.setBackgroundTintList(
                ColorStateList.valueOf(
                    Color.parseColor("#1780FB")
                )
            )
        } else {
            root.setBackgroundTintList(
                ColorStateList.valueOf(
                    Color.parseColor("#6D6E71")
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A full bind sets both the title and the tint.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val itemViewHolder = viewHolder as ItemViewHolder
        val title: String = items.get(i).name
        itemViewHolder.titleView.text = title
        bindTint(itemViewHolder, i)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        val recyclerViewItem: View = inflater.inflate(R.layout.widget_item, viewGroup, false)
        return ItemViewHolder(recyclerViewItem)
    }

    /**
     * A non-empty payload list means only the enabled state changed. For example,
     * notifyItemChanged(i, anything) re-tints row i without rewriting its title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            val itemViewHolder = holder as ItemViewHolder
            val title: String = items.get(position).name
            itemViewHolder.titleView.text = title
            bindTint(itemViewHolder, position)
        } else {
            bindTint(holder as ItemViewHolder, position)
        }
    }

}
