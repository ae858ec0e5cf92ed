/*
 * Maps layout resource names to fixed int identifiers that the app's code uses to refer to those
 * layouts, for example when inflating a view or setting a screen's content. The class holds only
 * public static final int constants and a private constructor, so it has no state, no behaviour
 * and no call order: callers just read a field. Every value starts with 0x7f0d and differs only in
 * its low 16 bits, which keeps the identifiers in this class distinct. Because the fields are
 * compile-time constants, Java copies their values into each class that reads them when that class
 * is built.
 */
package com.miroto.appshare;

/**
 * Being final with only a private constructor, the type cannot be subclassed or instantiated and
 * acts purely as a namespace for the constants below. Values follow the platform's resource ID
 * layout 0xPPTTEEEE: the top byte 0x7f is the package byte, the next byte 0x0d is shared by every
 * layout entry here, and the low 16 bits are the entry index.
 */
public final class R$layout {
  /**
   * Splitting this value as an example: 0x7f0d0000 has package byte 0x7f, type byte 0x0d and entry
   * 0x0000, which is entry 0. In decimal it is 127 * 16777216 + 13 * 65536 = 2130706432 + 851968 =
   * 2131558400. That is the number to look for when one of these IDs is printed as a plain int
   * rather than in hex.
   */
  public static final int _xpopup_adapter_text = 0x7f0d0000;

  /**
   * Because each value is a compile-time constant, a class that reads this field stores the number
   * itself, not a reference to the field. If a value here changes and a class that uses it is not
   * rebuilt, that class keeps the old number.
   */
  public static final int _xpopup_adapter_text_match = 0x7f0d0001;

  /**
   * The values from 0x0000 to 0x002e form one unbroken run across the _xpopup_ and abc_ names and
   * a few more after them. Runs like this are not kept throughout the class, as the gap after
   * 0x002e shows.
   */
  public static final int _xpopup_attach_impl_list = 0x7f0d0002;

  public static final int _xpopup_attach_popup_view = 0x7f0d0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0d0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0d0005;

  public static final int _xpopup_center_impl_confirm = 0x7f0d0006;

  public static final int _xpopup_center_impl_list = 0x7f0d0007;

  public static final int _xpopup_center_impl_loading = 0x7f0d0008;

  public static final int _xpopup_center_popup_view = 0x7f0d0009;

  /**
   * Entry index example: the low 16 bits 0x000a give entry 10. The prefix 0x7f0d is the same as in
   * the neighbouring fields, so only this index tells this layout apart from
   * _xpopup_center_popup_view at 0x0009 and _xpopup_drawer_popup_view at 0x000b.
   */
  public static final int _xpopup_divider = 0x7f0d000a;

  public static final int _xpopup_drawer_popup_view = 0x7f0d000b;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0d000c;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0d000d;

  /**
   * This name and _xpopup_partshadow_popup_view below differ only by one underscore, yet they hold
   * separate IDs, 0x000e and 0x000f. Referring to one in place of the other silently inflates a
   * different layout, and no error is raised.
   */
  public static final int _xpopup_part_shadow_popup_view = 0x7f0d000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0d000f;

  /**
   * The abc_ names take entries 0x0010 to 0x002b, which is 16 to 43 in decimal: 28 constants in a
   * row with no gap.
   */
  public static final int abc_action_bar_title_item = 0x7f0d0010;

  public static final int abc_action_bar_up_container = 0x7f0d0011;

  public static final int abc_action_menu_item_layout = 0x7f0d0012;

  public static final int abc_action_menu_layout = 0x7f0d0013;

  public static final int abc_action_mode_bar = 0x7f0d0014;

  public static final int abc_action_mode_close_item_material = 0x7f0d0015;

  public static final int abc_activity_chooser_view = 0x7f0d0016;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d0017;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0018;

  public static final int abc_alert_dialog_material = 0x7f0d0019;

  public static final int abc_alert_dialog_title_material = 0x7f0d001a;

  public static final int abc_cascading_menu_item_layout = 0x7f0d001b;

  public static final int abc_dialog_title_material = 0x7f0d001c;

  public static final int abc_expanded_menu_layout = 0x7f0d001d;

  public static final int abc_list_menu_item_checkbox = 0x7f0d001e;

  public static final int abc_list_menu_item_icon = 0x7f0d001f;

  public static final int abc_list_menu_item_layout = 0x7f0d0020;

  public static final int abc_list_menu_item_radio = 0x7f0d0021;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0022;

  public static final int abc_popup_menu_item_layout = 0x7f0d0023;

  public static final int abc_screen_content_include = 0x7f0d0024;

  public static final int abc_screen_simple = 0x7f0d0025;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0026;

  public static final int abc_screen_toolbar = 0x7f0d0027;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0028;

  public static final int abc_search_view = 0x7f0d0029;

  public static final int abc_select_dialog_material = 0x7f0d002a;

  public static final int abc_tooltip = 0x7f0d002b;

  /**
   * Entry 0x002c is 44 in decimal, the first value after the abc_ run.
   */
  public static final int abstract_simple_list = 0x7f0d002c;

  public static final int activity_endisable_service = 0x7f0d002d;

  /**
   * This field holds 0x7f0d002e and the next holds 0x7f0d0030. No field in this class holds
   * 0x7f0d002f, so code must never compute one layout ID by adding an offset to a neighbour's ID.
   * Always read the named field.
   */
  public static final int activity_fragment_attach = 0x7f0d002e;

  public static final int activity_mnimage_browser = 0x7f0d0030;

