/*
 * Holds one array field, attrIds, which contains a single int.
 */
package com.meltato.android.sdk;

public final class R$styleable {
    /**
     * Not a constant variable, so callers read it at run time. The array is created when this
     * class initializes, final fixes only the reference and not element 0, and index 0 is the only
     * valid index.
     */
    public static final int[] attrIds = {2130969129};
}
