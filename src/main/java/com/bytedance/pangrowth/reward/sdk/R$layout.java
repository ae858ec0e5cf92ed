/*
 * Maps layout names to fixed int resource IDs, so other code can refer to a layout by a named
 * constant, for example when inflating a view or setting a screen's content. The class holds only
 * public static final int fields and a private constructor, so there is no state to manage and no
 * call order to keep. The values rise from the top of the list to the bottom, and no two are
 * equal. Because each field is a compile-time constant, Java copies its value into every class
 * that reads it when that class is compiled.
 */
package com.bytedance.pangrowth.reward.sdk;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated;
 * callers only read its static fields, and R$layout.abc_tooltip, for example, yields 2131558443.
 */
public final class R$layout {
    /**
     * The abc_ entries run from here to abc_tooltip with consecutive values, 2131558416 through
     * 2131558443, one per line. That run is only a result of how the list was filled in, and
     * callers may not rely on it, since the next entry jumps to 2131558450.
     */
    public static final int abc_action_bar_title_item = 2131558416;
    public static final int abc_action_bar_up_container = 2131558417;
    public static final int abc_action_menu_item_layout = 2131558418;
    public static final int abc_action_menu_layout = 2131558419;
    public static final int abc_action_mode_bar = 2131558420;
    public static final int abc_action_mode_close_item_material = 2131558421;
    public static final int abc_activity_chooser_view = 2131558422;
    public static final int abc_activity_chooser_view_list_item = 2131558423;
    public static final int abc_alert_dialog_button_bar_material = 2131558424;
    public static final int abc_alert_dialog_material = 2131558425;
    public static final int abc_alert_dialog_title_material = 2131558426;
    public static final int abc_cascading_menu_item_layout = 2131558427;
    public static final int abc_dialog_title_material = 2131558428;
    public static final int abc_expanded_menu_layout = 2131558429;
    public static final int abc_list_menu_item_checkbox = 2131558430;
    public static final int abc_list_menu_item_icon = 2131558431;
    public static final int abc_list_menu_item_layout = 2131558432;
    public static final int abc_list_menu_item_radio = 2131558433;
    public static final int abc_popup_menu_header_item_layout = 2131558434;
    public static final int abc_popup_menu_item_layout = 2131558435;
    public static final int abc_screen_content_include = 2131558436;
    public static final int abc_screen_simple = 2131558437;
    public static final int abc_screen_simple_overlay_action_mode = 2131558438;
    public static final int abc_screen_toolbar = 2131558439;
    public static final int abc_search_dropdown_item_icons_2line = 2131558440;
    public static final int abc_search_view = 2131558441;
    public static final int abc_select_dialog_material = 2131558442;
    public static final int abc_tooltip = 2131558443;
    /**
     * From here on the values still rise but with gaps, for example 2131558451 to 2131558467 at
     * custom_dialog. The difference between two constants says nothing about the layouts, so
     * offsets between fields must not be used to find a layout.
     */
    public static final int activity_simulate = 2131558450;
    public static final int applog_activity_simulate = 2131558451;
    public static final int custom_dialog = 2131558467;
    /**
     * The design_ entries form a consecutive run, 2131558472 to 2131558484, for the bottom
     * navigation, bottom sheet, snackbar, tab and navigation-menu pieces their names give; each is
     * an independent ID despite the shared prefix.
     */
    public static final int design_bottom_navigation_item = 2131558472;
    public static final int design_bottom_sheet_dialog = 2131558473;
    public static final int design_layout_snackbar = 2131558474;
    public static final int design_layout_snackbar_include = 2131558475;
    public static final int design_layout_tab_icon = 2131558476;
    public static final int design_layout_tab_text = 2131558477;
    public static final int design_menu_item_action_area = 2131558478;
    public static final int design_navigation_item = 2131558479;
    public static final int design_navigation_item_header = 2131558480;
    public static final int design_navigation_item_separator = 2131558481;
    public static final int design_navigation_item_subheader = 2131558482;
    public static final int design_navigation_menu = 2131558483;
    public static final int design_navigation_menu_item = 2131558484;
    /**
     * The two mtrl_ snackbar entries sit at 2131558708 and 2131558709, far from
     * design_layout_snackbar at 2131558474; a similar name does not imply a nearby value, so each
     * must be referenced by its own field.
     */
    public static final int mtrl_layout_snackbar = 2131558708;
    public static final int mtrl_layout_snackbar_include = 2131558709;
    /**
     * The notification_ run is consecutive, 2131558721 to 2131558735, fifteen constants; names
     * ending in _custom sit right after their plain counterparts, e.g.
     * notification_template_big_media 2131558725 and notification_template_big_media_custom
     * 2131558726.
     */
    public static final int notification_action = 2131558721;
    public static final int notification_action_tombstone = 2131558722;
    public static final int notification_media_action = 2131558723;
    public static final int notification_media_cancel_action = 2131558724;
    public static final int notification_template_big_media = 2131558725;
    public static final int notification_template_big_media_custom = 2131558726;
    public static final int notification_template_big_media_narrow = 2131558727;
    public static final int notification_template_big_media_narrow_custom = 2131558728;
    public static final int notification_template_custom_big = 2131558729;
    public static final int notification_template_icon_group = 2131558730;
    public static final int notification_template_lines_media = 2131558731;
    public static final int notification_template_media = 2131558732;
    public static final int notification_template_media_custom = 2131558733;
    public static final int notification_template_part_chronometer = 2131558734;
    public static final int notification_template_part_time = 2131558735;
    /**
     * reward_default_activity_draw_video_full_screen (2131558785) and sdk_debug_page (2131558787)
     * differ by two, not one; like every gap in this list, it carries no meaning a caller can use.
     */
    public static final int reward_default_activity_draw_video_full_screen = 2131558785;
    public static final int sdk_debug_page = 2131558787;
    /**
     * The select_dialog_ trio is consecutive, 2131558788 to 2131558790;
     * support_simple_spinner_dropdown_item then jumps to 2131558797.
     */
    public static final int select_dialog_item_material = 2131558788;
    public static final int select_dialog_multichoice_material = 2131558789;
    public static final int select_dialog_singlechoice_material = 2131558790;
    public static final int support_simple_spinner_dropdown_item = 2131558797;
    /**
     * The ttdp_ block begins here and is consecutive to the end of the class, 2131558824 through
     * 2131558969, 146 constants, one per line in the order shown. Since they are final ints and no
     * two values are equal, they cannot change at run time and can all serve as case labels in one
     * switch.
     */
    public static final int ttdp_act_author = 2131558824;
    /**
     * Names with trailing digits, such as ttdp_act_author and ttdp_act_author2 (2131558824 and
     * 2131558825), are distinct constants with distinct values; the digit is part of the name
     * only, and the two are not interchangeable.
     */
    public static final int ttdp_act_author2 = 2131558825;
    public static final int ttdp_act_browser = 2131558826;
    public static final int ttdp_act_draw_play = 2131558827;
    public static final int ttdp_act_fragment_container = 2131558828;
    public static final int ttdp_act_news_detail = 2131558829;
    public static final int ttdp_act_search = 2131558830;
    public static final int ttdp_activity_privacy_setting = 2131558831;
    public static final int ttdp_activity_report = 2131558832;
    public static final int ttdp_author_block_dialog_layout = 2131558833;
    public static final int ttdp_author_mix_item_view = 2131558834;
    public static final int ttdp_banner = 2131558835;
    public static final int ttdp_banner_view = 2131558836;
    public static final int ttdp_bubble_view = 2131558837;
    public static final int ttdp_comment_input_view = 2131558838;
    public static final int ttdp_comment_view = 2131558839;
    public static final int ttdp_delete_commemt_confirm_layout = 2131558840;
    public static final int ttdp_delete_commemt_confirm_layout2 = 2131558841;
    public static final int ttdp_dialog_privacy = 2131558842;
    public static final int ttdp_dislike_dialog_index_layout = 2131558843;
    /**
     * Entries ending in _xl_font each follow a base entry whose value is one lower, e.g.
     * ttdp_dislike_dialog_index_layout 2131558843 and ttdp_dislike_dialog_index_layout_xl_font
     * 2131558844. Picking the variant means naming the other field, since the one-step gap is only
     * a result of listing order.
     */
    public static final int ttdp_dislike_dialog_index_layout_xl_font = 2131558844;
    public static final int ttdp_dislike_dialog_layout = 2131558845;
    public static final int ttdp_dislike_label = 2131558846;
    public static final int ttdp_dlg_author_follow_layout = 2131558847;
    public static final int ttdp_draw_follow_succ_layout = 2131558848;
    public static final int ttdp_draw_mix_dialog_footer_item_view = 2131558849;
    public static final int ttdp_draw_mix_dialog_item_view = 2131558850;
    public static final int ttdp_draw_mix_dialog_layout = 2131558851;
    public static final int ttdp_draw_share_layout = 2131558852;
    public static final int ttdp_fav_invalid_layout = 2131558853;
    public static final int ttdp_frag_author2 = 2131558854;
    public static final int ttdp_frag_basic_recycler_view = 2131558855;
    public static final int ttdp_frag_detail_text = 2131558856;
    public static final int ttdp_frag_detail_video = 2131558857;
    public static final int ttdp_frag_draw = 2131558858;
    public static final int ttdp_frag_draw_box = 2131558859;
    public static final int ttdp_frag_draw_comment = 2131558860;
    public static final int ttdp_frag_draw_comment2 = 2131558861;
    public static final int ttdp_frag_grid = 2131558862;
    public static final int ttdp_frag_home_page = 2131558863;
    public static final int ttdp_frag_live_card = 2131558864;
    public static final int ttdp_frag_report = 2131558865;
    public static final int ttdp_fragment_guide = 2131558866;
    /**
     * The three follow-guide steps carry their step number in the name and hold rising values
     * 2131558867, 2131558868 and 2131558869, but any step order comes from the code that uses
     * them, not from these constants.
     */
    public static final int ttdp_guide_view_for_follow_step1 = 2131558867;
    public static final int ttdp_guide_view_for_follow_step2 = 2131558868;
    public static final int ttdp_guide_view_for_follow_step3 = 2131558869;
    public static final int ttdp_icd_author2_header = 2131558870;
    public static final int ttdp_icd_draw_item_ringtone_title = 2131558871;
    /**
     * The ttdp_icd_draw_item_video_ad_ cards come in plain and numbered forms, big_card and
     * big_card1, then small_card, small_card1 and small_card2. Together with the coupon entry they
     * span 2131558872 to 2131558877, and each is its own layout ID.
     */
    public static final int ttdp_icd_draw_item_video_ad_big_card = 2131558872;
    public static final int ttdp_icd_draw_item_video_ad_big_card1 = 2131558873;
    public static final int ttdp_icd_draw_item_video_ad_coupon = 2131558874;
    public static final int ttdp_icd_draw_item_video_ad_small_card = 2131558875;
    public static final int ttdp_icd_draw_item_video_ad_small_card1 = 2131558876;
    public static final int ttdp_icd_draw_item_video_ad_small_card2 = 2131558877;
    public static final int ttdp_item_author2_video = 2131558878;
    public static final int ttdp_item_author_block_view = 2131558879;
    public static final int ttdp_item_draw_video = 2131558880;
    public static final int ttdp_item_draw_video_ad = 2131558881;
    public static final int ttdp_item_draw_video_ad_native = 2131558882;
    public static final int ttdp_item_draw_video_ad_over_layout = 2131558883;
    public static final int ttdp_item_draw_video_live = 2131558884;
    public static final int ttdp_item_empty_content = 2131558885;
    public static final int ttdp_item_favaorite_video = 2131558886;
    public static final int ttdp_item_focus = 2131558887;
    public static final int ttdp_item_grid_ad = 2131558888;
    public static final int ttdp_item_grid_ad_card = 2131558889;
    public static final int ttdp_item_grid_video = 2131558890;
    public static final int ttdp_item_grid_video_card = 2131558891;
    public static final int ttdp_item_live_card = 2131558892;
    public static final int ttdp_item_live_card_ad = 2131558893;
    public static final int ttdp_item_live_follow_list = 2131558894;
    public static final int ttdp_item_news_ad = 2131558895;
    public static final int ttdp_item_news_ad_mix = 2131558896;
    /**
     * From here the news item layouts alternate base and _xl_font entries, from
     * ttdp_item_news_big_image at 2131558897 to ttdp_item_news_video_xl_font at 2131558913.
     * ttdp_item_news_related_ad at 2131558901 is the one entry in that range without an _xl_font
     * partner.
     */
    public static final int ttdp_item_news_big_image = 2131558897;
    public static final int ttdp_item_news_big_image_xl_font = 2131558898;
    public static final int ttdp_item_news_no_image = 2131558899;
    public static final int ttdp_item_news_no_image_xl_font = 2131558900;
    public static final int ttdp_item_news_related_ad = 2131558901;
    public static final int ttdp_item_news_related_image = 2131558902;
    public static final int ttdp_item_news_related_image_xl_font = 2131558903;
    public static final int ttdp_item_news_related_video = 2131558904;
    public static final int ttdp_item_news_related_video_xl_font = 2131558905;
    public static final int ttdp_item_news_small_image = 2131558906;
    public static final int ttdp_item_news_small_image_xl_font = 2131558907;
    public static final int ttdp_item_news_small_video = 2131558908;
    public static final int ttdp_item_news_small_video_xl_font = 2131558909;
    public static final int ttdp_item_news_three_image = 2131558910;
    public static final int ttdp_item_news_three_image_xl_font = 2131558911;
    public static final int ttdp_item_news_video = 2131558912;
    public static final int ttdp_item_news_video_xl_font = 2131558913;
    public static final int ttdp_item_report_list = 2131558914;
    public static final int ttdp_item_search_word = 2131558915;
    public static final int ttdp_item_share_dialog = 2131558916;
    public static final int ttdp_item_video_card_ad = 2131558917;
    /**
     * The ttdp_layer_ entries, 2131558918 to 2131558921, are four separate layouts whose names
     * mark bottom, progress, error and fullscreen-title layers; the constants carry no stacking
     * order.
     */
    public static final int ttdp_layer_bottom = 2131558918;
    public static final int ttdp_layer_bottom_progress = 2131558919;
    public static final int ttdp_layer_error = 2131558920;
    public static final int ttdp_layer_fullscreen_title = 2131558921;
    public static final int ttdp_layout_default_footer = 2131558922;
    public static final int ttdp_layout_dislike_label_dialog = 2131558923;
    public static final int ttdp_layout_dmt_loading = 2131558924;
    public static final int ttdp_layout_like_guide_view = 2131558925;
    public static final int ttdp_news_banner_item = 2131558926;
    public static final int ttdp_news_comment_icon_view = 2131558927;
    public static final int ttdp_news_detail_like_layout = 2131558928;
    public static final int ttdp_news_error_view = 2131558929;
    public static final int ttdp_news_frag_one_tab = 2131558930;
    public static final int ttdp_news_frag_tabs = 2131558931;
    public static final int ttdp_news_item_banner = 2131558932;
    public static final int ttdp_news_item_stick_view = 2131558933;
    public static final int ttdp_news_item_video_card = 2131558934;
    public static final int ttdp_news_loadmore_view = 2131558935;
    public static final int ttdp_news_refresh_view2 = 2131558936;
    public static final int ttdp_news_status_view = 2131558937;
    public static final int ttdp_push_view = 2131558938;
    public static final int ttdp_report_dialog_link_guide = 2131558939;
    public static final int ttdp_text_chain_item = 2131558940;
    public static final int ttdp_text_chain_view = 2131558941;
    public static final int ttdp_video_card_empty_item = 2131558942;
    public static final int ttdp_video_card_item = 2131558943;
    public static final int ttdp_video_card_item_footer = 2131558944;
    public static final int ttdp_video_card_item_header = 2131558945;
    public static final int ttdp_video_card_view = 2131558946;
    /**
     * ttdp_video_card_view_xl_font (2131558947) follows ttdp_video_card_view (2131558946) in the
     * same base-plus-one pattern seen above.
     */
    public static final int ttdp_video_card_view_xl_font = 2131558947;
    public static final int ttdp_video_single_card_news_view = 2131558948;
    public static final int ttdp_video_single_card_view = 2131558949;
    public static final int ttdp_view_author_follow = 2131558950;
    public static final int ttdp_view_author_hover = 2131558951;
    public static final int ttdp_view_dmt_load = 2131558952;
    public static final int ttdp_view_dmt_refresh = 2131558953;
    public static final int ttdp_view_draw_ad_comm_layout = 2131558954;
    public static final int ttdp_view_draw_follow_no_data = 2131558955;
    public static final int ttdp_view_draw_follow_tip1 = 2131558956;
    public static final int ttdp_view_draw_guide = 2131558957;
    public static final int ttdp_view_draw_line_bar = 2131558958;
    public static final int ttdp_view_draw_seek = 2131558959;
    public static final int ttdp_view_draw_title_bar = 2131558960;
    public static final int ttdp_view_draw_title_refresh = 2131558961;
    public static final int ttdp_view_error = 2131558962;
    public static final int ttdp_view_like_layout = 2131558963;
    public static final int ttdp_view_loadmore = 2131558964;
    public static final int ttdp_view_music_layout = 2131558965;
    public static final int ttdp_view_refresh = 2131558966;
    public static final int ttdp_view_refresh_empty = 2131558967;
    /**
     * ttdp_view_toast_draw, at 2131558969, is the highest value in the class and the last field;
     * nothing in this class assigns values, so any constant added after it needs its own literal
     * value.
     */
    public static final int ttdp_view_toast = 2131558968;
    public static final int ttdp_view_toast_draw = 2131558969;

    /**
     * Private and empty, so no instance is ever made; the class serves only as a namespace for the
     * static constants above.
     */
    private R$layout() {
    }
}