  /**
   * This name and applog_activity_simulate below share a suffix but have separate entries, 0x0032
   * and 0x0033. Nothing in the value links two layouts whose names look alike.
   */
  public static final int activity_simulate = 0x7f0d0032;

  public static final int applog_activity_simulate = 0x7f0d0033;

  /**
   * The values are listed in ascending numeric order. That order makes it quick to find a field
   * when only a hex ID from a log or an exception is known: search for the low four hex digits.
   */
  public static final int banner = 0x7f0d0034;

  public static final int before_or_after_calendar_layout = 0x7f0d0035;

  public static final int capture = 0x7f0d0036;

  public static final int component_drawer_title = 0x7f0d0037;

  public static final int component_nav_bottom = 0x7f0d0038;

  public static final int component_nav_bottom_height_test = 0x7f0d0039;

  public static final int component_nav_content = 0x7f0d003a;

  public static final int component_nav_top = 0x7f0d003b;

  public static final int component_novel_audio_guide = 0x7f0d003c;

  public static final int component_novel_bottom_dialog = 0x7f0d003d;

  public static final int component_novel_cover_num = 0x7f0d003e;

  public static final int component_novel_new_user_guide = 0x7f0d003f;

  public static final int component_novel_new_user_guide_vec = 0x7f0d0040;

  public static final int component_novel_shelf_layout = 0x7f0d0041;

  public static final int container = 0x7f0d0042;

  /**
   * Since the constants are final ints known at build time, they can be used as case labels in a
   * switch over a layout ID, such as 0x0043 here and 0x0044 for custom_nodata. Each label must
   * name a field, not repeat the literal, so that a changed value flows through.
   */
  public static final int custom_dialog = 0x7f0d0043;

  public static final int custom_nodata = 0x7f0d0044;

  /**
   * Entry 0x0046 stands alone: no field holds 0x0045 or 0x0047, so the next field jumps to 0x0048.
   */
  public static final int date_picker = 0x7f0d0046;

  public static final int design_bottom_navigation_item = 0x7f0d0048;

  public static final int design_bottom_sheet_dialog = 0x7f0d0049;

  public static final int design_layout_snackbar = 0x7f0d004a;

  public static final int design_layout_snackbar_include = 0x7f0d004b;

  public static final int design_layout_tab_icon = 0x7f0d004c;

  public static final int design_layout_tab_text = 0x7f0d004d;

  public static final int design_menu_item_action_area = 0x7f0d004e;

  public static final int design_navigation_item = 0x7f0d004f;

  public static final int design_navigation_item_header = 0x7f0d0050;

  public static final int design_navigation_item_separator = 0x7f0d0051;

  public static final int design_navigation_item_subheader = 0x7f0d0052;

  public static final int design_navigation_menu = 0x7f0d0053;

  public static final int design_navigation_menu_item = 0x7f0d0054;

  public static final int design_text_input_end_icon = 0x7f0d0055;

  public static final int design_text_input_start_icon = 0x7f0d0056;

  /**
   * The dialog_ names run from 0x0057 to 0x0072. No field holds 0x005b or 0x0069, so this group
   * too has gaps in its numbering.
   */
  public static final int dialog_alipay_settings = 0x7f0d0057;

  public static final int dialog_comment = 0x7f0d0058;

  public static final int dialog_exit_packet = 0x7f0d0059;

  /**
   * A name with a trailing 2, like this one next to dialog_exit_packet at 0x0059, is a separate
   * layout with its own entry, 0x005a. Choosing between the pair means choosing which layout
   * resource gets inflated.
   */
  public static final int dialog_exit_packet2 = 0x7f0d005a;

  public static final int dialog_iv_tips = 0x7f0d005c;

  public static final int dialog_lucky_wheel_reward = 0x7f0d005d;

  public static final int dialog_lucky_wheel_reward_watch_video = 0x7f0d005e;

  public static final int dialog_picture_download = 0x7f0d005f;

  public static final int dialog_privacy_agreement = 0x7f0d0060;

  public static final int dialog_qr_new = 0x7f0d0061;

  public static final int dialog_scratch_ticket_gold_coin_reward = 0x7f0d0062;

  public static final int dialog_scratch_ticket_reward = 0x7f0d0063;

  public static final int dialog_scratch_ticket_rule = 0x7f0d0064;

  public static final int dialog_scratch_ticket_withdraw_ticket_reward = 0x7f0d0065;

  public static final int dialog_share = 0x7f0d0066;

  public static final int dialog_share2 = 0x7f0d0067;

  /**
   * dialog_share, dialog_share2 and dialog_share_new take 0x0066, 0x0067 and 0x0068. These are
   * three distinct layouts whose IDs cannot be swapped for one another.
   */
  public static final int dialog_share_new = 0x7f0d0068;

  public static final int dialog_timer_reward_gold_coin = 0x7f0d006a;

  public static final int dialog_update = 0x7f0d006b;

  public static final int dialog_verify_code = 0x7f0d006c;

  public static final int dialog_video_loading = 0x7f0d006d;

  public static final int dialog_watch_video_sign_in = 0x7f0d006e;

  public static final int dialog_wechat_settings = 0x7f0d006f;

  public static final int dialog_welcome_packet = 0x7f0d0070;

  public static final int dialog_welcome_packet2 = 0x7f0d0071;

  public static final int dialog_welcome_packet_to_login = 0x7f0d0072;

  /**
   * The eight dkplayer_ constants hold 0x0073 through 0x007a. That is eight values for eight
   * names, so this group has no gap.
   */
  public static final int dkplayer_layout_complete_view = 0x7f0d0073;

  public static final int dkplayer_layout_error_view = 0x7f0d0074;

  public static final int dkplayer_layout_gesture_control_view = 0x7f0d0075;

