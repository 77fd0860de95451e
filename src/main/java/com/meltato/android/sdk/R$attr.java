/*
 * Names six int constants whose values climb by one per line, from 2130969365 to 2130969370, in
 * alphabetical order of the names.
 */
package com.meltato.android.sdk;

public final class R$attr {
    public static final int mbridge_click = 2130969365;
    public static final int mbridge_data = 2130969366;
    public static final int mbridge_effect = 2130969367;
    public static final int mbridge_effect_strategy = 2130969368;
    public static final int mbridge_report = 2130969369;
    public static final int mbridge_strategy = 2130969370;
}
