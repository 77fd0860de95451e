/*
 * A Serializer that also exposes arrays of its child and type-parameter serializers.
 */
package app.serialization;

import serializers.Serializer;

public interface SerializerWithChildren<T> extends Serializer<T> {

    Serializer<?>[] childSerializers();

    Serializer<?>[] typeParametersSerializers();
}
