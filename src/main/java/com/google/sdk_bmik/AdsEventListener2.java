package com.google.sdk_bmik;

/**
 * Declares no members; serves only as a type to implement.
 */
public interface AdsEventListener2 {
}
