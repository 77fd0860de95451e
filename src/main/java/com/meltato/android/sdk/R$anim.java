/*
 * Names two int constants whose values, 2130771997 and 2130771998, sit one apart in declaration
 * order.
 */
package com.meltato.android.sdk;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130771997;
    public static final int mbridge_reward_activity_stay = 2130771998;
}
