/*
 * Declares a flat table of named int constants and nothing else: no method here reads, combines or
 * changes them, so all behavior that uses them lives in the code that refers to them. Every field
 * is a static final int set from a literal, which makes it a compile-time constant. The values
 * rise strictly from the first field to the last, in the same order as the field names sorted by
 * character code. They are all distinct but not contiguous, so no value can be derived from
 * another by counting positions.
 */
package com.miroto.appshare;

/**
 * The class is final, and its only constructor is private and never called here, so the table is
 * used only through its static fields and no instance state exists. The '$' is part of this
 * top-level class's own name rather than a nesting separator, so Java source has to spell the name
 * R$string in full.
 */
public final class R$string {
    /**
     * This is the lowest value in the table, and every other field equals it plus an offset: Year
     * is Day + 14 and the last field, yu_wan_app_secret, is Day + 874. Because each field is a
     * constant variable, javac copies its literal value into every class that reads it. Editing a
     * number here therefore has no effect on classes that were already compiled against the old
     * number until those classes are recompiled too.
     */
    public static final int Day = 2131886080;

    /**
     * Names that begin with an uppercase letter (Day, Month, REQUEST_..., Year) come before all
     * lowercase names. Uppercase code points run from 65 to 90 and lowercase from 97 to 122, and
     * the values follow that character-code order of the names. Month is Day + 1.
     */
    public static final int Month = 2131886081;

    /**
     * The REQUEST_PERMISSION_DESCRIPT_ names take twelve consecutive values, 2131886082 through
     * 2131886093, one for each suffix. When one name is a prefix of another, the shorter name
     * sorts first, so CALENDAR (…082) comes just before CALENDAR_WRITE (…083).
     */
    public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR = 2131886082;

    public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR_WRITE = 2131886083;

    /**
     * CALL_PHONE (…084) follows CALENDAR_WRITE (…083) because the names first differ at "CALE"
     * versus "CALL", and 'E' sorts before 'L'. CAMERA (…085) comes next because 'L' sorts before
     * 'M'.
     */
    public static final int REQUEST_PERMISSION_DESCRIPT_CALL_PHONE = 2131886084;

    public static final int REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131886085;

    public static final int REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131886086;

    public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131886087;

    /**
     * The prefix rule applies again: EXTERNAL_STORAGE is …087 and EXTERNAL_STORAGE_SPACE is …088.
     * Likewise LOCATION (…089) directly precedes LOCATION_INFO (…090).
     */
    public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE_SPACE = 2131886088;

    public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131886089;

    public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION_INFO = 2131886090;

    public static final int REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131886091;

    public static final int REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131886092;

    public static final int REQUEST_PERMISSION_DESCRIPT_SMS = 2131886093;

    /**
     * Year is the last name that starts with an uppercase letter, at 2131886094. The next value,
     * 2131886095, goes to the first lowercase name.
     */
    public static final int Year = 2131886094;

    /**
     * The abc_ names run from 2131886095 to 2131886121, which is 27 consecutive values: 2131886121
     * − 2131886095 + 1 = 27.
     */
    public static final int abc_action_bar_home_description = 2131886095;

    public static final int abc_action_bar_up_description = 2131886096;

    public static final int abc_action_menu_overflow_description = 2131886097;

    public static final int abc_action_mode_done = 2131886098;

    /**
     * abc_activity_chooser_view_see_all (…099) precedes abc_activitychooserview_choose_application
     * (…100). The names split at '_' (code 95) versus 'c' (code 99), so where an underscore falls
     * in a name changes the order and therefore the value.
     */
    public static final int abc_activity_chooser_view_see_all = 2131886099;

    public static final int abc_activitychooserview_choose_application = 2131886100;

    /**
     * abc_capital_off (…101) comes before abc_capital_on (…102) because the names first differ at
     * 'f' versus 'n'.
     */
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

    public static final int all_ad_error = 2131886122;

    public static final int androidx_camera_default_config_provider = 2131886123;

    public static final int app_name = 2131886124;

    public static final int app_package_key = 2131886125;

    public static final int appbar_scrolling_view_behavior = 2131886126;

    /**
     * ascending is 2131886127 and descending is 2131886188, 61 apart. The two names are unrelated
     * in the table, and neither value can be computed from the other.
     */
    public static final int ascending = 2131886127;

    public static final int auto_pay_chapter_switch = 2131886128;

    public static final int background = 2131886129;

    /**
     * Like every field here, this holds only an int identifier. The class stores no text, so names
     * ending in appid, key, token or secret carry nothing beyond their number.
     */
    public static final int baidu_appid = 2131886130;

    public static final int baidu_incentive_video_codeid = 2131886131;

    public static final int baidu_splash_codeid = 2131886132;

    public static final int banner_ad_tip = 2131886133;

    public static final int bar_name = 2131886134;

    public static final int bottom_hint = 2131886135;

    public static final int bottom_sheet_behavior = 2131886136;