  public static final int dkplayer_layout_live_control_view = 0x7f0d0076;

  public static final int dkplayer_layout_prepare_view = 0x7f0d0077;

  public static final int dkplayer_layout_standard_controller = 0x7f0d0078;

  public static final int dkplayer_layout_title_view = 0x7f0d0079;

  public static final int dkplayer_layout_vod_control_view = 0x7f0d007a;

  public static final int dlg_dislike_custom = 0x7f0d007b;

  public static final int download_confirm_dialog = 0x7f0d007c;

  public static final int float_window_game_qq_group = 0x7f0d007d;

  /**
   * The fragment_ names span 0x007e to 0x00ab with many gaps between them, such as the jump from
   * 0x0085 to 0x0089. Again, only the named fields are valid IDs here.
   */
  public static final int fragment_abstract_list = 0x7f0d007e;

  public static final int fragment_activity = 0x7f0d007f;

  public static final int fragment_classify = 0x7f0d0082;

  public static final int fragment_common_container = 0x7f0d0083;

  public static final int fragment_common_container2 = 0x7f0d0084;

  public static final int fragment_dialog_custom = 0x7f0d0085;

  /**
   * fragment_login and fragment_login2 are adjacent entries, 0x0089 and 0x008a, each naming its
   * own layout.
   */
  public static final int fragment_login = 0x7f0d0089;

  public static final int fragment_login2 = 0x7f0d008a;

  public static final int fragment_lucky_wheel = 0x7f0d008c;

  public static final int fragment_my_game_record = 0x7f0d0091;

  public static final int fragment_scratch_ticket = 0x7f0d0099;

  public static final int fragment_scratch_ticket_detail = 0x7f0d009a;

  public static final int fragment_task_daily_watch_video_rule = 0x7f0d009f;

  public static final int fragment_tbs_full_sceen_webview = 0x7f0d00a0;

  public static final int fragment_tbs_webview = 0x7f0d00a1;

  public static final int fragment_wallpaper_combiner = 0x7f0d00a3;

  public static final int fragment_wallpaper_storage_pager = 0x7f0d00a4;

  public static final int fragment_withdraw = 0x7f0d00a7;

  public static final int fragment_withdraw2 = 0x7f0d00a8;

  public static final int fragment_withdraw_record = 0x7f0d00a9;

  public static final int fragment_withdraw_state = 0x7f0d00aa;

  public static final int fragment_withdraw_state2 = 0x7f0d00ab;

  public static final int gv_filter_image = 0x7f0d00ad;

  public static final int include_no_data = 0x7f0d00ae;

  public static final int include_share_dialog = 0x7f0d00af;

  /**
   * The item_ names span 0x00b2 to 0x00e5, with gaps such as the jump from 0x00c1 to 0x00c9.
   */
  public static final int item_bottom_bar = 0x7f0d00b2;

  public static final int item_content_refrehed = 0x7f0d00b6;

  public static final int item_ell_bottom = 0x7f0d00ba;

  public static final int item_expand_collapse = 0x7f0d00bb;

  public static final int item_express_ad = 0x7f0d00bc;

  public static final int item_loading = 0x7f0d00bd;

  public static final int item_loading_new = 0x7f0d00be;

  public static final int item_lucky_wheel_record = 0x7f0d00bf;

  public static final int item_material = 0x7f0d00c0;

  public static final int item_material_only_icon = 0x7f0d00c1;

  public static final int item_my_work_default_upload = 0x7f0d00c9;

  public static final int item_news_common_express_ad = 0x7f0d00cf;

  public static final int item_news_detail = 0x7f0d00d0;

  public static final int item_news_detail2 = 0x7f0d00d1;

  public static final int item_normal = 0x7f0d00d3;

  public static final int item_read_notify = 0x7f0d00d4;

  public static final int item_record_type_single_check = 0x7f0d00d5;

  public static final int item_scratch_grid_view = 0x7f0d00d6;

  public static final int item_scratch_ticket = 0x7f0d00d7;

  public static final int item_short_video = 0x7f0d00d8;

  public static final int item_video_dynamic_grid = 0x7f0d00da;

  public static final int item_video_static_grid = 0x7f0d00db;

  public static final int item_watch_video_grid = 0x7f0d00dc;

  /**
   * The plain and 2-suffixed withdraw item names sit in adjacent pairs from 0x00df to 0x00e4. In
   * each pair the 2 form is exactly one above the plain form here, for example 0x00e1 and 0x00e2
   * for the condition item. Code should still pick the field by name rather than add 1.
   */
  public static final int item_withdraw_choose_num_grid = 0x7f0d00df;

  public static final int item_withdraw_choose_num_grid2 = 0x7f0d00e0;

  public static final int item_withdraw_condition = 0x7f0d00e1;

  public static final int item_withdraw_condition2 = 0x7f0d00e2;

  public static final int item_withdraw_record = 0x7f0d00e3;

  public static final int item_withdraw_record2 = 0x7f0d00e4;

  public static final int item_withdrawals_record = 0x7f0d00e5;

  public static final int layout_habit_statistic_type = 0x7f0d00e6;

  /**
   * The csj names hold a base layout at 0x00e7 and simple_1 to simple_4 at 0x00e8 to 0x00eb, so
   * simple_n sits at 0x00e7 + n in this class. The gdt set below follows the same shape from base
   * 0x00ec, with simple_4 at 0x00f0. This arithmetic describes these values only; selecting a
   * variant in code should go through the named fields.
   */
  public static final int layout_native_view_csj = 0x7f0d00e7;

  public static final int layout_native_view_csj_simple_1 = 0x7f0d00e8;

