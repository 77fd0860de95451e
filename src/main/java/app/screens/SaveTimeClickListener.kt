/*
 * Saves a picked hour and minute on click: branch 0 writes them under the day keys and every other
 * branch under the night keys. Each path then shows a success toast, passes the pair to its own
 * listener if one is set, schedules an alarm and closes the dialog last. Values are read from the
 * IntRefs at click time, so they reflect the latest picker changes. If any earlier step throws,
 * the dialog stays open.
 */
package app.screens

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import kotlin.jvm.internal.Ref
import weatherforecast.radar.widget.AppPreferences
import app.screens.scheduleAlarm as setAlarm

class SaveTimeClickListener(
        private val contextRef: Ref.ObjectRef<Context>,
        private val hourRef: Ref.IntRef,
        private val minuteRef: Ref.IntRef,
        private val dialogRef: Ref.ObjectRef<*>,
        private val branch: Int
    ) : View.OnClickListener {
         override  fun onClick(v: View) {
            when (branch) {

                0 -> {


                    // AppPreferences.instance is created from the context on first use and cached,
                    // so the second lookup below reuses it.
                    val hourPreferences = AppPreferences.instance
                        ?: AppPreferences(contextRef.element).also { AppPreferences.instance = it }
                    hourPreferences.putInt2("hourday", hourRef.element)
                    val minutePreferences = AppPreferences.instance
                        ?: AppPreferences(contextRef.element).also { AppPreferences.instance = it }
                    minutePreferences.putInt2("minutday", minuteRef.element)
                    Toast.makeText(contextRef.element, "success", Toast.LENGTH_SHORT).show()
                    // When onRangeChanged is unset, nothing is notified, but the alarm is still
                    // scheduled.
                    onRangeChanged?.invoke(hourRef.element, minuteRef.element)
                    // Day saves pass 1 as the last argument; night saves pass 0.
                    setAlarm(contextRef.element, hourRef.element, minuteRef.element,1)
                    (dialogRef.element as Dialog).dismiss()


                }
                else -> {
                    // Handle night time save logic
                    val hourPreferences = AppPreferences.instance
                        ?: AppPreferences(contextRef.element).also { AppPreferences.instance = it }
                    hourPreferences.putInt2("hournight", hourRef.element)
                    val minutePreferences = AppPreferences.instance
                        ?: AppPreferences(contextRef.element).also { AppPreferences.instance = it }
                    minutePreferences.putInt2("minutnight", minuteRef.element)
                    Toast.makeText(contextRef.element, "success", Toast.LENGTH_SHORT).show()
                    // When onScaleChanged is unset, it is skipped in the same way, and the alarm
                    // still follows.
                    onScaleChanged?.invoke(hourRef.element, minuteRef.element)
                    setAlarm(contextRef.element, hourRef.element, minuteRef.element,0)
                    (dialogRef.element as Dialog).dismiss()


                }
            }
        }
    }
