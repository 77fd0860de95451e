/*
 * Stores each newly picked hour in the shared hourRef for any code holding that ref; every branch
 * value stores it the same way.
 */
package app.screens

import com.shawnlin.numberpicker.NumberPicker
import kotlin.jvm.internal.Ref

internal  class HourPickerListener(private val hourRef: Ref.IntRef, private val branch: Int) : NumberPicker.OnValueChangeListener {
       override fun onValueChange(picker: NumberPicker, oldVal: Int, number: Int) {
            when (branch) {

                0 -> {hourRef.element = number}
                else -> {hourRef.element = number}


            }
        }
    }
