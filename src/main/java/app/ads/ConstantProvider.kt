/*
 * Supplies DefaultValue.INSTANCE on every call, as a constant provider.
 */
package app.ads

import kotlin.jvm.functions.Function0

object ConstantProvider : Function0<Any?> {
    override fun invoke(): Any? {
        return DefaultValue.INSTANCE
    }
}