    public static final int bracket_left = 2131886137;

    public static final int bracket_right = 2131886138;

    public static final int button_ok = 2131886139;

    /**
     * The plain name cancel is 2131886140. The similar names mdtp_cancel (…288), picture_cancel
     * (…417), ttdp_str_cancel (…883) and xpopup_cancel (…942) each have their own value, so
     * sharing a word never means sharing a value.
     */
    public static final int cancel = 2131886140;

    public static final int catalog = 2131886141;

    /**
     * The three character_counter_ names take …142 to …144. content_description comes before
     * overflowed_… and pattern because 'c' < 'o' < 'p'.
     */
    public static final int character_counter_content_description = 2131886142;

    public static final int character_counter_overflowed_content_description = 2131886143;

    public static final int character_counter_pattern = 2131886144;

    public static final int chinese_online_app = 2131886145;

    public static final int chinese_online_app_id = 2131886146;

    public static final int chinese_online_app_secret = 2131886147;

    public static final int chinese_online_sub_app = 2131886148;

    public static final int chip_text = 2131886149;

    public static final int clear_text_end_icon_content_description = 2131886150;

    public static final int clicked = 2131886151;

    /**
     * chip_text (…149) follows the chinese_online_ names (…145 to …148) because "chin" sorts
     * before "chip", as 'n' comes before 'p'.
     */
    public static final int cm_game_host = 2131886152;

    public static final int cm_game_sdk_id = 2131886153;

    public static final int coin_name = 2131886154;

    public static final int collapse = 2131886155;

    public static final int content_description_novel_loading = 2131886156;

    public static final int content_refreshed = 2131886157;

    public static final int create = 2131886158;

    /**
     * The csj_ names cover 2131886159 through 2131886186, which is 28 consecutive values.
     */
    public static final int csj_appid = 2131886159;

    public static final int csj_appname = 2131886160;

    public static final int csj_classify_banner_codeid = 2131886161;

    public static final int csj_cm_cut_screen_codeid = 2131886162;

    public static final int csj_cm_full_screen_codeid = 2131886163;

    public static final int csj_cm_incentive_video_codeid = 2131886164;

    public static final int csj_cm_info_flow_codeid = 2131886165;

    public static final int csj_detail_header_codeid = 2131886166;

    public static final int csj_mine_banner_codeid = 2131886167;

    /**
     * The numbered series csj_news_detail_list_N_codeid take …168 to …174. Inside the series the
     * N-th field equals the first plus N − 1; for example, N = 7 gives 2131886168 + 6 =
     * 2131886174.
     */
    public static final int csj_news_detail_list_1_codeid = 2131886168;

    public static final int csj_news_detail_list_2_codeid = 2131886169;

    public static final int csj_news_detail_list_3_codeid = 2131886170;

    public static final int csj_news_detail_list_4_codeid = 2131886171;

    public static final int csj_news_detail_list_5_codeid = 2131886172;

    public static final int csj_news_detail_list_6_codeid = 2131886173;

    public static final int csj_news_detail_list_7_codeid = 2131886174;

    /**
     * csj_news_list_N_codeid continues directly after the detail series, at …175 to …181. So
     * csj_news_list_1_codeid equals csj_news_detail_list_7_codeid + 1, and no index arithmetic
     * carries across the two series.
     */
    public static final int csj_news_list_1_codeid = 2131886175;

    public static final int csj_news_list_2_codeid = 2131886176;

    public static final int csj_news_list_3_codeid = 2131886177;

    public static final int csj_news_list_4_codeid = 2131886178;

    public static final int csj_news_list_5_codeid = 2131886179;

    public static final int csj_news_list_6_codeid = 2131886180;

    public static final int csj_news_list_7_codeid = 2131886181;

    public static final int csj_reward_video_codeid = 2131886182;

    public static final int csj_shortvideo_codeid = 2131886183;

    public static final int csj_splash_codeid = 2131886184;

    public static final int csj_waterfall_codeid = 2131886185;

    public static final int csj_withdraw_banner_codeid = 2131886186;

    /**
     * Java identifiers are case-sensitive, so day (2131886187) and Day (2131886080) are separate
     * fields that differ by 107. Referring to the wrong one compiles without error.
     */
    public static final int day = 2131886187;

    public static final int descending = 2131886188;

    public static final int dialog_progress_next = 2131886189;

    public static final int dialog_progress_pre = 2131886190;

    public static final int dislike = 2131886191;

    public static final int dismiss = 2131886192;

    /**
     * The dkplayer_ names occupy eight consecutive values, …193 through …200. continue_play comes
     * first and wifi_tip last, following the character order of their suffixes.
     */
    public static final int dkplayer_continue_play = 2131886193;

    public static final int dkplayer_error_message = 2131886194;

    public static final int dkplayer_lock_tip = 2131886195;

    public static final int dkplayer_locked = 2131886196;

    public static final int dkplayer_replay = 2131886197;

