/*
 * Wraps one Serializer in a final field set at construction.
 */
package app.serialization;

import serializers.Serializer;

public final class SerializerHolder<T> {

    public final Serializer<T> serializer;

    public SerializerHolder(Serializer<T> serializer) {
        this.serializer = serializer;
    }
}
