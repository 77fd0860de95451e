/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hashCode come from the wrapped
 * lambda, so two wrappers around the same lambda instance compare equal.
 */
package weatherforecast.radar.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MainActivityFunctionObserver(private val callback: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): (Any?) -> Unit {
        return callback
    }

    override fun onChanged(value: Any?) = callback.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can be equal, compared by their
        // delegate.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        return callback == other.functionDelegate
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