    public static final int dkplayer_retry = 2131886198;

    public static final int dkplayer_unlocked = 2131886199;

    public static final int dkplayer_wifi_tip = 2131886200;

    /**
     * The download_ names run from …201 to …209. The last one, download_trickter, sorts after
     * download_tips because the names first differ at 'i' versus 'r'.
     */
    public static final int download_click_open = 2131886201;

    public static final int download_coming_soon_download = 2131886202;

    public static final int download_current_downloaded_length = 2131886203;

    public static final int download_current_downloading_progress = 2131886204;

    public static final int download_download_fail = 2131886205;

    public static final int download_file_download = 2131886206;

    public static final int download_paused = 2131886207;

    public static final int download_tips = 2131886208;

    public static final int download_trickter = 2131886209;

    public static final int error_icon_content_description = 2131886210;

    public static final int exit_auto_read = 2131886211;

    public static final int expand = 2131886212;

    public static final int exposed_dropdown_menu_content_description = 2131886213;

    public static final int exposure = 2131886214;

    public static final int fab_transformation_scrim_behavior = 2131886215;

    public static final int fab_transformation_sheet_behavior = 2131886216;

    public static final int fast = 2131886217;

    public static final int fgh_mask_bottom = 2131886218;

    public static final int fgh_mask_top_pull = 2131886219;

    public static final int fgh_mask_top_release = 2131886220;

    public static final int fgh_text_game_over = 2131886221;

    public static final int fgh_text_loading = 2131886222;

    public static final int fgh_text_loading_failed = 2131886223;

    public static final int fgh_text_loading_finish = 2131886224;

    public static final int fragmentation_stack_help = 2131886225;

    public static final int fragmentation_stack_view = 2131886226;

    public static final int fresh_to_top = 2131886227;

    /**
     * The gdt_ names take …228 through …239, twelve values. Within them, the detail-list series
     * (…233 to …235) comes just before the list series (…236 to …238), in the same pattern as the
     * csj_ group.
     */
    public static final int gdt_appid = 2131886228;

    public static final int gdt_cm_banner_codeid = 2131886229;

    public static final int gdt_cm_cut_screen_codeid = 2131886230;

    public static final int gdt_cm_incentive_video_codeid = 2131886231;

    public static final int gdt_incentive_video_codeid = 2131886232;

    public static final int gdt_news_detail_list_1_codeid = 2131886233;

    public static final int gdt_news_detail_list_2_codeid = 2131886234;

    public static final int gdt_news_detail_list_3_codeid = 2131886235;

    public static final int gdt_news_list_1_codeid = 2131886236;

    public static final int gdt_news_list_2_codeid = 2131886237;

    public static final int gdt_news_list_3_codeid = 2131886238;

    public static final int gdt_splash_codeid = 2131886239;

    public static final int guessYouLike = 2131886240;

    public static final int hide_bottom_view_on_scroll_behavior = 2131886241;

    /**
     * The hms_ names hold …242 to …247. They are followed by hot_novel at …248 and hours_ago at
     * …249.
     */
    public static final int hms_apk_not_installed_hints = 2131886242;

    public static final int hms_bindfaildlg_message = 2131886243;

    public static final int hms_bindfaildlg_title = 2131886244;

    public static final int hms_confirm = 2131886245;

    public static final int hms_is_spoof = 2131886246;

    public static final int hms_spoof_hints = 2131886247;

    public static final int hot_novel = 2131886248;

    public static final int hours_ago = 2131886249;

    /**
     * The step from hours_ago (2131886249) to this field (2131886251) is 2, not 1. A field's value
     * therefore cannot be found from its position; here, position-based counting from Day would be
     * off by one.
     */
    public static final int hwid_huawei_login_button_text = 2131886251;

    public static final int icon_content_description = 2131886252;

    public static final int image_not_found = 2131886253;

    public static final int item_view_role_description = 2131886254;

    public static final int jlym_app_id = 2131886255;

    public static final int just_now = 2131886256;

    /**
     * The kj_ names take …257 through …274, which is 18 values. Their detail-list series (…259 to
     * …265) and list series (…266 to …272) each hold seven numbered entries.
     */
    public static final int kj_appid = 2131886257;

    public static final int kj_banner_codeid = 2131886258;

    public static final int kj_news_detail_list_1_codeid = 2131886259;

    public static final int kj_news_detail_list_2_codeid = 2131886260;

    public static final int kj_news_detail_list_3_codeid = 2131886261;

    public static final int kj_news_detail_list_4_codeid = 2131886262;

    public static final int kj_news_detail_list_5_codeid = 2131886263;

    public static final int kj_news_detail_list_6_codeid = 2131886264;

    public static final int kj_news_detail_list_7_codeid = 2131886265;

    public static final int kj_news_list_1_codeid = 2131886266;

    public static final int kj_news_list_2_codeid = 2131886267;

    public static final int kj_news_list_3_codeid = 2131886268;

