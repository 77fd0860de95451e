/*
 * kotlinx.serialization serializer for JsonObjectMap built on the serializer returned by
 * c_2.a(JsonElementSerializer). The descriptor delegates to that serializer's descriptor and
 * overrides only the serial name. Decoding casts that serializer's result to a Map and wraps it,
 * and encoding passes the value through unchanged because JsonObjectMap is itself a Map. c_2.e and
 * c_2.f are called on the decoder and encoder first.
 */
package json

import com.google.gson.internal.c_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JsonObjectSerializer: KSerializer<JsonObjectMap> {
	override val descriptor = JsonObjectDescriptor

	object JsonObjectDescriptor: SerialDescriptor by c_2.a(JsonElementSerializer).c
	{override val serialName = "kotlinx.serialization.json.JsonObject"}

	override fun deserialize(decoder: Decoder): JsonObjectMap {
		c_2.e(decoder)
		@Suppress("UNCHECKED_CAST")
		return JsonObjectMap(c_2.a(JsonElementSerializer).deserialize(decoder) as Map<String, JsonElement>)
	}

	override fun serialize(encoder: Encoder, value: JsonObjectMap) {
		c_2.f(encoder)
		c_2.a(JsonElementSerializer).serialize(encoder, value)
	}
}
