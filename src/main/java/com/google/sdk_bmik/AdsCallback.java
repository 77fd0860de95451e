/*
 * An empty interface with no methods for implementers to provide.
 */
package com.google.sdk_bmik;

public interface AdsCallback {
}