    public static final int kj_news_list_4_codeid = 2131886269;

    public static final int kj_news_list_5_codeid = 2131886270;

    public static final int kj_news_list_6_codeid = 2131886271;

    public static final int kj_news_list_7_codeid = 2131886272;

    public static final int kj_reward_video_codeid = 2131886273;

    public static final int kj_splash_codeid = 2131886274;

    public static final int ks_appid = 2131886275;

    /**
     * The step from ks_appid (…275) to this field (…278) is 3. This is another place where
     * neighboring fields are not one apart.
     */
    public static final int ks_incentive_video_codeid = 2131886278;

    public static final int ks_splash_codeid = 2131886279;

    public static final int label_back = 2131886280;

    public static final int login_tips = 2131886281;

    public static final int main_tag_catalog = 2131886282;

    public static final int main_tag_progress = 2131886283;

    public static final int material_slider_range_end = 2131886284;

    public static final int material_slider_range_start = 2131886285;

    /**
     * The mdtp_ names span …286 to …325, forty values. Names that mention multipliers, typefaces
     * and time placeholders all sit in the same int table as the labels, so the type of each field
     * says nothing about what kind of entry it names.
     */
    public static final int mdtp_am = 2131886286;

    public static final int mdtp_ampm_circle_radius_multiplier = 2131886287;

    public static final int mdtp_cancel = 2131886288;

    public static final int mdtp_circle_radius_multiplier = 2131886289;

    /**
     * The suffix _24HourMode puts this field at …290, directly after mdtp_circle_radius_multiplier
     * at …289, because the shorter name is a prefix of this one. The uppercase letters inside the
     * suffix do not affect that.
     */
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131886290;

    public static final int mdtp_date = 2131886291;

    public static final int mdtp_date_v1_monthyear = 2131886292;

    public static final int mdtp_date_v2_daymonthyear = 2131886293;

    /**
     * mdtp_day_of_week_label_typeface (…294) follows mdtp_date_v2_daymonthyear (…293) because
     * "dat" sorts before "day", as 't' (116) comes before 'y' (121).
     */
    public static final int mdtp_day_of_week_label_typeface = 2131886294;

    public static final int mdtp_day_picker_description = 2131886295;

    public static final int mdtp_deleted_key = 2131886296;

    public static final int mdtp_done_label = 2131886297;

    public static final int mdtp_hour_picker_description = 2131886298;

    public static final int mdtp_item_is_selected = 2131886299;

    public static final int mdtp_minute_picker_description = 2131886300;

    public static final int mdtp_next_month_arrow_description = 2131886301;

    public static final int mdtp_numbers_radius_multiplier_inner = 2131886302;

    public static final int mdtp_numbers_radius_multiplier_normal = 2131886303;

    public static final int mdtp_numbers_radius_multiplier_outer = 2131886304;

    public static final int mdtp_ok = 2131886305;

    public static final int mdtp_pm = 2131886306;

    public static final int mdtp_previous_month_arrow_description = 2131886307;

    public static final int mdtp_radial_numbers_typeface = 2131886308;

    public static final int mdtp_sans_serif = 2131886309;

    public static final int mdtp_second_picker_description = 2131886310;

    public static final int mdtp_select_day = 2131886311;

    public static final int mdtp_select_hours = 2131886312;

    public static final int mdtp_select_minutes = 2131886313;

    public static final int mdtp_select_seconds = 2131886314;

    public static final int mdtp_select_year = 2131886315;

    public static final int mdtp_selection_radius_multiplier = 2131886316;

    public static final int mdtp_text_size_multiplier_inner = 2131886317;

    public static final int mdtp_text_size_multiplier_inner_v2 = 2131886318;

    public static final int mdtp_text_size_multiplier_normal = 2131886319;

    public static final int mdtp_text_size_multiplier_outer = 2131886320;

    public static final int mdtp_text_size_multiplier_outer_v2 = 2131886321;

    public static final int mdtp_time = 2131886322;

    public static final int mdtp_time_placeholder = 2131886323;

    public static final int mdtp_time_separator = 2131886324;

    public static final int mdtp_year_picker_description = 2131886325;

    public static final int minutes_ago = 2131886326;

    /**
     * The step from minutes_ago (…326) to moku_app_id (…333) is 7.
     */
    public static final int moku_app_id = 2131886333;

    public static final int moku_app_secret = 2131886334;

    public static final int more = 2131886335;

    public static final int msg_camera_framework_bug = 2131886336;

    /**
     * The mtrl_ names span …337 through …371, which is 35 values. The mtrl_picker_ names alone
     * make up …341 to …371, 31 of them.
     */
    public static final int mtrl_badge_numberless_content_description = 2131886337;

    public static final int mtrl_chip_close_icon_content_description = 2131886338;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131886339;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131886340;

    public static final int mtrl_picker_a11y_next_month = 2131886341;

    public static final int mtrl_picker_a11y_prev_month = 2131886342;

