/*
 * Checks once, when the class loads, whether java.lang.ClassValue can be loaded, and publishes the
 * answer in hasClassValue.
 */
package app.serialization;

public final class ClassValueSupport {

    public final static boolean hasClassValue;

    static {
        Object value;
        try {
            value = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            // Any Throwable from the lookup, linkage errors included, becomes a Result failure, so
            // the flag ends up false.
            value = kotlin.ResultKt.createFailure(e);
        }
        // The class lookup succeeded unless a failure was recorded
        if (!(value instanceof kotlin.Result.Failure)) {
            value = Boolean.TRUE;
        }
        hasClassValue = (Boolean) (value instanceof kotlin.Result.Failure ? Boolean.FALSE : value);
    }
}
