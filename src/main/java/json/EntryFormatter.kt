/*
 * Renders one JSON object entry as the key written through f0_2.a, then a colon, then the value's
 * toString.
 */
package json

import nc.f0_2

internal object EntryFormatter : (Map.Entry<String, JsonElement>) -> CharSequence {
	override fun invoke(entry: Map.Entry<String, JsonElement>) = with(entry) {
		StringBuilder().apply { f0_2.a(this, key); append(':'); append(value) }
	}.toString()
}