    public static final int mtrl_picker_announce_current_selection = 2131886343;

    public static final int mtrl_picker_cancel = 2131886344;

    public static final int mtrl_picker_confirm = 2131886345;

    public static final int mtrl_picker_date_header_selected = 2131886346;

    public static final int mtrl_picker_date_header_title = 2131886347;

    public static final int mtrl_picker_date_header_unselected = 2131886348;

    public static final int mtrl_picker_day_of_week_column_header = 2131886349;

    public static final int mtrl_picker_invalid_format = 2131886350;

    public static final int mtrl_picker_invalid_format_example = 2131886351;

    public static final int mtrl_picker_invalid_format_use = 2131886352;

    public static final int mtrl_picker_invalid_range = 2131886353;

    public static final int mtrl_picker_navigate_to_year_description = 2131886354;

    public static final int mtrl_picker_out_of_range = 2131886355;

    public static final int mtrl_picker_range_header_only_end_selected = 2131886356;

    public static final int mtrl_picker_range_header_only_start_selected = 2131886357;

    public static final int mtrl_picker_range_header_selected = 2131886358;

    public static final int mtrl_picker_range_header_title = 2131886359;

    public static final int mtrl_picker_range_header_unselected = 2131886360;

    public static final int mtrl_picker_save = 2131886361;

    public static final int mtrl_picker_text_input_date_hint = 2131886362;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886363;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886364;

    public static final int mtrl_picker_text_input_day_abbr = 2131886365;

    public static final int mtrl_picker_text_input_month_abbr = 2131886366;

    public static final int mtrl_picker_text_input_year_abbr = 2131886367;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886368;

    public static final int mtrl_picker_toggle_to_day_selection = 2131886369;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886370;

    public static final int mtrl_picker_toggle_to_year_selection = 2131886371;

    public static final int net_error = 2131886372;

    /**
     * net_error (…372) comes before network_invalid (…373) because '_' (95) sorts below 'w' (119).
     */
    public static final int network_invalid = 2131886373;

    public static final int new_user_guide_tip_left = 2131886374;

    public static final int new_user_guide_tip_middle = 2131886375;

    public static final int new_user_guide_tip_right = 2131886376;

    public static final int next_month = 2131886377;

    public static final int night = 2131886378;

    public static final int no_dispatch = 2131886379;

    public static final int no_init = 2131886380;

    public static final int no_newwork_tips = 2131886381;

    /**
     * The novel_ names hold …382 through …399. This group is separate from the reader_ names at
     * …477 to …488, and no offset links the two.
     */
    public static final int novel_cancel_auto_pay = 2131886382;

    public static final int novel_disable_auto_pay_toast = 2131886383;

    public static final int novel_encourage_message = 2131886384;

    public static final int novel_loading_error_tip = 2131886385;

    public static final int novel_native_reader_author = 2131886386;

    public static final int novel_native_reader_channel_dialog_hint = 2131886387;

    public static final int novel_native_reader_channel_dialog_tip = 2131886388;

    public static final int novel_native_reader_close_parse = 2131886389;

    public static final int novel_native_reader_gift = 2131886390;

    public static final int novel_native_reader_shelf = 2131886391;

    public static final int novel_native_reader_source_page = 2131886392;

    public static final int novel_purchase_bottom_dialog_tip = 2131886393;

    public static final int novel_reader_day_mode = 2131886394;

    public static final int novel_reader_descending = 2131886395;

    public static final int novel_reader_error_tip = 2131886396;

    public static final int novel_reader_night_mode = 2131886397;

    public static final int novel_shelf_tip = 2131886398;

    public static final int novel_shelf_wording = 2131886399;

    public static final int page_turning = 2131886400;

    public static final int password_toggle_content_description = 2131886401;

    public static final int path_password_eye = 2131886402;

    public static final int path_password_eye_mask_strike_through = 2131886403;

    public static final int path_password_eye_mask_visible = 2131886404;

    public static final int path_password_strike_through = 2131886405;

    public static final int permission_cancel = 2131886406;

    public static final int permission_go_to_settings = 2131886407;

    public static final int permission_multi_tip = 2131886408;

    public static final int permission_request = 2131886409;

    /**
     * The picture_ names are the second largest group, at …410 through …470: 2131886470 −
     * 2131886410 + 1 = 61 values.
     */
    public static final int picture_all_audio = 2131886410;

    public static final int picture_audio = 2131886411;

    public static final int picture_audio_empty = 2131886412;

    public static final int picture_audio_error = 2131886413;

    public static final int picture_camera = 2131886414;

    public static final int picture_camera_roll = 2131886415;

    /**
     * picture_camera (…414), picture_camera_roll (…415) and picture_camera_roll_num (…416) form a
     * chain in which each name is a prefix of the next, so they take rising consecutive values.
     */
    public static final int picture_camera_roll_num = 2131886416;

    public static final int picture_cancel = 2131886417;

