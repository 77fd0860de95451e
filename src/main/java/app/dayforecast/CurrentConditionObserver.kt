/*
 * Reacts to a current-conditions result once it has finished loading with conditions present. It
 * takes the first entry of the conditions held in the view model's current state, writes its epoch
 * time into the shared IntRef, stores the entry through addCurrentCondition in a view-model
 * coroutine, and sets containerThree's background from the entry's icon and its day or night flag.
 */
package app.dayforecast

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.IntRef
import model.AccuResult
import weatherforecast.radar.widget.days.DaysActivity
import weather.indices.addCurrentCondition
import app.screens.defaultIconRes
import app.screens.getDayBackgroundRes
import app.screens.getNightBackgroundRes

/**
 * After onChanged, epochTime.element holds the first condition's epoch time.
 */
class CurrentConditionObserver(private val activity: DaysActivity, private val epochTime: IntRef) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val t: AccuResult = o as AccuResult
        val i = DaysActivity.defaultPosition
        if (!t.isLoading && t.conditions != null) {
            val conditions = activity.viewModel?.currentConditionState?.value?.conditions
            // The list is read from the view model state, not from t; because of !! a null list
            // throws here, and an empty list skips all three steps below.
            if (conditions?.size!! > 0) {
                conditions?.get(0)?.let { it1 -> epochTime.element = it1.epochTime }
                conditions?.get(0)?.let { todayCondition ->
                    activity.viewModel?.let { viewModel ->
                        viewModel.viewModelScope.launch(
                            block = { viewModel.addCurrentCondition(todayCondition) }
                        )
                    }
                }
                conditions?.get(0)?.let { condition ->
                    val backgroundRes = if (condition.isDayTime) {
                        getDayBackgroundRes(condition.weatherIcon)
                    } else {
                        getNightBackgroundRes(condition.weatherIcon)
                    }
                    defaultIconRes = backgroundRes
                    activity.binding?.containerThree?.setBackgroundResource(backgroundRes)
                }
            }
        }
    }
}
