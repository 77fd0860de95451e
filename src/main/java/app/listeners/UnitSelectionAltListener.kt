/*
 * Reacts to a unit option in a bottom sheet being checked or unchecked, and closes the sheet
 * either way. When checked, it clears the paired checkbox, saves the unit with choice 1, sets the
 * unitsUpdated flag and turns the value text white. When unchecked, it only resets the value text
 * to the body color.
 */
package app.listeners

import android.app.Dialog
import android.graphics.Color
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R
import app.screens.UnitType
import weatherforecast.radar.widget.UnitsActivity
import app.screens.saveUnitSelection

class UnitSelectionAltListener(
    private val bottomSheet: Dialog,
    private val activity: UnitsActivity,
    private val checkBox: CheckBox?,
    private val unit: UnitType,
    private val subText: TextView,
    private val valueText: TextView?
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        bottomSheet.dismiss()
        // The body color is the default, so an unchecked option ends up with normal text.
        var textColor = activity.resources.getColor(R.color.bodyTextColor)
        if (isChecked) {
            // Clearing the paired box keeps only one of the two choices checked.
            checkBox?.isChecked = false
            saveUnitSelection(activity, unit, 1, subText)

            // AppPreferences.instance is created on first need and stored, so later callers reuse
            // the same object.
            var preferences = AppPreferences.instance
            if (preferences == null) {
                preferences = AppPreferences(activity)
                AppPreferences.instance = preferences
            }
            // This listener only ever sets the flag to true and never clears it.
            preferences.putBoolean("unitsUpdated", true)

            textColor = Color.WHITE
        }
        valueText?.setTextColor(textColor)
    }
}
