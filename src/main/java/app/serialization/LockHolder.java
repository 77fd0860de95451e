/*
 * Provides a single shared static object that callers can synchronize on.
 */
package app.serialization;

public final class LockHolder {

    public static final Object LOCK = new Object();

}
