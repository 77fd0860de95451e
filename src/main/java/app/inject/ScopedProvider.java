/*
 * Caches the first result of a delegate provider, reading the volatile cache without a lock and
 * rechecking it under the lock. Callers must set delegate and set cachedValue to UNINITIALIZED
 * first; otherwise get returns the null cache.
 */
package app.inject;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
  public static final Object UNINITIALIZED = new Object();
  public volatile Provider<T> delegate;
  public volatile Object cachedValue;

  @SuppressWarnings("unchecked") // cachedValue will always be of type T.
  @Override
  public final T get() {
    Object result = cachedValue;
    if (result == UNINITIALIZED) {
      // Double-check idiom for lazy initialization.
      synchronized (this) {
        result = cachedValue;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // A reentrant call inside delegate.get may have cached a value already; only the same
          // object is accepted.
          Object currentValue = cachedValue;
          if (currentValue != UNINITIALIZED && currentValue != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentValue
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          cachedValue = result;
  
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
