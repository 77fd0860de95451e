/*
 * Handles a tap on one language row: it records the position in the adapter, reports the name and
 * position through onItemSelected, then rebinds the whole list.
 */
package app.language

import android.view.View
import androidx.core.content.ContextCompat

import weatherforecast.radar.widget.R

class LanguageItemClickListener(
    private val adapter: LanguageAdapter,
    private val position: Int,
    private val holder: LanguageAdapter.LanguageViewHolder,
    private val model: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedPosition = position
        holder.radioButton?.isChecked = true
        holder.textView?.setTextColor(ContextCompat.getColor(adapter.context, R.color.gray))
        adapter.onItemSelected(model, position)
        // The full rebind redraws the white and gray styles, so the row that was chosen before
        // goes back to gray and unchecked.
        adapter.notifyDataSetChanged()
    }
}
