/*
 * An empty abstract type with no members, so it holds no state or behaviour.
 */
package com.google.sdk_bmik;

public abstract class AbstractAdsBase {
}
