package app.datastore

import android.content.Context

/**
 * Ignores the Context it is given. Use NO_OP where a (Context) -> Unit is needed but nothing
 * should happen.
 */
class UnitContextLambda : (Context) -> Unit {
    override fun invoke(context: Context) {
        return
    }

    companion object {
        /**
         * One shared instance is enough because the class holds no state.
         */
        val NO_OP: UnitContextLambda = UnitContextLambda()
    }
}
