/*
 * Dismisses the held dialog on click, whatever option value it was built with.
 */
package app.listeners

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(
    private val dialog: Dialog,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