  public static final int layout_native_view_csj_simple_2 = 0x7f0d00e9;

  public static final int layout_native_view_csj_simple_3 = 0x7f0d00ea;

  public static final int layout_native_view_csj_simple_4 = 0x7f0d00eb;

  public static final int layout_native_view_gdt = 0x7f0d00ec;

  public static final int layout_native_view_gdt_simple_1 = 0x7f0d00ed;

  public static final int layout_native_view_gdt_simple_2 = 0x7f0d00ee;

  public static final int layout_native_view_gdt_simple_3 = 0x7f0d00ef;

  public static final int layout_native_view_gdt_simple_4 = 0x7f0d00f0;

  public static final int layout_news_ad_1_big = 0x7f0d00f1;

  public static final int layout_news_ad_3 = 0x7f0d00f2;

  public static final int layout_news_detail_ad_3_item = 0x7f0d00f3;

  public static final int layout_splash_skip_view_simple1 = 0x7f0d00f4;

  public static final int layout_splash_skip_view_simple2 = 0x7f0d00f5;

  public static final int layout_splash_skip_view_simple3 = 0x7f0d00f6;

  /**
   * The six layout_tab names take 0x00f7 to 0x00fc in a row: the base, then bottom, left, right,
   * segment and top.
   */
  public static final int layout_tab = 0x7f0d00f7;

  public static final int layout_tab_bottom = 0x7f0d00f8;

  public static final int layout_tab_left = 0x7f0d00f9;

  public static final int layout_tab_right = 0x7f0d00fa;

  public static final int layout_tab_segment = 0x7f0d00fb;

  public static final int layout_tab_top = 0x7f0d00fc;

  public static final int layout_tiktok_controller = 0x7f0d00fd;

  public static final int list_item_setting_header = 0x7f0d00fe;

  public static final int list_item_setting_normal = 0x7f0d00ff;

  /**
   * 0x0100 is entry 256, the first index here that needs more than one byte. The low 16 bits allow
   * indexes up to 0xffff, which is 65535, far above the highest index in this class, 0x0247 = 583.
   */
  public static final int md_datetime_picker_date = 0x7f0d0100;

  public static final int md_datetime_picker_pager = 0x7f0d0101;

  public static final int md_datetime_picker_time = 0x7f0d0102;

  public static final int md_dialog_base = 0x7f0d0103;

  public static final int md_dialog_base_bottomsheet = 0x7f0d0104;

  public static final int md_dialog_base_no_buttons = 0x7f0d0105;

  public static final int md_dialog_stub_buttons = 0x7f0d0106;

  public static final int md_dialog_stub_input = 0x7f0d0107;

  public static final int md_dialog_stub_message = 0x7f0d0108;

  public static final int md_dialog_stub_recyclerview = 0x7f0d0109;

  public static final int md_dialog_stub_scrollview = 0x7f0d010a;

  public static final int md_dialog_stub_title = 0x7f0d010b;

  public static final int md_griditem = 0x7f0d010c;

  public static final int md_listitem = 0x7f0d010d;

  public static final int md_listitem_multichoice = 0x7f0d010e;

  public static final int md_listitem_singlechoice = 0x7f0d010f;

  /**
   * Each mdtp_ name that has a _v2 form sits directly before it, for example 0x0110 and 0x0111 for
   * the date picker dialog. The plain and _v2 IDs are different layouts, so switching forms means
   * switching fields.
   */
  public static final int mdtp_date_picker_dialog = 0x7f0d0110;

  public static final int mdtp_date_picker_dialog_v2 = 0x7f0d0111;

  public static final int mdtp_date_picker_header_view = 0x7f0d0112;

  public static final int mdtp_date_picker_header_view_v2 = 0x7f0d0113;

  public static final int mdtp_date_picker_selected_date = 0x7f0d0114;

  public static final int mdtp_date_picker_selected_date_v2 = 0x7f0d0115;

  public static final int mdtp_date_picker_view_animator = 0x7f0d0116;

  public static final int mdtp_date_picker_view_animator_v2 = 0x7f0d0117;

  public static final int mdtp_daypicker_group = 0x7f0d0118;

  public static final int mdtp_done_button = 0x7f0d0119;

  public static final int mdtp_time_header_label = 0x7f0d011a;

  public static final int mdtp_time_picker_dialog = 0x7f0d011b;

  public static final int mdtp_time_picker_dialog_v2 = 0x7f0d011c;

  public static final int mdtp_time_title_view = 0x7f0d011d;

  public static final int mdtp_time_title_view_v2 = 0x7f0d011e;

  public static final int mdtp_year_label_text_view = 0x7f0d011f;

  /**
   * This field holds 0x0120 and the next holds 0x0122. No field holds 0x0121.
   */
  public static final int mn_image_browser_item_show_image = 0x7f0d0120;

  public static final int month_grid_header = 0x7f0d0122;

  public static final int month_grid_item = 0x7f0d0123;

  /**
   * The mtrl_ names run from 0x0124 to 0x013f, 28 constants with no gap.
   */
  public static final int mtrl_alert_dialog = 0x7f0d0124;

  public static final int mtrl_alert_dialog_actions = 0x7f0d0125;

  public static final int mtrl_alert_dialog_title = 0x7f0d0126;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d0127;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0128;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0129;

  public static final int mtrl_calendar_day = 0x7f0d012a;

  public static final int mtrl_calendar_day_of_week = 0x7f0d012b;

  public static final int mtrl_calendar_days_of_week = 0x7f0d012c;

  public static final int mtrl_calendar_horizontal = 0x7f0d012d;

