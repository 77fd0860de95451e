/*
 * Click handler that dismisses the Dialog held in dialogRef, read at click time; every branch
 * value, including ones outside 0 to 2, takes the same path.
 */
package app.screens

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

class DialogDismissClickListener(private val branch: Int, private val dialogRef: Ref.ObjectRef<*>) : View.OnClickListener {
         override  fun onClick(v: View) {
            // The cast throws if the element is null or not a Dialog, so the ref must be filled
            // before any click.
            when (branch) {
                0 -> {
                    (dialogRef.element as Dialog).dismiss()
                }
                1 -> {
                    (dialogRef.element as Dialog).dismiss()
                }
                2 -> {
                    (dialogRef.element as Dialog).dismiss()
                }
                else -> {(dialogRef.element as Dialog).dismiss()}
            }
        }
    }
