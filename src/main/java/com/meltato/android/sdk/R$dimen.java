/*
 * Gives eleven names, all sharing the mbridge_video_common_alertview_ prefix, consecutive int
 * constants from 2131165639 through 2131165649 in ASCII name order; as constant variables their
 * numbers are copied into callers at compile time.
 */
package com.meltato.android.sdk;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131165639;
    public static final int mbridge_video_common_alertview_button_height = 2131165640;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165641;
    public static final int mbridge_video_common_alertview_button_radius = 2131165642;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165643;
    public static final int mbridge_video_common_alertview_button_width = 2131165644;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165645;
    public static final int mbridge_video_common_alertview_content_size = 2131165646;
    /**
     * contentview_maxwidth sorts before contentview_minwidth, so it takes the lower value,
     * 2131165647 against 2131165648.
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165647;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165648;
    public static final int mbridge_video_common_alertview_title_size = 2131165649;
}
