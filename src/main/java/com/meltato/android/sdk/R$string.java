/*
 * Gives each of 25 string names a distinct int constant, with values climbing by one per line from
 * 2131886461 to 2131886485; as constant variables they are copied into callers at compile time.
 */
package com.meltato.android.sdk;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2131886461;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886462;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886463;
    /**
     * The six dialog_content_ names take consecutive values from 2131886464 to 2131886469, in
     * ASCII order of their endings.
     */
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886464;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886465;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886466;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886467;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886468;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886469;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886470;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886471;
    public static final int mbridge_cm_feedback_dialog_title = 2131886472;
    public static final int mbridge_reward_appdesc = 2131886473;
    public static final int mbridge_reward_apptitle = 2131886474;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886475;
    public static final int mbridge_reward_endcard_ad = 2131886476;
    public static final int mbridge_reward_endcard_vast_notice = 2131886477;
    public static final int mbridge_reward_heat_count_unit = 2131886478;
    public static final int mbridge_reward_install = 2131886479;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886480;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886481;
    public static final int mbridge_reward_viewed_text_str = 2131886482;
    /**
     * The three count_time_can_skip names differ only by suffix. The bare name is 2131886483, and
     * the _not and _s variants follow at 2131886484 and 2131886485, closing the class.
     */
    public static final int mbridge_splash_count_time_can_skip = 2131886483;
    public static final int mbridge_splash_count_time_can_skip_not = 2131886484;
    public static final int mbridge_splash_count_time_can_skip_s = 2131886485;
}
