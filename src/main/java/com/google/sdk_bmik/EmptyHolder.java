/*
 * Class with no fields or methods; it carries no state.
 */
package com.google.sdk_bmik;

public final class EmptyHolder {
}