  public static final int mtrl_calendar_month = 0x7f0d012e;

  public static final int mtrl_calendar_month_labeled = 0x7f0d012f;

  public static final int mtrl_calendar_month_navigation = 0x7f0d0130;

  public static final int mtrl_calendar_months = 0x7f0d0131;

  public static final int mtrl_calendar_vertical = 0x7f0d0132;

  public static final int mtrl_calendar_year = 0x7f0d0133;

  /**
   * The two snackbar constants here, 0x0134 and 0x0135, are separate from the design_ snackbar
   * pair at 0x004a and 0x004b. Code must name the one it means.
   */
  public static final int mtrl_layout_snackbar = 0x7f0d0134;

  public static final int mtrl_layout_snackbar_include = 0x7f0d0135;

  public static final int mtrl_picker_actions = 0x7f0d0136;

  public static final int mtrl_picker_dialog = 0x7f0d0137;

  public static final int mtrl_picker_fullscreen = 0x7f0d0138;

  public static final int mtrl_picker_header_dialog = 0x7f0d0139;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d013a;

  public static final int mtrl_picker_header_selection_text = 0x7f0d013b;

  public static final int mtrl_picker_header_title_text = 0x7f0d013c;

  public static final int mtrl_picker_header_toggle = 0x7f0d013d;

  public static final int mtrl_picker_text_input_date = 0x7f0d013e;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d013f;

  public static final int native_reader_component_tips = 0x7f0d0140;

  /**
   * The notification_ names fill 0x0141 to 0x014f, 15 constants with no gap.
   */
  public static final int notification_action = 0x7f0d0141;

  public static final int notification_action_tombstone = 0x7f0d0142;

  public static final int notification_media_action = 0x7f0d0143;

  public static final int notification_media_cancel_action = 0x7f0d0144;

  public static final int notification_template_big_media = 0x7f0d0145;

  public static final int notification_template_big_media_custom = 0x7f0d0146;

  public static final int notification_template_big_media_narrow = 0x7f0d0147;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d0148;

  public static final int notification_template_custom_big = 0x7f0d0149;

  public static final int notification_template_icon_group = 0x7f0d014a;

  public static final int notification_template_lines_media = 0x7f0d014b;

  public static final int notification_template_media = 0x7f0d014c;

  public static final int notification_template_media_custom = 0x7f0d014d;

  public static final int notification_template_part_chronometer = 0x7f0d014e;

  public static final int notification_template_part_time = 0x7f0d014f;

  /**
   * The novel_ names take 0x0150 to 0x015a, and the page_novel_ names follow at 0x015b to 0x015f.
   */
  public static final int novel_banner_line_view = 0x7f0d0150;

  public static final int novel_bottom_banner_ad = 0x7f0d0151;

  public static final int novel_debug_item_view = 0x7f0d0152;

  public static final int novel_entrance_floatball = 0x7f0d0153;

  public static final int novel_flowcard_16_9 = 0x7f0d0154;

  public static final int novel_flowcard_3_2 = 0x7f0d0155;

  public static final int novel_flowcard_v2 = 0x7f0d0156;

  public static final int novel_header_encourage_view = 0x7f0d0157;

  public static final int novel_inspire_ad_line_view = 0x7f0d0158;

  public static final int novel_new_ad_layout = 0x7f0d0159;

  public static final int novel_reader_catalog_item = 0x7f0d015a;

  public static final int page_novel_cover = 0x7f0d015b;

  public static final int page_novel_fragment = 0x7f0d015c;

  public static final int page_novel_reader = 0x7f0d015d;

  public static final int page_novel_reader_over_guide = 0x7f0d015e;

  public static final int page_novel_webview = 0x7f0d015f;

  /**
   * The picture_ names span 0x0160 to 0x0177. The next field, popup_timer_notice, jumps to 0x017a,
   * so no field holds 0x0178 or 0x0179.
   */
  public static final int picture_activity_external_preview = 0x7f0d0160;

  public static final int picture_activity_video_play = 0x7f0d0161;

  public static final int picture_album_folder_item = 0x7f0d0162;

  public static final int picture_alert_dialog = 0x7f0d0163;

  public static final int picture_audio_dialog = 0x7f0d0164;

  public static final int picture_camera_view = 0x7f0d0165;

  public static final int picture_dialog_camera_selected = 0x7f0d0166;

  public static final int picture_empty = 0x7f0d0167;

  public static final int picture_image_grid_item = 0x7f0d0168;

  public static final int picture_image_preview = 0x7f0d0169;

  public static final int picture_item_camera = 0x7f0d016a;

  public static final int picture_play_audio = 0x7f0d016b;

  public static final int picture_preview = 0x7f0d016c;

  public static final int picture_preview_title_bar = 0x7f0d016d;

  public static final int picture_prompt_dialog = 0x7f0d016e;

  public static final int picture_selector = 0x7f0d016f;

  public static final int picture_title_bar = 0x7f0d0170;

  public static final int picture_wechat_preview_gallery = 0x7f0d0171;

  public static final int picture_wechat_style_preview = 0x7f0d0172;

  public static final int picture_wechat_style_preview_title_bar = 0x7f0d0173;

  public static final int picture_wechat_style_selector = 0x7f0d0174;

  public static final int picture_wechat_style_title_bar = 0x7f0d0175;

  public static final int picture_wind_base_dialog = 0x7f0d0176;

  public static final int picture_window_folder = 0x7f0d0177;

  public static final int popup_timer_notice = 0x7f0d017a;

  public static final int popup_withdraw_condition = 0x7f0d017b;

  /**
   * The three reader_lib_ names hold 0x017c to 0x017e, one after another.
   */
  public static final int reader_lib_default_convenient_reader = 0x7f0d017c;

