/*
 * Click handler that dismisses the Dialog in dialogRef; branch 0 and every other value act alike,
 * and the cast throws unless the element is a Dialog.
 */
package app.screens

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

internal   class DialogDismissTwoWayClickListener(private val branch: Int, private val dialogRef: Ref.ObjectRef<Any>) : View.OnClickListener {
        override fun onClick(v: View) {
            when (branch) {

                0 -> { (dialogRef.element as Dialog).dismiss()}
                else ->{(dialogRef.element as Dialog).dismiss()}

            }
        }
    }
