package app.serialization;

/**
 * computeValue always throws, so any get() on this ClassValue throws AbstractMethodError.
 */
public final class CacheClassValue extends ClassValue<SerializerCache<Object>> {

    // No value is computed by this class itself.
    @Override
    protected SerializerCache<Object> computeValue(Class<?> type) {
        throw new AbstractMethodError();
    }
}
