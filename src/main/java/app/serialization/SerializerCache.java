/*
 * Caches serializer lookup results keyed by a list of type references, in a ConcurrentHashMap that
 * concurrent callers can share.
 */
package app.serialization;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import reflection.TypeReference;
import serializers.Serializer;

public final class SerializerCache<T> {

    public final ConcurrentHashMap<List<TypeReference>, core.Result<Serializer<T>>> cache = new ConcurrentHashMap<>();

    /**
     * Returns the map untyped, and callers read and write it directly.
     */
    public static final ConcurrentHashMap getCache(SerializerCache serializerCache) {
        return serializerCache.cache;
    }
}
