/*
 * ViewModel factory that builds instances from a fixed set of initializers matched by class. Only
 * the create overload that takes CreationExtras works, and it passes those extras to the matching
 * initializer's factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactoryImpl(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var instance: ViewModel? = null
        // Every initializer is scanned, so when several match one class the last one wins; a
        // factory result that is not a ViewModel resets instance to null.
        initializers.forEach {
            if (it.clazz == modelClass) {
                instance = it.factory(extras) as? ViewModel
            }
        }
        instance?.let {
            @Suppress("UNCHECKED_CAST")
            return it as T
        }
        // Reached when no initializer matches, or when the last match produced something that is
        // not a ViewModel.
        throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
