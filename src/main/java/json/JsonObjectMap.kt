/*
 * A read-only JSON object that delegates every Map operation to its content map and prints its
 * entries inside braces, joined by commas and formatted by EntryFormatter.
 */
package json

import kotlinx.serialization.Serializable

@Serializable(with = JsonObjectSerializer::class)
class JsonObjectMap(private val content: Map<String, JsonElement>) : JsonElement(), Map<String, JsonElement> by content {
	override fun toString() = content.entries.joinToString(",", "{", "}", transform = EntryFormatter)
	/**
	 * Comparing content with other means a plain Map holding the same entries also counts as
	 * equal.
	 */
	override fun equals(other: Any?) = content == other
	override fun hashCode() = content.hashCode()
}
