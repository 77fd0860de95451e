/*
 * Supplier object that returns a new, empty ConcurrentHashMap on every call.
 */
package app.ads

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object ConcurrentMapSupplier : () -> ConcurrentMap<Any, Any> {
	override fun invoke(): ConcurrentMap<Any, Any> = ConcurrentHashMap()
}