  public static final int reader_lib_setting_auto_read = 0x7f0d017d;

  public static final int reader_lib_setting_auto_read_speed = 0x7f0d017e;

  public static final int recommend_book_header_line_view = 0x7f0d017f;

  public static final int records_calender_item_view = 0x7f0d0180;

  public static final int reward_default_activity_draw_video_full_screen = 0x7f0d0181;

  public static final int round_message_view = 0x7f0d0182;

  public static final int sdk_debug_page = 0x7f0d0183;

  public static final int select_dialog_item_material = 0x7f0d0184;

  public static final int select_dialog_multichoice_material = 0x7f0d0185;

  public static final int select_dialog_singlechoice_material = 0x7f0d0186;

  /**
   * Entry 0x0188 follows select_dialog_singlechoice_material at 0x0186, so no field holds 0x0187.
   */
  public static final int space = 0x7f0d0188;

  public static final int srl_classics_footer = 0x7f0d0189;

  public static final int srl_classics_header = 0x7f0d018a;

  public static final int sug_image = 0x7f0d018b;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d018d;

  /**
   * The test_ names fill 0x018e to 0x0196. They are ordinary layout IDs like the rest, with
   * nothing in their values to set them apart.
   */
  public static final int test_action_chip = 0x7f0d018e;

  public static final int test_chip_zero_corner_radius = 0x7f0d018f;

  public static final int test_design_checkbox = 0x7f0d0190;

  public static final int test_design_radiobutton = 0x7f0d0191;

  public static final int test_reflow_chipgroup = 0x7f0d0192;

  public static final int test_toolbar = 0x7f0d0193;

  public static final int test_toolbar_custom_background = 0x7f0d0194;

  public static final int test_toolbar_elevation = 0x7f0d0195;

  public static final int test_toolbar_surface = 0x7f0d0196;

  /**
   * The five text_view_ names take 0x0197 to 0x019b with no gap.
   */
  public static final int text_view_with_line_height_from_appearance = 0x7f0d0197;

  public static final int text_view_with_line_height_from_layout = 0x7f0d0198;

  public static final int text_view_with_line_height_from_style = 0x7f0d0199;

  public static final int text_view_with_theme_line_height = 0x7f0d019a;

  public static final int text_view_without_line_height = 0x7f0d019b;

  public static final int timer_layout = 0x7f0d019c;

  public static final int title_bar = 0x7f0d019d;

  public static final int toast_incentive_video = 0x7f0d019f;

  public static final int tomato_loading_layout = 0x7f0d01a0;

  public static final int tomato_web_error_layout = 0x7f0d01a1;

  /**
   * tt_appdownloader_notification_layout holds 0x01a2, and the five ttdownloader_ names follow at
   * 0x01a3 to 0x01a7.
   */
  public static final int tt_appdownloader_notification_layout = 0x7f0d01a2;

  public static final int ttdownloader_activity_app_detail_info = 0x7f0d01a3;

  public static final int ttdownloader_activity_app_privacy_policy = 0x7f0d01a4;

  public static final int ttdownloader_dialog_appinfo = 0x7f0d01a5;

  public static final int ttdownloader_dialog_select_operation = 0x7f0d01a6;

  public static final int ttdownloader_item_permission = 0x7f0d01a7;

  /**
   * The ttdp_ names form the largest group: 146 fields holding 0x01a8 through 0x0239. Since 0x0239
   * - 0x01a8 + 1 = 0x92 = 146, this block has no gap.
   */
  public static final int ttdp_act_author = 0x7f0d01a8;

  public static final int ttdp_act_author2 = 0x7f0d01a9;

  public static final int ttdp_act_browser = 0x7f0d01aa;

  public static final int ttdp_act_draw_play = 0x7f0d01ab;

  public static final int ttdp_act_fragment_container = 0x7f0d01ac;

  public static final int ttdp_act_news_detail = 0x7f0d01ad;

  public static final int ttdp_act_search = 0x7f0d01ae;

  public static final int ttdp_activity_privacy_setting = 0x7f0d01af;

  public static final int ttdp_activity_report = 0x7f0d01b0;

  public static final int ttdp_author_block_dialog_layout = 0x7f0d01b1;

  public static final int ttdp_author_mix_item_view = 0x7f0d01b2;

  public static final int ttdp_banner = 0x7f0d01b3;

  public static final int ttdp_banner_view = 0x7f0d01b4;

  public static final int ttdp_bubble_view = 0x7f0d01b5;

  public static final int ttdp_comment_input_view = 0x7f0d01b6;

  public static final int ttdp_comment_view = 0x7f0d01b7;

  public static final int ttdp_delete_commemt_confirm_layout = 0x7f0d01b8;

  /**
   * This name differs from the one above only by its trailing 2, and it holds the next entry,
   * 0x01b9 against 0x01b8. Each is its own layout.
   */
  public static final int ttdp_delete_commemt_confirm_layout2 = 0x7f0d01b9;

  public static final int ttdp_dialog_privacy = 0x7f0d01ba;

  public static final int ttdp_dislike_dialog_index_layout = 0x7f0d01bb;

  /**
   * An _xl_font name sits directly after its base name here, for example 0x01bb and 0x01bc.
   * Picking the larger-font variant therefore means reading a different field, not changing
   * anything in the base value.
   */
  public static final int ttdp_dislike_dialog_index_layout_xl_font = 0x7f0d01bc;

  public static final int ttdp_dislike_dialog_layout = 0x7f0d01bd;

  public static final int ttdp_dislike_label = 0x7f0d01be;

