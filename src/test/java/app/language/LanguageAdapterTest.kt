/*
 * Binds LanguageAdapter to a vertical RecyclerView with three language names and a preselected
 * position, then reads each row's radio button and label. A tap on a row reports its name and
 * position through onItemSelected and moves the check. The list is laid out again before the rows
 * are read, so the rebound rows show the new selection.
 */
package app.language

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import weatherforecast.radar.widget.R

/** The language list checks the saved language's row; a tap moves the check and reports the choice. */
@RunWith(RobolectricTestRunner::class)
class LanguageAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun savedLanguageIsCheckedAndATapMovesTheCheck() {
        val chosen = mutableListOf<Pair<String, Int>>()
        val adapter = LanguageAdapter().apply {
            models = listOf("English (USA)", "French (française)", "German (Deutsch)")
            // The qualified this picks the test's field, because the apply block's own context
            // property would otherwise hide it.
            context = this@LanguageAdapterTest.context
            selectedPosition = 2
            onItemSelected = { name, position -> chosen.add(name to position) }
        }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        fun layout() {
            // A height of 2000 px fits all three rows, so findViewHolderForAdapterPosition finds
            // every position.
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 600, 2000)
        }
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun checked() = (0..2).map { row(it).requireViewById<RadioButton>(R.id.radioButton).isChecked }
        layout()

        assertEquals(listOf(false, false, true), checked())
        assertEquals("German (Deutsch)", row(2).requireViewById<TextView>(R.id.textView).text.toString())
        // The checked row's label is drawn in the white color resource.
        assertEquals(ContextCompat.getColor(context, R.color.white), row(2).requireViewById<TextView>(R.id.textView).currentTextColor)

        row(0).performClick()
        // Rows are rebound only on the next layout pass, so without this the radio buttons would
        // still show the old check.
        layout()
        assertEquals(listOf("English (USA)" to 0), chosen)
        assertEquals(listOf(true, false, false), checked())
        // Once it is checked, row 0's label carries the "Default " prefix in front of the name.
        assertEquals("Default English (USA)", row(0).requireViewById<TextView>(R.id.textView).text.toString())
    }
}
