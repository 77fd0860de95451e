/*
 * Names four int constants with values 2131952732 to 2131952735, one per line in ASCII name order.
 */
package com.meltato.android.sdk;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131952732;
    public static final int mbridge_reward_theme = 2131952733;
    public static final int mbridge_transparent_common_activity_style = 2131952734;
    public static final int mbridge_transparent_theme = 2131952735;
}