    public static final int picture_choose_limit_seconds = 2131886418;

    public static final int picture_choose_max_seconds = 2131886419;

    public static final int picture_choose_min_seconds = 2131886420;

    public static final int picture_completed = 2131886421;

    public static final int picture_confirm = 2131886422;

    public static final int picture_data_exception = 2131886423;

    public static final int picture_data_null = 2131886424;

    public static final int picture_done = 2131886425;

    public static final int picture_done_front_num = 2131886426;

    public static final int picture_empty = 2131886427;

    public static final int picture_empty_audio_title = 2131886428;

    public static final int picture_empty_title = 2131886429;

    public static final int picture_error = 2131886430;

    public static final int picture_gif_tag = 2131886431;

    public static final int picture_go_setting = 2131886432;

    public static final int picture_jurisdiction = 2131886433;

    public static final int picture_know = 2131886434;

    public static final int picture_long_chart = 2131886435;

    public static final int picture_message_audio_max_num = 2131886436;

    public static final int picture_message_max_num = 2131886437;

    public static final int picture_message_video_max_num = 2131886438;

    public static final int picture_min_img_num = 2131886439;

    public static final int picture_min_video_num = 2131886440;

    public static final int picture_not_crop_data = 2131886441;

    public static final int picture_original_image = 2131886442;

    public static final int picture_pause_audio = 2131886443;

    public static final int picture_photo_camera = 2131886444;

    public static final int picture_photo_pictures = 2131886445;

    public static final int picture_photo_recording = 2131886446;

    public static final int picture_photograph = 2131886447;

    public static final int picture_play_audio = 2131886448;

    public static final int picture_please = 2131886449;

    public static final int picture_please_select = 2131886450;

    public static final int picture_preview = 2131886451;

    public static final int picture_preview_image_num = 2131886452;

    public static final int picture_preview_num = 2131886453;

    public static final int picture_prompt = 2131886454;

    public static final int picture_prompt_content = 2131886455;

    public static final int picture_quit_audio = 2131886456;

    public static final int picture_record_video = 2131886457;

    public static final int picture_recording_time_is_short = 2131886458;

    public static final int picture_rule = 2131886459;

    public static final int picture_save_error = 2131886460;

    public static final int picture_save_success = 2131886461;

    public static final int picture_select = 2131886462;

    public static final int picture_send = 2131886463;

    public static final int picture_send_num = 2131886464;

    public static final int picture_stop_audio = 2131886465;

    public static final int picture_take_picture = 2131886466;

    public static final int picture_tape = 2131886467;

    public static final int picture_video_error = 2131886468;

    public static final int picture_video_toast = 2131886469;

    public static final int picture_warning = 2131886470;

    /**
     * The uppercase H is part of the name, so placeHolder and a lowercase placeholder would be
     * different fields. placeHolder still sorts before prepared because the names first differ at
     * 'l' versus 'r'.
     */
    public static final int placeHolder = 2131886471;

    public static final int prepared = 2131886472;

    public static final int previous_month = 2131886473;

    /**
     * The step from previous_month (…473) to qq_number (…475) is 2.
     */
    public static final int qq_number = 2131886475;

    public static final int read_all = 2131886476;

    public static final int reader_audio_play_current_page = 2131886477;

    public static final int reader_cover_abstract_title = 2131886478;

    public static final int reader_cover_reader_count_description = 2131886479;

    public static final int reader_cover_reader_count_unit = 2131886480;

    public static final int reader_cover_score_unit = 2131886481;

    public static final int reader_cover_tag = 2131886482;

    public static final int reader_cover_tips_left = 2131886483;

    public static final int reader_cover_tips_up = 2131886484;

    public static final int reader_cover_word_count_unit = 2131886485;

    public static final int reader_eye_protection = 2131886486;

    public static final int reader_lib_app_name = 2131886487;

    public static final int reader_lib_more_settings = 2131886488;

    public static final int reading = 2131886489;

    public static final int refresh = 2131886490;

    public static final int remain = 2131886491;

    /**
     * The reward_luckycat_ names take …492 to …494. award_coin sorts before the two award_toast_
     * names because "c" sorts before "t".
     */
    public static final int reward_luckycat_award_coin = 2131886492;

    public static final int reward_luckycat_award_toast_content = 2131886493;

    public static final int reward_luckycat_award_toast_string = 2131886494;

    public static final int scan_failed = 2131886495;

    public static final int scheme = 2131886496;

    public static final int screen_brightness = 2131886497;

    public static final int search_menu_title = 2131886498;

    public static final int seekbar_add = 2131886499;

    public static final int seekbar_minus = 2131886500;

    public static final int setting = 2131886501;

    public static final int setting_auto_read = 2131886502;

    /**
     * The step from setting_auto_read (…502) to show (…506) is 4.
     */
    public static final int show = 2131886506;

    public static final int simulation = 2131886507;

    public static final int sliding_page = 2131886508;

