/*
 * Supplier that creates a new PaInstance on every call.
 */
package app.ads

class PaInstanceSupplier : () -> Any {
    override fun invoke(): Any {
        return PaInstance()
    }
}
