/*
 * Callback contract reporting a cancellation, or a failure carrying an integer.
 */
package com.google.sdk_bmik;

public interface AdsCounterCallback {
    void onCancelled();

    void onFailed(int i);
}