    public static final int slow = 2131886509;

    public static final int sql_name = 2131886510;

    /**
     * The srl_ names occupy …511 through …527, 17 values. All srl_footer_ entries come before the
     * srl_header_ entries because 'f' sorts before 'h'.
     */
    public static final int srl_component_falsify = 2131886511;

    public static final int srl_content_empty = 2131886512;

    public static final int srl_footer_failed = 2131886513;

    public static final int srl_footer_finish = 2131886514;

    public static final int srl_footer_loading = 2131886515;

    public static final int srl_footer_nothing = 2131886516;

    public static final int srl_footer_pulling = 2131886517;

    public static final int srl_footer_refreshing = 2131886518;

    public static final int srl_footer_release = 2131886519;

    public static final int srl_header_failed = 2131886520;

    public static final int srl_header_finish = 2131886521;

    public static final int srl_header_loading = 2131886522;

    public static final int srl_header_pulling = 2131886523;

    public static final int srl_header_refreshing = 2131886524;

    public static final int srl_header_release = 2131886525;

    public static final int srl_header_secondary = 2131886526;

    public static final int srl_header_update = 2131886527;

    /**
     * The step from srl_header_update (2131886527) to this field (2131886596) is 69. The ssdk_oks_
     * names that start here run in order through …607.
     */
    public static final int ssdk_oks_cancel = 2131886596;

    public static final int ssdk_oks_confirm = 2131886597;

    public static final int ssdk_oks_contacts = 2131886598;

    public static final int ssdk_oks_multi_share = 2131886599;

    public static final int ssdk_oks_pull_to_refresh = 2131886600;

    public static final int ssdk_oks_refreshing = 2131886601;

    public static final int ssdk_oks_release_to_refresh = 2131886602;

    public static final int ssdk_oks_share = 2131886603;

    public static final int ssdk_oks_share_canceled = 2131886604;

    public static final int ssdk_oks_share_completed = 2131886605;

    public static final int ssdk_oks_share_failed = 2131886606;

    public static final int ssdk_oks_sharing = 2131886607;

    /**
     * The step from ssdk_oks_sharing (2131886607) to standard (2131886709) is 102, the largest
     * jump between neighboring fields in the table. After it the values go back to rising by one.
     */
    public static final int standard = 2131886709;

    public static final int status_bar_notification_info_overflow = 2131886710;

    public static final int test_content = 2131886711;

    public static final int text_size = 2131886712;

    public static final int timeout = 2131886713;

    public static final int timereward_success = 2131886714;

    public static final int tips_first_chapter = 2131886715;

    public static final int tips_last_add_shelf = 2131886716;

    public static final int tips_last_chapter = 2131886717;

    public static final int top_hint = 2131886718;

    public static final int total_chapter_info_finished = 2131886719;

    public static final int total_chapter_info_ing = 2131886720;

    public static final int total_chapter_info_num = 2131886721;

    public static final int translation = 2131886722;

    /**
     * The tt_appdownloader_ names take …723 through …771, 49 values. They come before every ttdp_
     * name because, after the shared "tt", '_' (95) sorts below 'd' (100).
     */
    public static final int tt_appdownloader_button_cancel_download = 2131886723;

    public static final int tt_appdownloader_button_queue_for_wifi = 2131886724;

    public static final int tt_appdownloader_button_start_now = 2131886725;

    public static final int tt_appdownloader_download_percent = 2131886726;

    public static final int tt_appdownloader_download_remaining = 2131886727;

    public static final int tt_appdownloader_download_unknown_title = 2131886728;

    public static final int tt_appdownloader_duration_hours = 2131886729;

    public static final int tt_appdownloader_duration_minutes = 2131886730;

    public static final int tt_appdownloader_duration_seconds = 2131886731;

    public static final int tt_appdownloader_jump_unknown_source = 2131886732;

    public static final int tt_appdownloader_label_cancel = 2131886733;

    public static final int tt_appdownloader_label_cancel_directly = 2131886734;

    public static final int tt_appdownloader_label_ok = 2131886735;

    public static final int tt_appdownloader_label_reserve_wifi = 2131886736;

    public static final int tt_appdownloader_notification_download = 2131886737;

    public static final int tt_appdownloader_notification_download_complete_open = 2131886738;

    public static final int tt_appdownloader_notification_download_complete_with_install = 2131886739;

    public static final int tt_appdownloader_notification_download_complete_without_install = 2131886740;

    public static final int tt_appdownloader_notification_download_continue = 2131886741;

    public static final int tt_appdownloader_notification_download_delete = 2131886742;

    public static final int tt_appdownloader_notification_download_failed = 2131886743;

    public static final int tt_appdownloader_notification_download_install = 2131886744;

    public static final int tt_appdownloader_notification_download_open = 2131886745;

    public static final int tt_appdownloader_notification_download_pause = 2131886746;

    public static final int tt_appdownloader_notification_download_restart = 2131886747;

