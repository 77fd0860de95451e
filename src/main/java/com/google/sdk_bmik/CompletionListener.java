/*
 * Callback pair: one signal that work finished, and one boolean result.
 */
package com.google.sdk_bmik;

public interface CompletionListener {
    void onCompleted();

    void onResult(boolean result);
}
