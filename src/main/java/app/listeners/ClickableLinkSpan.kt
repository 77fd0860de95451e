/*
 * Draws a link as underlined text in a fixed color; a click collapses the text's selection to
 * index 0, redraws, then runs the paired listener.
 */
package app.listeners

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class ClickableLinkSpan(private val link: Pair<String, View.OnClickListener>) : ClickableSpan() {
    override fun onClick(view: View) {
        val textView = view as TextView
        // The clicked view must be a TextView holding Spannable text, or these casts throw before
        // the listener runs.
        Selection.setSelection(textView.getText() as Spannable, 0)
        view.invalidate()
        this.link.second.onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = -16777216
        textPaint.isUnderlineText = true
    }
}
