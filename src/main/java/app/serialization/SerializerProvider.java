/*
 * Looks up the serializer to use for a given class reference.
 */
package app.serialization;

import reflection.ClassReference;
import serializers.Serializer;

public interface SerializerProvider<T> {

    Serializer<T> serializerFor(ClassReference<Object> classReference);
}