  public static final int ttdp_dlg_author_follow_layout = 0x7f0d01bf;

  public static final int ttdp_draw_follow_succ_layout = 0x7f0d01c0;

  public static final int ttdp_draw_mix_dialog_footer_item_view = 0x7f0d01c1;

  public static final int ttdp_draw_mix_dialog_item_view = 0x7f0d01c2;

  public static final int ttdp_draw_mix_dialog_layout = 0x7f0d01c3;

  public static final int ttdp_draw_share_layout = 0x7f0d01c4;

  public static final int ttdp_fav_invalid_layout = 0x7f0d01c5;

  public static final int ttdp_frag_author2 = 0x7f0d01c6;

  public static final int ttdp_frag_basic_recycler_view = 0x7f0d01c7;

  public static final int ttdp_frag_detail_text = 0x7f0d01c8;

  public static final int ttdp_frag_detail_video = 0x7f0d01c9;

  public static final int ttdp_frag_draw = 0x7f0d01ca;

  public static final int ttdp_frag_draw_box = 0x7f0d01cb;

  public static final int ttdp_frag_draw_comment = 0x7f0d01cc;

  public static final int ttdp_frag_draw_comment2 = 0x7f0d01cd;

  public static final int ttdp_frag_grid = 0x7f0d01ce;

  public static final int ttdp_frag_home_page = 0x7f0d01cf;

  public static final int ttdp_frag_live_card = 0x7f0d01d0;

  public static final int ttdp_frag_report = 0x7f0d01d1;

  public static final int ttdp_fragment_guide = 0x7f0d01d2;

  public static final int ttdp_guide_view_for_follow_step1 = 0x7f0d01d3;

  public static final int ttdp_guide_view_for_follow_step2 = 0x7f0d01d4;

  public static final int ttdp_guide_view_for_follow_step3 = 0x7f0d01d5;

  public static final int ttdp_icd_author2_header = 0x7f0d01d6;

  public static final int ttdp_icd_draw_item_ringtone_title = 0x7f0d01d7;

  public static final int ttdp_icd_draw_item_video_ad_big_card = 0x7f0d01d8;

  /**
   * The numbered video ad card names take separate entries, 0x01d8 for the base and 0x01d9 for the
   * 1 form. Likewise the small card set holds 0x01db, 0x01dc and 0x01dd.
   */
  public static final int ttdp_icd_draw_item_video_ad_big_card1 = 0x7f0d01d9;

  public static final int ttdp_icd_draw_item_video_ad_coupon = 0x7f0d01da;

  public static final int ttdp_icd_draw_item_video_ad_small_card = 0x7f0d01db;

  public static final int ttdp_icd_draw_item_video_ad_small_card1 = 0x7f0d01dc;

  public static final int ttdp_icd_draw_item_video_ad_small_card2 = 0x7f0d01dd;

  public static final int ttdp_item_author2_video = 0x7f0d01de;

  public static final int ttdp_item_author_block_view = 0x7f0d01df;

  public static final int ttdp_item_draw_video = 0x7f0d01e0;

  public static final int ttdp_item_draw_video_ad = 0x7f0d01e1;

  public static final int ttdp_item_draw_video_ad_native = 0x7f0d01e2;

  public static final int ttdp_item_draw_video_ad_over_layout = 0x7f0d01e3;

  public static final int ttdp_item_draw_video_live = 0x7f0d01e4;

  public static final int ttdp_item_empty_content = 0x7f0d01e5;

  public static final int ttdp_item_favaorite_video = 0x7f0d01e6;

  public static final int ttdp_item_focus = 0x7f0d01e7;

  public static final int ttdp_item_grid_ad = 0x7f0d01e8;

  public static final int ttdp_item_grid_ad_card = 0x7f0d01e9;

  public static final int ttdp_item_grid_video = 0x7f0d01ea;

  public static final int ttdp_item_grid_video_card = 0x7f0d01eb;

  public static final int ttdp_item_live_card = 0x7f0d01ec;

  public static final int ttdp_item_live_card_ad = 0x7f0d01ed;

  public static final int ttdp_item_live_follow_list = 0x7f0d01ee;

  public static final int ttdp_item_news_ad = 0x7f0d01ef;

  public static final int ttdp_item_news_ad_mix = 0x7f0d01f0;

  public static final int ttdp_item_news_big_image = 0x7f0d01f1;

  public static final int ttdp_item_news_big_image_xl_font = 0x7f0d01f2;

  public static final int ttdp_item_news_no_image = 0x7f0d01f3;

  public static final int ttdp_item_news_no_image_xl_font = 0x7f0d01f4;

  public static final int ttdp_item_news_related_ad = 0x7f0d01f5;

  public static final int ttdp_item_news_related_image = 0x7f0d01f6;

  public static final int ttdp_item_news_related_image_xl_font = 0x7f0d01f7;

  public static final int ttdp_item_news_related_video = 0x7f0d01f8;

  public static final int ttdp_item_news_related_video_xl_font = 0x7f0d01f9;

  public static final int ttdp_item_news_small_image = 0x7f0d01fa;

  public static final int ttdp_item_news_small_image_xl_font = 0x7f0d01fb;

  public static final int ttdp_item_news_small_video = 0x7f0d01fc;

  public static final int ttdp_item_news_small_video_xl_font = 0x7f0d01fd;

  public static final int ttdp_item_news_three_image = 0x7f0d01fe;

  public static final int ttdp_item_news_three_image_xl_font = 0x7f0d01ff;

  public static final int ttdp_item_news_video = 0x7f0d0200;

  public static final int ttdp_item_news_video_xl_font = 0x7f0d0201;

