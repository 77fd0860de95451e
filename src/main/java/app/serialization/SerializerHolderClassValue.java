package app.serialization;

/**
 * computeValue always throws, so any get() on this ClassValue throws AbstractMethodError.
 */
public final class SerializerHolderClassValue extends ClassValue<SerializerHolder<Object>> {

    // No value is computed by this class itself.
    @Override
    protected SerializerHolder<Object> computeValue(Class<?> type) {
        throw new AbstractMethodError();
    }
}
