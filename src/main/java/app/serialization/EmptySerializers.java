/*
 * Holds one shared zero-length Serializer array, so callers need not allocate their own.
 */
package app.serialization;

import serializers.Serializer;

public final class EmptySerializers {

    public static final Serializer<?>[] emptySerializers = new Serializer[0];
}
