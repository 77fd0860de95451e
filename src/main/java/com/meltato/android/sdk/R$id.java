/*
 * Gives each of 175 id names a distinct int constant, with values climbing by one per line from
 * 2131362721 to 2131362895 in ASCII name order. As constant variables they are compiled into every
 * caller, can label switch cases, and can be read without initializing this class. Some names also
 * occur in other classes of this package with different values: mbridge_bt_container is in
 * R$layout, and mbridge_nativex_sound_bg appears in both R$color and R$drawable. The class
 * qualifier alone decides which number a reference gets.
 */
package com.meltato.android.sdk;

public final class R$id {
    /**
     * Base value: any entry equals 2131362721 plus its zero-based position, so mbridge_iv_close at
     * position 35 is 2131362756.
     */
    public static final int mbridge_animation_click_view = 2131362721;
    public static final int mbridge_bottom_finger_bg = 2131362722;
    public static final int mbridge_bottom_icon_iv = 2131362723;
    public static final int mbridge_bottom_item_rl = 2131362724;
    public static final int mbridge_bottom_iv = 2131362725;
    public static final int mbridge_bottom_play_bg = 2131362726;
    public static final int mbridge_bottom_ration = 2131362727;
    public static final int mbridge_bottom_title_tv = 2131362728;
    /**
     * mbridge_bt_container holds 2131362729 here but 2131558598 in R$layout; these are unrelated
     * numbers under one name.
     */
    public static final int mbridge_bt_container = 2131362729;
    public static final int mbridge_bt_container_root = 2131362730;
    public static final int mbridge_center_view = 2131362731;
    public static final int mbridge_choice_frl = 2131362732;
    public static final int mbridge_choice_one_countdown_tv = 2131362733;
    public static final int mbridge_cta_layout = 2131362734;
    public static final int mbridge_ec_layout_center = 2131362735;
    public static final int mbridge_ec_layout_top = 2131362736;
    public static final int mbridge_full_animation_content = 2131362737;
    public static final int mbridge_full_animation_player = 2131362738;
    public static final int mbridge_full_iv_close = 2131362739;
    public static final int mbridge_full_pb_loading = 2131362740;
    public static final int mbridge_full_player_parent = 2131362741;
    public static final int mbridge_full_rl_close = 2131362742;
    public static final int mbridge_full_rl_playcontainer = 2131362743;
    public static final int mbridge_full_tv_display_content = 2131362744;
    public static final int mbridge_full_tv_display_description = 2131362745;
    public static final int mbridge_full_tv_display_icon = 2131362746;
    public static final int mbridge_full_tv_display_title = 2131362747;
    public static final int mbridge_full_tv_feeds_star = 2131362748;
    public static final int mbridge_full_tv_install = 2131362749;
    public static final int mbridge_interstitial_iv_close = 2131362750;
    public static final int mbridge_interstitial_pb = 2131362751;
    public static final int mbridge_interstitial_wv = 2131362752;
    public static final int mbridge_iv_adbanner = 2131362753;
    public static final int mbridge_iv_adbanner_bg = 2131362754;
    public static final int mbridge_iv_appicon = 2131362755;
    public static final int mbridge_iv_close = 2131362756;
    public static final int mbridge_iv_flag = 2131362757;
    public static final int mbridge_iv_icon = 2131362758;
    public static final int mbridge_iv_iconbg = 2131362759;
    public static final int mbridge_iv_link = 2131362760;
    public static final int mbridge_iv_logo = 2131362761;
    public static final int mbridge_iv_pause = 2131362762;
    public static final int mbridge_iv_play = 2131362763;
    public static final int mbridge_iv_playend_pic = 2131362764;
    public static final int mbridge_iv_sound = 2131362765;
    public static final int mbridge_iv_sound_animation = 2131362766;
    public static final int mbridge_iv_vastclose = 2131362767;
    public static final int mbridge_iv_vastok = 2131362768;
    /**
     * Java names are case sensitive, so the capital L in bottomLayout must be matched exactly when
     * referring to 2131362769.
     */
    public static final int mbridge_layout_bottomLayout = 2131362769;
    public static final int mbridge_ll_loading = 2131362770;
    public static final int mbridge_ll_playerview_container = 2131362771;
    public static final int mbridge_lv_desc_tv = 2131362772;
    public static final int mbridge_lv_icon_iv = 2131362773;
    public static final int mbridge_lv_item_rl = 2131362774;
    public static final int mbridge_lv_iv = 2131362775;
    public static final int mbridge_lv_iv_bg = 2131362776;
    public static final int mbridge_lv_iv_burl = 2131362777;
    public static final int mbridge_lv_iv_cover = 2131362778;
    public static final int mbridge_lv_sv_starlevel = 2131362779;
    public static final int mbridge_lv_title_tv = 2131362780;
    public static final int mbridge_lv_tv_install = 2131362781;
    public static final int mbridge_more_offer_ll_item = 2131362782;
    public static final int mbridge_moreoffer_hls = 2131362783;
    public static final int mbridge_my_big_img = 2131362784;
    public static final int mbridge_native_ec_controller = 2131362785;
    public static final int mbridge_native_ec_layer_layout = 2131362786;
    public static final int mbridge_native_ec_layout = 2131362787;
    public static final int mbridge_native_endcard_feed_btn = 2131362788;
    public static final int mbridge_native_order_camp_controller = 2131362789;
    public static final int mbridge_native_order_camp_feed_btn = 2131362790;
    public static final int mbridge_native_pb = 2131362791;
    public static final int mbridge_native_rl_root = 2131362792;
    public static final int mbridge_nativex_webview_layout = 2131362793;
    public static final int mbridge_nativex_webview_layout_webview = 2131362794;
    public static final int mbridge_order_view_h_lv = 2131362795;
    public static final int mbridge_order_view_iv_close = 2131362796;
    public static final int mbridge_order_view_lv = 2131362797;
    public static final int mbridge_order_viewed_tv = 2131362798;
    public static final int mbridge_playercommon_ll_loading = 2131362799;
    public static final int mbridge_playercommon_ll_sur_container = 2131362800;
    public static final int mbridge_playercommon_rl_root = 2131362801;
    /**
     * progress, progressBar and progressBar1 are three distinct ids. Each name extends the one
     * before it, so prefix order places them at 2131362802, 2131362803 and 2131362804.
     */
    public static final int mbridge_progress = 2131362802;
    public static final int mbridge_progressBar = 2131362803;
    public static final int mbridge_progressBar1 = 2131362804;
    public static final int mbridge_reward_bottom_widget = 2131362805;
    public static final int mbridge_reward_choice_one_like_iv = 2131362806;
    public static final int mbridge_reward_click_tv = 2131362807;
    public static final int mbridge_reward_cta_layout = 2131362808;
    public static final int mbridge_reward_desc_tv = 2131362809;
    public static final int mbridge_reward_end_card_item_iv = 2131362810;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362811;
    public static final int mbridge_reward_end_card_like_tv = 2131362812;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362813;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362814;
    public static final int mbridge_reward_icon_riv = 2131362815;
    public static final int mbridge_reward_logo_iv = 2131362816;
    public static final int mbridge_reward_popview = 2131362817;
    public static final int mbridge_reward_root_container = 2131362818;
    public static final int mbridge_reward_segment_progressbar = 2131362819;
    public static final int mbridge_reward_stars_mllv = 2131362820;
    public static final int mbridge_reward_title_tv = 2131362821;
    public static final int mbridge_rl_content = 2131362822;
    public static final int mbridge_rl_mediaview_root = 2131362823;
    public static final int mbridge_rl_playing_close = 2131362824;
    public static final int mbridge_sound_switch = 2131362825;
    /**
     * The splash entries form one block of 19 consecutive ids, from 2131362826 to 2131362844.
     */
    public static final int mbridge_splash_feedback = 2131362826;
    public static final int mbridge_splash_iv_foregroundimage = 2131362827;
    public static final int mbridge_splash_iv_icon = 2131362828;
    public static final int mbridge_splash_iv_image = 2131362829;
    public static final int mbridge_splash_iv_image_bg = 2131362830;
    public static final int mbridge_splash_iv_link = 2131362831;
    public static final int mbridge_splash_landscape_foreground = 2131362832;
    public static final int mbridge_splash_layout_appinfo = 2131362833;
    public static final int mbridge_splash_layout_foreground = 2131362834;
    public static final int mbridge_splash_topcontroller = 2131362835;
    public static final int mbridge_splash_tv_adcircle = 2131362836;
    public static final int mbridge_splash_tv_adrect = 2131362837;
    public static final int mbridge_splash_tv_app_desc = 2131362838;
    public static final int mbridge_splash_tv_appinfo = 2131362839;
    public static final int mbridge_splash_tv_click = 2131362840;
    public static final int mbridge_splash_tv_permission = 2131362841;
    public static final int mbridge_splash_tv_privacy = 2131362842;
    public static final int mbridge_splash_tv_skip = 2131362843;
    public static final int mbridge_splash_tv_title = 2131362844;
    public static final int mbridge_sv_starlevel = 2131362845;
    public static final int mbridge_tag_icon = 2131362846;
    public static final int mbridge_tag_title = 2131362847;
    public static final int mbridge_temp_container = 2131362848;
    /**
     * ASCII ordering explains this sequence. The capital V (86) in textView sorts before the
     * underscore (95) in text_layout, which sorts before the u of textureview, giving 2131362849,
     * 2131362850 and 2131362851.
     */
    public static final int mbridge_textView = 2131362849;
    public static final int mbridge_text_layout = 2131362850;
    public static final int mbridge_textureview = 2131362851;
    public static final int mbridge_title_layout = 2131362852;
    public static final int mbridge_top_control = 2131362853;
    /**
     * The seven top_ entries from finger_bg to title_tv repeat the seven bottom_ suffixes near the
     * start of the class, at 2131362854 to 2131362860 against 2131362722 to 2131362728.
     */
    public static final int mbridge_top_finger_bg = 2131362854;
    public static final int mbridge_top_icon_iv = 2131362855;
    public static final int mbridge_top_item_rl = 2131362856;
    public static final int mbridge_top_iv = 2131362857;
    public static final int mbridge_top_play_bg = 2131362858;
    public static final int mbridge_top_ration = 2131362859;
    public static final int mbridge_top_title_tv = 2131362860;
    public static final int mbridge_tv_appdesc = 2131362861;
    public static final int mbridge_tv_apptitle = 2131362862;
    public static final int mbridge_tv_count = 2131362863;
    public static final int mbridge_tv_cta = 2131362864;
    public static final int mbridge_tv_desc = 2131362865;
    public static final int mbridge_tv_install = 2131362866;
    public static final int mbridge_tv_number = 2131362867;
    public static final int mbridge_tv_number_layout = 2131362868;
    public static final int mbridge_tv_reward_status = 2131362869;
    public static final int mbridge_tv_title = 2131362870;
    public static final int mbridge_tv_vasttag = 2131362871;
    public static final int mbridge_tv_vasttitle = 2131362872;
    public static final int mbridge_vec_btn = 2131362873;
    public static final int mbridge_vec_iv_close = 2131362874;
    public static final int mbridge_vec_iv_icon = 2131362875;
    public static final int mbridge_vec_tv_desc = 2131362876;
    public static final int mbridge_vec_tv_title = 2131362877;
    public static final int mbridge_vfpv = 2131362878;
    public static final int mbridge_vfpv_fl = 2131362879;
    /**
     * The six alertview ids, 2131362880 to 2131362885, share their prefix with names in R$color
     * and R$dimen but hold values of their own.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131362880;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362881;
    public static final int mbridge_video_common_alertview_contentview = 2131362882;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362883;
    public static final int mbridge_video_common_alertview_private_action_button = 2131362884;
    public static final int mbridge_video_common_alertview_titleview = 2131362885;
    public static final int mbridge_video_progress_bar = 2131362886;
    public static final int mbridge_video_templete_container = 2131362887;
    public static final int mbridge_video_templete_progressbar = 2131362888;
    public static final int mbridge_video_templete_videoview = 2131362889;
    public static final int mbridge_video_templete_webview_parent = 2131362890;
    public static final int mbridge_videoview_bg = 2131362891;
    public static final int mbridge_view_cover = 2131362892;
    public static final int mbridge_viewgroup_ctaroot = 2131362893;
    public static final int mbridge_windwv_close = 2131362894;
    /**
     * Last and highest: 2131362721 + 174 = 2131362895, the 175th entry.
     */
    public static final int mbridge_windwv_content_rl = 2131362895;
}
