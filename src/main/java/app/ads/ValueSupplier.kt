/*
 * Returns the source's current value, read anew on every call.
 */
package app.ads

class ValueSupplier(private val source: ValueSource) : () -> Any? {

    override fun invoke(): Any? = source.value()
}