    public static final int tt_appdownloader_notification_download_resume = 2131886748;

    public static final int tt_appdownloader_notification_download_space_failed = 2131886749;

    public static final int tt_appdownloader_notification_download_waiting_net = 2131886750;

    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131886751;

    public static final int tt_appdownloader_notification_downloading = 2131886752;

    public static final int tt_appdownloader_notification_install_finished_open = 2131886753;

    public static final int tt_appdownloader_notification_insufficient_space_error = 2131886754;

    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131886755;

    public static final int tt_appdownloader_notification_no_internet_error = 2131886756;

    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131886757;

    public static final int tt_appdownloader_notification_paused_in_background = 2131886758;

    public static final int tt_appdownloader_notification_pausing = 2131886759;

    public static final int tt_appdownloader_notification_prepare = 2131886760;

    public static final int tt_appdownloader_notification_request_btn_no = 2131886761;

    public static final int tt_appdownloader_notification_request_btn_yes = 2131886762;

    public static final int tt_appdownloader_notification_request_message = 2131886763;

    public static final int tt_appdownloader_notification_request_title = 2131886764;

    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131886765;

    public static final int tt_appdownloader_resume_in_wifi = 2131886766;

    public static final int tt_appdownloader_tip = 2131886767;

    public static final int tt_appdownloader_wifi_recommended_body = 2131886768;

    public static final int tt_appdownloader_wifi_recommended_title = 2131886769;

    public static final int tt_appdownloader_wifi_required_body = 2131886770;

    public static final int tt_appdownloader_wifi_required_title = 2131886771;

    /**
     * The ttdp_ group is the largest, at …772 through …925: 2131886925 − 2131886772 + 1 = 154
     * values.
     */
    public static final int ttdp_author_desc_more = 2131886772;

    public static final int ttdp_author_loadmore_no = 2131886773;

    public static final int ttdp_author_loadmore_yes = 2131886774;

    public static final int ttdp_author_works_count = 2131886775;

    public static final int ttdp_back_tip = 2131886776;

    public static final int ttdp_block_author = 2131886777;

    public static final int ttdp_block_author_dialog_hint = 2131886778;

    /**
     * Numbered suffixes such as hint1, hint2 and hint3 follow the bare hint name. Here
     * ttdp_block_author_dialog_hint is …778 and hint1 through hint3 are …779 to …781, so the N-th
     * numbered hint equals the bare one plus N.
     */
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
     * ttdp_str_comment_count is …886 and ttdp_str_comment_count2 is …887, again by the prefix
     * rule.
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

    public static final int ttdp_video_card_text = 2131886925;

    /**
     * The ucrop_ names hold …926 through …934, nine values.
     */
    public static final int ucrop_crop = 2131886926;

    public static final int ucrop_error_input_data_is_absent = 2131886927;

    public static final int ucrop_gif_tag = 2131886928;

    public static final int ucrop_label_edit_photo = 2131886929;

    public static final int ucrop_label_original = 2131886930;

    public static final int ucrop_menu_crop = 2131886931;

    public static final int ucrop_mutate_exception_hint = 2131886932;

    public static final int ucrop_rotate = 2131886933;

    public static final int ucrop_scale = 2131886934;

    public static final int umeng_appkey = 2131886935;

    public static final int up_and_down = 2131886936;

    /**
     * The step from up_and_down (…936) to vertify_access (…938) is 2. This is the last jump larger
     * than one before the table ends.
     */
    public static final int vertify_access = 2131886938;

    public static final int vertify_failed = 2131886939;

    public static final int wechat_appid = 2131886940;

    public static final int xian_yu_app_key = 2131886941;

    public static final int xpopup_cancel = 2131886942;

    public static final int xpopup_ok = 2131886943;

    public static final int xpopup_save = 2131886944;

    /**
     * The yilan_ names take …945 through …952. The channel_id entries and the key and token
     * entries are interleaved only by the alphabetical order of their suffixes.
     */
    public static final int yilan_choice_channel_id = 2131886945;

    public static final int yilan_food_channel_id = 2131886946;

    public static final int yilan_funny_channel_id = 2131886947;

    public static final int yilan_game_channel_id = 2131886948;

    public static final int yilan_key = 2131886949;

    public static final int yilan_movie_channel_id = 2131886950;

    public static final int yilan_music_channel_id = 2131886951;

    public static final int yilan_token = 2131886952;

    public static final int yu_wan_app_id = 2131886953;

    /**
     * This is the highest value, 2131886954. That is 15596693 below Integer.MAX_VALUE
     * (2147483647), so every value here is a positive int. Since every value is distinct, any of
     * these fields can serve together as case labels in one switch without a duplicate-label
     * error.
     */
    public static final int yu_wan_app_secret = 2131886954;

    /**
     * The constructor is empty, and nothing in the class calls it, so R$string is never
     * instantiated through ordinary code.
     */
    private R$string() {
    }
}
