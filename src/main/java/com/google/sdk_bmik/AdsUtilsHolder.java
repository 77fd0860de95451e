/*
 * A final class with no members, so it holds nothing.
 */
package com.google.sdk_bmik;

public final class AdsUtilsHolder {
}