  public static final int ttdp_item_report_list = 0x7f0d0202;

  public static final int ttdp_item_search_word = 0x7f0d0203;

  public static final int ttdp_item_share_dialog = 0x7f0d0204;

  public static final int ttdp_item_video_card_ad = 0x7f0d0205;

  public static final int ttdp_layer_bottom = 0x7f0d0206;

  public static final int ttdp_layer_bottom_progress = 0x7f0d0207;

  public static final int ttdp_layer_error = 0x7f0d0208;

  public static final int ttdp_layer_fullscreen_title = 0x7f0d0209;

  public static final int ttdp_layout_default_footer = 0x7f0d020a;

  public static final int ttdp_layout_dislike_label_dialog = 0x7f0d020b;

  public static final int ttdp_layout_dmt_loading = 0x7f0d020c;

  public static final int ttdp_layout_like_guide_view = 0x7f0d020d;

  public static final int ttdp_news_banner_item = 0x7f0d020e;

  public static final int ttdp_news_comment_icon_view = 0x7f0d020f;

  public static final int ttdp_news_detail_like_layout = 0x7f0d0210;

  public static final int ttdp_news_error_view = 0x7f0d0211;

  public static final int ttdp_news_frag_one_tab = 0x7f0d0212;

  public static final int ttdp_news_frag_tabs = 0x7f0d0213;

  public static final int ttdp_news_item_banner = 0x7f0d0214;

  public static final int ttdp_news_item_stick_view = 0x7f0d0215;

  public static final int ttdp_news_item_video_card = 0x7f0d0216;

  public static final int ttdp_news_loadmore_view = 0x7f0d0217;

  public static final int ttdp_news_refresh_view2 = 0x7f0d0218;

  public static final int ttdp_news_status_view = 0x7f0d0219;

  public static final int ttdp_push_view = 0x7f0d021a;

  public static final int ttdp_report_dialog_link_guide = 0x7f0d021b;

  public static final int ttdp_text_chain_item = 0x7f0d021c;

  public static final int ttdp_text_chain_view = 0x7f0d021d;

  public static final int ttdp_video_card_empty_item = 0x7f0d021e;

  public static final int ttdp_video_card_item = 0x7f0d021f;

  public static final int ttdp_video_card_item_footer = 0x7f0d0220;

  public static final int ttdp_video_card_item_header = 0x7f0d0221;

  public static final int ttdp_video_card_view = 0x7f0d0222;

  public static final int ttdp_video_card_view_xl_font = 0x7f0d0223;

  public static final int ttdp_video_single_card_news_view = 0x7f0d0224;

  public static final int ttdp_video_single_card_view = 0x7f0d0225;

  public static final int ttdp_view_author_follow = 0x7f0d0226;

  public static final int ttdp_view_author_hover = 0x7f0d0227;

  public static final int ttdp_view_dmt_load = 0x7f0d0228;

  public static final int ttdp_view_dmt_refresh = 0x7f0d0229;

  public static final int ttdp_view_draw_ad_comm_layout = 0x7f0d022a;

  public static final int ttdp_view_draw_follow_no_data = 0x7f0d022b;

  public static final int ttdp_view_draw_follow_tip1 = 0x7f0d022c;

  public static final int ttdp_view_draw_guide = 0x7f0d022d;

  public static final int ttdp_view_draw_line_bar = 0x7f0d022e;

  public static final int ttdp_view_draw_seek = 0x7f0d022f;

  public static final int ttdp_view_draw_title_bar = 0x7f0d0230;

  public static final int ttdp_view_draw_title_refresh = 0x7f0d0231;

  public static final int ttdp_view_error = 0x7f0d0232;

  public static final int ttdp_view_like_layout = 0x7f0d0233;

  public static final int ttdp_view_loadmore = 0x7f0d0234;

  public static final int ttdp_view_music_layout = 0x7f0d0235;

  public static final int ttdp_view_refresh = 0x7f0d0236;

  public static final int ttdp_view_refresh_empty = 0x7f0d0237;

  public static final int ttdp_view_toast = 0x7f0d0238;

  public static final int ttdp_view_toast_draw = 0x7f0d0239;

  /**
   * The ucrop_ names hold 0x023a to 0x0240, seven constants in a row.
   */
  public static final int ucrop_activity_photobox = 0x7f0d023a;

  public static final int ucrop_aspect_ratio = 0x7f0d023b;

  public static final int ucrop_controls = 0x7f0d023c;

  public static final int ucrop_layout_rotate_wheel = 0x7f0d023d;

  public static final int ucrop_layout_scale_wheel = 0x7f0d023e;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0d023f;

  public static final int ucrop_view = 0x7f0d0240;

  /**
   * The four view_ names fill 0x0241 to 0x0244.
   */
  public static final int view_grid_view_header = 0x7f0d0241;

  public static final int view_no_data = 0x7f0d0242;

  public static final int view_top_tool_bar = 0x7f0d0243;

  public static final int view_wheel_date_picker = 0x7f0d0244;

  public static final int vs_loading_gif = 0x7f0d0245;

  public static final int walk_to_earn_fragment = 0x7f0d0246;

  /**
   * 0x7f0d0247 is the highest value in the class. In decimal it is 2131558400 + 583 = 2131558983,
   * still below Integer.MAX_VALUE, 2147483647, so every ID here is a positive int. Range checks or
   * sorting on these values as signed ints therefore work without any unsigned handling.
   */
  public static final int year_list_row = 0x7f0d0247;

  /**
   * The private constructor is the class's only constructor, so no instance can be created from
   * outside. Callers read the static fields directly.
   */
  private R$layout() {}
}
