/*
 * Holds named int constants, one per entry in a string group, that other code reads by name
 * wherever such an id is expected. Nothing runs here except field initialization, since the class
 * declares only literals and a private constructor. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it, and those classes keep the old number
 * until they are recompiled against a changed value. Values rise line by line with no repeats, so
 * any int maps back to at most one name here. Gaps between blocks mean no id can be derived by
 * adding to another.
 */
package com.bytedance.sdk.dp.dpsdk_live;

/**
 * The dollar sign is an ordinary identifier character, so this top-level class has the same binary
 * name that a nested class named string inside R would have. A by-name lookup of that binary name,
 * such as Class.forName, resolves to this class.
 */
public final class R$string {

    /**
     * The first 27 entries share one prefix and run without a gap from 2131886095 to 2131886121,
     * each one above the last. For example, abc_action_bar_up_description is 2131886096, exactly
     * one more than the entry before it.
     */
    public static final int abc_action_bar_home_description = 2131886095;
    public static final int abc_action_bar_up_description = 2131886096;
    public static final int abc_action_menu_overflow_description = 2131886097;
    public static final int abc_action_mode_done = 2131886098;
    public static final int abc_activity_chooser_view_see_all = 2131886099;
    public static final int abc_activitychooserview_choose_application = 2131886100;
    public static final int abc_capital_off = 2131886101;
    public static final int abc_capital_on = 2131886102;
    public static final int abc_menu_alt_shortcut_label = 2131886103;
    public static final int abc_menu_ctrl_shortcut_label = 2131886104;
    public static final int abc_menu_delete_shortcut_label = 2131886105;
    public static final int abc_menu_enter_shortcut_label = 2131886106;
    public static final int abc_menu_function_shortcut_label = 2131886107;
    public static final int abc_menu_meta_shortcut_label = 2131886108;
    public static final int abc_menu_shift_shortcut_label = 2131886109;
    public static final int abc_menu_space_shortcut_label = 2131886110;
    public static final int abc_menu_sym_shortcut_label = 2131886111;
    public static final int abc_prepend_shortcut_label = 2131886112;
    public static final int abc_search_hint = 2131886113;
    public static final int abc_searchview_description_clear = 2131886114;
    public static final int abc_searchview_description_query = 2131886115;
    public static final int abc_searchview_description_search = 2131886116;
    public static final int abc_searchview_description_submit = 2131886117;
    public static final int abc_searchview_description_voice = 2131886118;
    public static final int abc_shareactionprovider_share_with = 2131886119;
    public static final int abc_shareactionprovider_share_with_application = 2131886120;
    public static final int abc_toolbar_collapse_description = 2131886121;
    /**
     * After that contiguous block the numbering skips: abc_toolbar_collapse_description holds
     * 2131886121 and app_name holds 2131886124, so 2131886122 and 2131886123 name nothing in this
     * class. Code that steps from one id to the next by adding 1 would land on values this class
     * does not define.
     */
    public static final int app_name = 2131886124;
    public static final int appbar_scrolling_view_behavior = 2131886126;
    public static final int bottom_sheet_behavior = 2131886136;
    public static final int character_counter_content_description = 2131886142;
    public static final int character_counter_pattern = 2131886144;
    public static final int fab_transformation_scrim_behavior = 2131886215;
    public static final int fab_transformation_sheet_behavior = 2131886216;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886241;
    /**
     * hours_ago, just_now and minutes_ago sit among unrelated names, and their values 2131886249,
     * 2131886256 and 2131886326 lie far apart. Code that chooses among them must refer to each by
     * name rather than by offset.
     */
    public static final int hours_ago = 2131886249;
    public static final int just_now = 2131886256;
    public static final int minutes_ago = 2131886326;
    /**
     * Because these are constant variables, any of them can serve as a case label in a switch over
     * an int id. Two labels with one value would not compile, and the distinct values here prevent
     * that.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131886338;
    public static final int password_toggle_content_description = 2131886401;
    /**
     * The four path_ entries take 2131886402 through 2131886405, right after
     * password_toggle_content_description at 2131886401, giving five consecutive values in all.
     */
    public static final int path_password_eye = 2131886402;
    public static final int path_password_eye_mask_strike_through = 2131886403;
    public static final int path_password_eye_mask_visible = 2131886404;
    public static final int path_password_strike_through = 2131886405;
    public static final int search_menu_title = 2131886498;
    /**
     * This entry, at 2131886710, is followed by a jump of 62 to 2131886772, where the ttdp_ block
     * begins.
     */
    public static final int status_bar_notification_info_overflow = 2131886710;
    /**
     * From here to the last field, 154 ttdp_ entries take every value from 2131886772 through
     * 2131886925 with none skipped, so the block's end value equals its start plus 153. Adding an
     * entry inside the run would change that arithmetic, which is why callers should read each id
     * by name.
     */
    public static final int ttdp_author_desc_more = 2131886772;
    public static final int ttdp_author_loadmore_no = 2131886773;
    public static final int ttdp_author_loadmore_yes = 2131886774;
    public static final int ttdp_author_works_count = 2131886775;
    public static final int ttdp_back_tip = 2131886776;
    public static final int ttdp_block_author = 2131886777;
    /**
     * The suffixes in hint, hint1, hint2 and hint3 belong to four separate constants with
     * consecutive values 2131886778 to 2131886781. Nothing in this class ties them together, so
     * changing one leaves the others untouched.
     */
    public static final int ttdp_block_author_dialog_hint = 2131886778;
    public static final int ttdp_block_author_dialog_hint1 = 2131886779;
    public static final int ttdp_block_author_dialog_hint2 = 2131886780;
    public static final int ttdp_block_author_dialog_hint3 = 2131886781;
    public static final int ttdp_block_author_failed = 2131886782;
    public static final int ttdp_block_author_hint1 = 2131886783;
    public static final int ttdp_block_author_hint2 = 2131886784;
    public static final int ttdp_block_author_success = 2131886785;
    public static final int ttdp_comment_add_fail = 2131886786;
    public static final int ttdp_comment_base_msg = 2131886787;
    public static final int ttdp_comment_base_msg2 = 2131886788;
    public static final int ttdp_comment_cancel = 2131886789;
    public static final int ttdp_comment_delete = 2131886790;
    public static final int ttdp_comment_delete_fail = 2131886791;
    public static final int ttdp_comment_delete_success = 2131886792;
    public static final int ttdp_comment_delete_v2 = 2131886793;
    public static final int ttdp_complete = 2131886794;
    public static final int ttdp_contract_text = 2131886795;
    public static final int ttdp_dislike_index_dislike_hint = 2131886796;
    public static final int ttdp_dislike_index_dislike_text = 2131886797;
    public static final int ttdp_dislike_toast = 2131886798;
    public static final int ttdp_dislike_video = 2131886799;
    public static final int ttdp_double_lick_to_like = 2131886800;
    public static final int ttdp_draw_ad_coupon_click_txt = 2131886801;
    public static final int ttdp_draw_ad_coupon_tips = 2131886802;
    public static final int ttdp_draw_ad_coupon_title = 2131886803;
    public static final int ttdp_draw_follow_no_body = 2131886804;
    public static final int ttdp_draw_follow_no_body_btn = 2131886805;
    public static final int ttdp_draw_follow_succ = 2131886806;
    public static final int ttdp_draw_item_native_ad_avatar_pendent = 2131886807;
    public static final int ttdp_draw_item_native_ad_click_retry_text = 2131886808;
    public static final int ttdp_draw_item_native_ad_enter_live_room = 2131886809;
    public static final int ttdp_draw_item_native_ad_enter_live_tv = 2131886810;
    public static final int ttdp_dynamic_skip = 2131886811;
    public static final int ttdp_empty_favorite_video_hint1 = 2131886812;
    public static final int ttdp_empty_favorite_video_hint2 = 2131886813;
    public static final int ttdp_empty_focus_hint1 = 2131886814;
    public static final int ttdp_empty_focus_hint2 = 2131886815;
    public static final int ttdp_expand_text = 2131886816;
    public static final int ttdp_follow_blocked_author_hint = 2131886817;
    public static final int ttdp_follow_failed_tips = 2131886818;
    public static final int ttdp_follow_hint = 2131886819;
    public static final int ttdp_follow_hint_title = 2131886820;
    public static final int ttdp_follow_part = 2131886821;
    public static final int ttdp_follow_part_hint = 2131886822;
    public static final int ttdp_follow_when_author_blocked = 2131886823;
    public static final int ttdp_go_to_watch_video = 2131886824;
    public static final int ttdp_got_it = 2131886825;
    public static final int ttdp_guest = 2131886826;
    public static final int ttdp_guide_for_follow_step1_content_1 = 2131886827;
    public static final int ttdp_guide_for_follow_step1_content_2 = 2131886828;
    public static final int ttdp_guide_for_follow_step1_title = 2131886829;
    public static final int ttdp_home_page_focus_text = 2131886830;
    public static final int ttdp_home_page_focused_text = 2131886831;
    /**
     * Names ending in count, like this one and ttdp_home_page_my_focus_count at 2131886833, are
     * still plain ints. This class holds only the id, not any count, format or text.
     */
    public static final int ttdp_home_page_my_favorite_video_count = 2131886832;
    public static final int ttdp_home_page_my_focus_count = 2131886833;
    public static final int ttdp_invalid_video_hint = 2131886834;
    public static final int ttdp_network_error_hint = 2131886835;
    public static final int ttdp_news_draw_video_text = 2131886836;
    public static final int ttdp_news_error_toast_text = 2131886837;
    public static final int ttdp_news_favor_cancel_text = 2131886838;
    public static final int ttdp_news_favor_success_text = 2131886839;
    public static final int ttdp_news_favor_text = 2131886840;
    public static final int ttdp_news_has_favor_text = 2131886841;
    public static final int ttdp_news_has_like_text = 2131886842;
    public static final int ttdp_news_like_text = 2131886843;
    public static final int ttdp_news_loading_text = 2131886844;
    public static final int ttdp_news_no_data = 2131886845;
    public static final int ttdp_news_no_network_tip = 2131886846;
    public static final int ttdp_news_no_update_toast_text = 2131886847;
    public static final int ttdp_news_share_text = 2131886848;
    public static final int ttdp_news_stick_text = 2131886849;
    public static final int ttdp_news_update_toast_text = 2131886850;
    public static final int ttdp_news_update_toast_text_for_recommendation = 2131886851;
    public static final int ttdp_next_step = 2131886852;
    public static final int ttdp_no_more_data_tip = 2131886853;
    public static final int ttdp_no_more_follow_hint1 = 2131886854;
    public static final int ttdp_no_more_follow_hint2 = 2131886855;
    public static final int ttdp_no_more_mix_data_tip = 2131886856;
    public static final int ttdp_no_more_video_hint1 = 2131886857;
    public static final int ttdp_no_more_video_hint2 = 2131886858;
    public static final int ttdp_open_live_from_micro_video_failed_hint = 2131886859;
    public static final int ttdp_privacy_desc = 2131886860;
    public static final int ttdp_red_first_tip = 2131886861;
    public static final int ttdp_report_commit = 2131886862;
    public static final int ttdp_report_fail_tip = 2131886863;
    public static final int ttdp_report_item_select_tip = 2131886864;
    public static final int ttdp_report_link_guide_known = 2131886865;
    public static final int ttdp_report_link_guide_tip = 2131886866;
    public static final int ttdp_report_link_guide_title = 2131886867;
    /**
     * ttdp_report_mail (2131886868) and ttdp_report_phone (2131886872) are ids only. This class
     * stores no contact data, only the number that stands for an entry.
     */
    public static final int ttdp_report_mail = 2131886868;
    public static final int ttdp_report_no_network_tip = 2131886869;
    public static final int ttdp_report_original_correct_link_tip = 2131886870;
    public static final int ttdp_report_original_link_tip = 2131886871;
    public static final int ttdp_report_phone = 2131886872;
    public static final int ttdp_report_please_input = 2131886873;
    public static final int ttdp_report_real_name = 2131886874;
    public static final int ttdp_report_reporter_profile = 2131886875;
    public static final int ttdp_report_success_tip = 2131886876;
    public static final int ttdp_request_fail_tip = 2131886877;
    public static final int ttdp_search_related = 2131886878;
    public static final int ttdp_skip = 2131886879;
    public static final int ttdp_small_video = 2131886880;
    public static final int ttdp_str_author_page_error = 2131886881;
    public static final int ttdp_str_back = 2131886882;
    public static final int ttdp_str_cancel = 2131886883;
    public static final int ttdp_str_choose = 2131886884;
    public static final int ttdp_str_clear = 2131886885;
    /**
     * Pairs such as ttdp_str_comment_count and ttdp_str_comment_count2 (2131886886 and 2131886887)
     * are distinct entries. The trailing digit is part of the name, not an index that code can
     * compute from.
     */
    public static final int ttdp_str_comment_count = 2131886886;
    public static final int ttdp_str_comment_count2 = 2131886887;
    public static final int ttdp_str_comment_tag1 = 2131886888;
    public static final int ttdp_str_comment_tag2 = 2131886889;
    public static final int ttdp_str_copy_success = 2131886890;
    public static final int ttdp_str_copylink = 2131886891;
    public static final int ttdp_str_draw_comment_error = 2131886892;
    public static final int ttdp_str_draw_guide = 2131886893;
    public static final int ttdp_str_draw_more = 2131886894;
    public static final int ttdp_str_draw_ringtone = 2131886895;
    public static final int ttdp_str_error_tip1 = 2131886896;
    public static final int ttdp_str_fav_invalid_clear_msg = 2131886897;
    public static final int ttdp_str_fav_invalid_clear_title = 2131886898;
    public static final int ttdp_str_follow = 2131886899;
    public static final int ttdp_str_follow_no = 2131886900;
    public static final int ttdp_str_live_error = 2131886901;
    public static final int ttdp_str_look_more = 2131886902;
    public static final int ttdp_str_mine = 2131886903;
    public static final int ttdp_str_network_error = 2131886904;
    public static final int ttdp_str_network_error_retry = 2131886905;
    public static final int ttdp_str_no_comment_tip = 2131886906;
    public static final int ttdp_str_no_network_tip = 2131886907;
    public static final int ttdp_str_no_wifi_tip = 2131886908;
    public static final int ttdp_str_privacy_setting = 2131886909;
    public static final int ttdp_str_refresh_error_retry = 2131886910;
    public static final int ttdp_str_report = 2131886911;
    public static final int ttdp_str_retry = 2131886912;
    public static final int ttdp_str_seek_net_tip = 2131886913;
    public static final int ttdp_str_settle = 2131886914;
    public static final int ttdp_str_share_tag1 = 2131886915;
    public static final int ttdp_str_video_error = 2131886916;
    public static final int ttdp_str_video_replay = 2131886917;
    public static final int ttdp_title_personalized_recommendation = 2131886918;
    public static final int ttdp_today_hot = 2131886919;
    public static final int ttdp_unblock_author = 2131886920;
    public static final int ttdp_unblock_author_failed = 2131886921;
    public static final int ttdp_unblock_author_success = 2131886922;
    public static final int ttdp_video_card_load_text = 2131886923;
    public static final int ttdp_video_card_refresh_text = 2131886924;
    /**
     * ttdp_video_card_text closes both the block and the class at 2131886925, the largest value
     * here. Since 2131886095 is the smallest, every constant lies in that range.
     */
    public static final int ttdp_video_card_text = 2131886925;

    /**
     * The private, empty constructor blocks instantiation from outside this class. Together with
     * final on the type, this leaves the class only as a holder of static constants.
     */
    private R$string() {
    }
}
