package com.google.sdk_bmik;

/**
 * Declares no members; works only as a type to implement.
 */
public interface AdsCallbackMarker {
}
