/*
 * Maps drawable names to fixed int resource ids as static final int constants, which other code
 * reads when it loads or assigns images, backgrounds and selectors through the Android resource
 * APIs. Each value has the layout 0xPPTTEEEE: a package byte (0x7f), a type byte (0x08) and a
 * 16-bit entry index. As a result, every field here shares the upper half 0x7f08 and differs only
 * in the low half. The entry index goes up by one from one field to the next, and the list follows
 * the ASCII order of the names, so a field's place in the list and its id track each other.
 * Nothing changes at run time and no call order is needed, because the values are compile-time
 * constants.
 */
package com.obvofen.zqx;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or created
 * with new from outside. Everything it offers is a static field read without an instance. The '$'
 * in the name is an ordinary Java identifier character here, so source code refers to this type as
 * R$drawable and to a member as, for example, R$drawable.btn_back.
 */
public final class R$drawable {
  /**
   * Worked decode: 0x7f080008 splits into package 0x7f, type 0x08 and entry 0x0008. In decimal
   * that is 2131230720 + 8 = 2131230728, which is how the id appears when the int is printed or
   * logged. The leading underscore is 0x5F in ASCII, below 'a' at 0x61, so this name sorts ahead
   * of every letter-initial name and holds the lowest entry in the list.
   */
  public static final int _xpopup_shadow = 0x7f080008;

  /**
   * Each field is a static final int set from a literal, so it is a compile-time constant that
   * javac copies into every class reading it. Changing a value here therefore reaches only callers
   * that are recompiled. It also means the fields can serve as case labels in a switch, where two
   * equal values would be rejected at compile time.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

  /**
   * These ids are plain ints with no distinct Java type. The compiler accepts any of them wherever
   * an int is taken, including parameters meant for a layout, string or colour id. Such a mix-up
   * cannot be caught while compiling and surfaces, if at all, only when the resource lookup runs.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08000a;

  /**
   * No value in this class is 0, and Android treats resource id 0 as "no resource"
   * (Resources.ID_NULL). A variable can therefore hold 0 to mean that no drawable is chosen
   * without colliding with any constant declared here.
   */
  public static final int abc_btn_borderless_material = 0x7f08000b;

  /**
   * Every value lies between 0x7f080008 and 0x7f0803d5, well below Integer.MAX_VALUE (0x7fffffff),
   * so the ids stay positive as signed ints and compare correctly with < and >. Sorting these ints
   * gives the same order as the field list, because the entry index only climbs down the file.
   */
  public static final int abc_btn_check_material = 0x7f08000c;

  /**
   * abc_btn_check_material_anim (entry 0x0d) follows abc_btn_check_material (0x0c) because a name
   * that is a prefix of a longer one sorts first. abc_btn_check_to_on_mtrl_000 then takes 0x0e,
   * since after the shared abc_btn_check_ part 'm' sorts before 't'.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000d;

  /**
   * The digits in the _000 and _015 suffixes are part of the name only. The ids are 0x7f08000e and
   * 0x7f08000f, entries 14 and 15, and they carry no numeric link to those suffixes.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;

  public static final int abc_btn_colored_material = 0x7f080010;

  public static final int abc_btn_default_mtrl_shape = 0x7f080011;

  public static final int abc_btn_radio_material = 0x7f080012;

  public static final int abc_btn_radio_material_anim = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;

  /**
   * Digit suffixes sort by character, not by numeric value. _00001 precedes _00012 because the
   * fourth digit compares '0' against '1', which gives entries 0x16 and 0x17. Compare the
   * ttdp_emoji names further down, where character order and numeric order disagree.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;

  public static final int abc_cab_background_internal_bg = 0x7f080018;

  public static final int abc_cab_background_top_material = 0x7f080019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;

  public static final int abc_control_background_material = 0x7f08001b;

  public static final int abc_dialog_material_background = 0x7f08001c;

  public static final int abc_edit_text_material = 0x7f08001d;

  public static final int abc_ic_ab_back_material = 0x7f08001e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;

  public static final int abc_ic_clear_material = 0x7f080020;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;

  public static final int abc_ic_go_search_api_material = 0x7f080022;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_menu_overflow_material = 0x7f080025;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;

  public static final int abc_ic_search_api_material = 0x7f080029;

  public static final int abc_ic_voice_search_api_material = 0x7f08002a;

  public static final int abc_item_background_holo_dark = 0x7f08002b;

  public static final int abc_item_background_holo_light = 0x7f08002c;

  public static final int abc_list_divider_material = 0x7f08002d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;

  public static final int abc_list_focused_holo = 0x7f08002f;

  public static final int abc_list_longpressed_holo = 0x7f080030;

  public static final int abc_list_pressed_holo_dark = 0x7f080031;

  public static final int abc_list_pressed_holo_light = 0x7f080032;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080036;

  public static final int abc_list_selector_holo_dark = 0x7f080037;

  public static final int abc_list_selector_holo_light = 0x7f080038;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003a;

  public static final int abc_ratingbar_indicator_material = 0x7f08003b;

  public static final int abc_ratingbar_material = 0x7f08003c;

  public static final int abc_ratingbar_small_material = 0x7f08003d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;

  public static final int abc_seekbar_thumb_material = 0x7f080043;

  public static final int abc_seekbar_tick_mark_material = 0x7f080044;

  public static final int abc_seekbar_track_material = 0x7f080045;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;

  public static final int abc_spinner_textfield_background_material = 0x7f080047;

  public static final int abc_star_black_48dp = 0x7f080048;

  public static final int abc_star_half_black_48dp = 0x7f080049;

  public static final int abc_switch_thumb_material = 0x7f08004a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_tab_indicator_material = 0x7f08004c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;

  public static final int abc_text_cursor_material = 0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080050;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080051;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080052;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080053;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080054;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080055;

  public static final int abc_textfield_search_material = 0x7f080056;

  public static final int abc_vector_test = 0x7f080057;

  /**
   * abc_vector_test, at entry 0x57 (87), is the last abc_ name. ascend_order_blue follows at 0x58
   * because 'b' sorts below 's' at the second letter. The four ascend_order colours fill 0x58 to
   * 0x5b in the order blue, green, white, yellow, so within one shared prefix the colour word
   * alone decides the order.
   */
  public static final int ascend_order_blue = 0x7f080058;

  public static final int ascend_order_green = 0x7f080059;

  public static final int ascend_order_white = 0x7f08005a;

  public static final int ascend_order_yellow = 0x7f08005b;

  public static final int audio_placeholder = 0x7f08005c;

  /**
   * auto_pay_switch_thumb (0x5d) comes before the five track colours because 'h' sorts below 'r'
   * after the shared auto_pay_switch_t. The tracks then fill 0x5e (black) to 0x62 (yellow), so
   * that colour set spans 0x62 − 0x5e = 4 entries with nothing in between.
   */
  public static final int auto_pay_switch_thumb = 0x7f08005d;

  public static final int auto_pay_switch_track_black = 0x7f08005e;

  public static final int auto_pay_switch_track_blue = 0x7f08005f;

  public static final int auto_pay_switch_track_green = 0x7f080060;

  public static final int auto_pay_switch_track_white = 0x7f080061;

  public static final int auto_pay_switch_track_yellow = 0x7f080062;

  /**
   * avd_hide_password takes 0x63 and avd_show_password takes 0x64 purely because 'h' sorts below
   * 's'. The numeric order of a toggle pair like this says nothing about which state is shown
   * first.
   */
  public static final int avd_hide_password = 0x7f080063;

  public static final int avd_show_password = 0x7f080064;

  public static final int bg_apply_withdraw_not_enable = 0x7f080065;

  public static final int bg_apply_withdraw_to_alipay = 0x7f080066;

  public static final int bg_apply_withdraw_to_wechat = 0x7f080067;

  /**
   * bg_audio_play_black through bg_audio_play_yellow occupy 0x68 to 0x6c with no gap. Other colour
   * sets in this list do not all share that layout, so each set has to be checked on its own
   * before its ids are related to one another.
   */
  public static final int bg_audio_play_black = 0x7f080068;

  public static final int bg_audio_play_blue = 0x7f080069;

  public static final int bg_audio_play_green = 0x7f08006a;

  public static final int bg_audio_play_white = 0x7f08006b;

  public static final int bg_audio_play_yellow = 0x7f08006c;

  public static final int bg_auto_read_speed_controller = 0x7f08006d;

  public static final int bg_balance_record_item = 0x7f08006e;

  public static final int bg_balance_record_tab = 0x7f08006f;

  public static final int bg_balance_record_tab_item = 0x7f080070;

  public static final int bg_bottom_dialog = 0x7f080071;

  public static final int bg_btn_walk_gold = 0x7f080072;

  public static final int bg_calculate = 0x7f080073;

  public static final int bg_common_usage_grid_view = 0x7f080074;

  public static final int bg_common_usage_grid_view_pup = 0x7f080075;

  public static final int bg_dialog_iv_tips = 0x7f080076;

  public static final int bg_invite_code_fast_funny = 0x7f080077;

  public static final int bg_invited_code = 0x7f080078;

  public static final int bg_marquee_msg = 0x7f080079;

  public static final int bg_marquee_msg_fast_funny = 0x7f08007a;

  public static final int bg_marquee_msg_pup = 0x7f08007b;

  public static final int bg_more_task_item2 = 0x7f08007c;

  public static final int bg_msg_time = 0x7f08007d;

  public static final int bg_msg_txt = 0x7f08007e;

  public static final int bg_news_channel_bottom_popup = 0x7f08007f;

  public static final int bg_page_turning_mode_black = 0x7f080080;

  public static final int bg_page_turning_mode_blue = 0x7f080081;

  public static final int bg_page_turning_mode_green = 0x7f080082;

  public static final int bg_page_turning_mode_white = 0x7f080083;

  public static final int bg_page_turning_mode_yellow = 0x7f080084;

  public static final int bg_panel_fast_funny = 0x7f080085;

  /**
   * bg_reader_audio_play (0x86) has no colour suffix and sorts as a prefix just ahead of its
   * coloured forms at 0x87 to 0x8b. In this set the uncoloured id is one below the black one, and
   * yellow is five above it.
   */
  public static final int bg_reader_audio_play = 0x7f080086;

  public static final int bg_reader_audio_play_black = 0x7f080087;

  public static final int bg_reader_audio_play_blue = 0x7f080088;

  public static final int bg_reader_audio_play_green = 0x7f080089;

  public static final int bg_reader_audio_play_white = 0x7f08008a;

  public static final int bg_reader_audio_play_yellow = 0x7f08008b;

  public static final int bg_reader_cover_tag_black = 0x7f08008c;

  public static final int bg_reader_cover_tag_blue = 0x7f08008d;

  public static final int bg_reader_cover_tag_green = 0x7f08008e;

  public static final int bg_reader_cover_tag_white = 0x7f08008f;

  public static final int bg_reader_cover_tag_yellow = 0x7f080090;

  public static final int bg_reader_cover_tip_black = 0x7f080091;

  public static final int bg_reader_cover_tip_blue = 0x7f080092;

  public static final int bg_reader_cover_tip_green = 0x7f080093;

  public static final int bg_reader_cover_tip_white = 0x7f080094;

  public static final int bg_reader_cover_tip_yellow = 0x7f080095;

  public static final int bg_red_rectangle = 0x7f080096;

  public static final int bg_second_to_account = 0x7f080097;

  public static final int bg_setting_auto_read = 0x7f080098;

  public static final int bg_setting_auto_read_speed = 0x7f080099;

  public static final int bg_shelf_add_button = 0x7f08009a;

  public static final int bg_submit = 0x7f08009b;

  public static final int bg_task_center_bottom_popup = 0x7f08009c;

  public static final int bg_task_center_fast_funny = 0x7f08009d;

  public static final int bg_task_earn_item = 0x7f08009e;

  /**
   * bg_theme_black is 0x7f08009f (2131230879); adding 1, 2, 3 and 4 gives blue, green, white and
   * yellow. That spacing holds only while no other name sorts between them. For example, a name
   * bg_theme_gold would fall between blue and green, since "go" sorts below "gr", and would move
   * green, white and yellow up by one.
   */
  public static final int bg_theme_black = 0x7f08009f;

  public static final int bg_theme_blue = 0x7f0800a0;

  public static final int bg_theme_green = 0x7f0800a1;

  public static final int bg_theme_white = 0x7f0800a2;

  public static final int bg_theme_yellow = 0x7f0800a3;

  /**
   * bg_title_tips (0xa4) is followed only by a green variant (0xa5), not a full colour set.
   * bg_titlebar comes next at 0xa6 because '_' (0x5F) sorts below 'b' (0x62) after the shared
   * bg_title.
   */
  public static final int bg_title_tips = 0x7f0800a4;

  public static final int bg_title_tips_green = 0x7f0800a5;

  public static final int bg_titlebar = 0x7f0800a6;

  public static final int bg_update = 0x7f0800a7;

  public static final int bg_update_confirm = 0x7f0800a8;

  public static final int bg_update_full_confirm = 0x7f0800a9;

  public static final int bg_update_skip = 0x7f0800aa;

  public static final int bg_user_panel = 0x7f0800ab;

  public static final int bg_watch_video_sign_in_item = 0x7f0800ac;

  public static final int bg_withdraw_card = 0x7f0800ad;

  public static final int bg_withdraw_checked_item2 = 0x7f0800ae;

  public static final int bg_withdraw_condition = 0x7f0800af;

  public static final int bg_withdraw_condition_click_btn = 0x7f0800b0;

  public static final int bg_withdraw_state_ok = 0x7f0800b1;

  public static final int bg_withdraw_uncheck_item2 = 0x7f0800b2;

  /**
   * black_background (0xb3) follows bg_withdraw_uncheck_item2 (0xb2) because 'g' sorts below 'l'
   * at the second letter, even though both names start with 'b'.
   */
  public static final int black_background = 0x7f0800b3;

  public static final int black_dot = 0x7f0800b4;

  /**
   * btn_back (0xb5), btn_back_normal (0xb6) and btn_back_pressed (0xb7) form a plain-name, normal,
   * pressed trio. The plain name sorts first as a prefix, and 'n' sorts below 'p', which fixes the
   * order of the other two.
   */
  public static final int btn_back = 0x7f0800b5;

  public static final int btn_back_normal = 0x7f0800b6;

  public static final int btn_back_pressed = 0x7f0800b7;

  public static final int btn_captcha_seek_bar = 0x7f0800b8;

  /**
   * The four checkbox names run 0xb9 to 0xbc as follows: checked_mtrl, then checked_to_unchecked,
   * then unchecked_mtrl, then unchecked_to_checked. After "checked_", 'm' sorts below 't', and
   * every "unchecked" name sorts after all "checked" ones because 'c' sorts below 'u'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800b9;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ba;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800bb;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800bc;

  public static final int btn_common = 0x7f0800bd;

  public static final int btn_copy_pup = 0x7f0800be;

  public static final int btn_radio_off_mtrl = 0x7f0800bf;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c0;

  public static final int btn_radio_on_mtrl = 0x7f0800c1;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c2;

  public static final int btn_submit = 0x7f0800c3;

  public static final int btn_thumb = 0x7f0800c4;

  public static final int card_style = 0x7f0800c5;

  public static final int close_icon = 0x7f0800c6;

  public static final int coin_top_iocn = 0x7f0800c7;

  public static final int collection_nodata = 0x7f0800c8;

  public static final int common_square_selector = 0x7f0800c9;

  public static final int container_backgroud = 0x7f0800ca;

  public static final int delete_selector = 0x7f0800cb;

  public static final int design_bottom_navigation_item_background = 0x7f0800cc;

  public static final int design_fab_background = 0x7f0800cd;

  public static final int design_ic_visibility = 0x7f0800ce;

  public static final int design_ic_visibility_off = 0x7f0800cf;

  public static final int design_password_eye = 0x7f0800d0;

  public static final int design_snackbar_background = 0x7f0800d1;

  public static final int dialog_editext = 0x7f0800d2;

  public static final int dialog_fragment_center_radious = 0x7f0800d3;

  public static final int dialog_share_pic2 = 0x7f0800d4;

  public static final int divider = 0x7f0800d5;

  public static final int dkplayer_battery_level = 0x7f0800d6;

  public static final int dkplayer_ic_action_arrow_back = 0x7f0800d7;

  public static final int dkplayer_ic_action_autorenew = 0x7f0800d8;

  public static final int dkplayer_ic_action_battery = 0x7f0800d9;

  /**
   * The ten-step battery names battery_10 to battery_90 hold 0xda to 0xe2. Here character order
   * matches numeric order only because every suffix has exactly two digits.
   * dkplayer_ic_action_battery alone, at 0xd9, sorts ahead of them as their common prefix.
   */
  public static final int dkplayer_ic_action_battery_10 = 0x7f0800da;

  public static final int dkplayer_ic_action_battery_20 = 0x7f0800db;

  public static final int dkplayer_ic_action_battery_30 = 0x7f0800dc;

  public static final int dkplayer_ic_action_battery_40 = 0x7f0800dd;

  public static final int dkplayer_ic_action_battery_50 = 0x7f0800de;

  public static final int dkplayer_ic_action_battery_60 = 0x7f0800df;

  public static final int dkplayer_ic_action_battery_70 = 0x7f0800e0;

  public static final int dkplayer_ic_action_battery_80 = 0x7f0800e1;

  public static final int dkplayer_ic_action_battery_90 = 0x7f0800e2;

  public static final int dkplayer_ic_action_brightness = 0x7f0800e3;

  public static final int dkplayer_ic_action_close = 0x7f0800e4;

  public static final int dkplayer_ic_action_fast_forward = 0x7f0800e5;

  public static final int dkplayer_ic_action_fast_rewind = 0x7f0800e6;

  public static final int dkplayer_ic_action_fullscreen = 0x7f0800e7;

  public static final int dkplayer_ic_action_fullscreen_exit = 0x7f0800e8;

  public static final int dkplayer_ic_action_lock_close = 0x7f0800e9;

  public static final int dkplayer_ic_action_lock_open = 0x7f0800ea;

  public static final int dkplayer_ic_action_pause = 0x7f0800eb;

  public static final int dkplayer_ic_action_play_arrow = 0x7f0800ec;

  public static final int dkplayer_ic_action_replay = 0x7f0800ed;

  public static final int dkplayer_ic_action_volume_off = 0x7f0800ee;

  public static final int dkplayer_ic_action_volume_up = 0x7f0800ef;

  public static final int dkplayer_layer_progress_bar = 0x7f0800f0;

  public static final int dkplayer_progress_loading = 0x7f0800f1;

  public static final int dkplayer_seekbar_thumb = 0x7f0800f2;

  public static final int dkplayer_seekbar_thumb_normal = 0x7f0800f3;

  public static final int dkplayer_seekbar_thumb_pressed = 0x7f0800f4;

  public static final int dkplayer_selector_full_screen_button = 0x7f0800f5;

  public static final int dkplayer_selector_lock_button = 0x7f0800f6;

  public static final int dkplayer_selector_play_button = 0x7f0800f7;

  public static final int dkplayer_shape_back_bg = 0x7f0800f8;

  public static final int dkplayer_shape_play_bg = 0x7f0800f9;

  public static final int dkplayer_shape_standard_controller_top_bg = 0x7f0800fa;

  public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f0800fb;

  public static final int dkplayer_shape_status_view_btn = 0x7f0800fc;

  public static final int download_confirm_background_confirm = 0x7f0800fd;

  public static final int download_confirm_background_landscape = 0x7f0800fe;

  public static final int download_confirm_background_portrait = 0x7f0800ff;

  /**
   * download_confirm_background_portrait is entry 0x00ff (255) and edit_text_line is entry 0x0100
   * (256). The entry field is 16 bits wide, so crossing a byte boundary carries into the id's
   * third byte, from 0x7f0800ff to 0x7f080100 (2131230976), without touching the type byte 0x08.
   */
  public static final int edit_text_line = 0x7f080100;

  public static final int exchange_money_selected = 0x7f080101;

  public static final int exchange_text_color_selected = 0x7f080102;

  public static final int font_size = 0x7f080103;

  public static final int fragmentation_help = 0x7f080104;

  public static final int fragmentation_ic_expandable = 0x7f080105;

  public static final int fragmentation_ic_right = 0x7f080106;

  public static final int fragmentation_ic_stack = 0x7f080107;

  /**
   * gdt_ic_back at 0x108 opens a run of gdt_ names that ends at gdt_ic_volume_on, 0x123. That
   * makes 0x123 − 0x108 + 1 = 28 consecutive entries, matching the 28 fields declared from here
   * down to it.
   */
  public static final int gdt_ic_back = 0x7f080108;

  public static final int gdt_ic_browse = 0x7f080109;

  public static final int gdt_ic_download = 0x7f08010a;

  public static final int gdt_ic_enter_fullscreen = 0x7f08010b;

  public static final int gdt_ic_exit_fullscreen = 0x7f08010c;

  public static final int gdt_ic_express_back_to_port = 0x7f08010d;

  public static final int gdt_ic_express_close = 0x7f08010e;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f08010f;

  public static final int gdt_ic_express_pause = 0x7f080110;

  public static final int gdt_ic_express_play = 0x7f080111;

  public static final int gdt_ic_express_volume_off = 0x7f080112;

  public static final int gdt_ic_express_volume_on = 0x7f080113;

  public static final int gdt_ic_gesture_arrow_down = 0x7f080114;

  public static final int gdt_ic_gesture_arrow_right = 0x7f080115;

  public static final int gdt_ic_gesture_hand = 0x7f080116;

  public static final int gdt_ic_native_back = 0x7f080117;

  public static final int gdt_ic_native_download = 0x7f080118;

  public static final int gdt_ic_native_volume_off = 0x7f080119;

  public static final int gdt_ic_native_volume_on = 0x7f08011a;

  public static final int gdt_ic_pause = 0x7f08011b;

  public static final int gdt_ic_play = 0x7f08011c;

  public static final int gdt_ic_progress_thumb_normal = 0x7f08011d;

  public static final int gdt_ic_replay = 0x7f08011e;

  public static final int gdt_ic_seekbar_background = 0x7f08011f;

  public static final int gdt_ic_seekbar_progress = 0x7f080120;

  public static final int gdt_ic_video_detail_close = 0x7f080121;

  public static final int gdt_ic_volume_off = 0x7f080122;

  public static final int gdt_ic_volume_on = 0x7f080123;

  public static final int gray_radius = 0x7f080124;

  public static final int hot_qq2 = 0x7f080125;

  public static final int hot_wx2 = 0x7f080126;

  /**
   * hwid_auth_button_background (0x127) comes after hot_qq2 and hot_wx2 (0x125, 0x126) because 'o'
   * sorts below 'w' at the second letter. The trailing 2 in those names is again only part of the
   * text.
   */
  public static final int hwid_auth_button_background = 0x7f080127;

  public static final int hwid_auth_button_normal = 0x7f080128;

  public static final int hwid_auth_button_round_black = 0x7f080129;

  public static final int hwid_auth_button_round_normal = 0x7f08012a;

  public static final int hwid_auth_button_round_white = 0x7f08012b;

  public static final int hwid_auth_button_white = 0x7f08012c;

  /**
   * ic_add_image (0x12d) starts the ic_ names, which all come before the icon_ names starting at
   * icon_audio (0x13f). After the shared "ic", '_' (0x5F) sorts below 'o' (0x6F).
   */
  public static final int ic_add_image = 0x7f08012d;

  public static final int ic_back_arrow = 0x7f08012e;

  public static final int ic_chevron_left = 0x7f08012f;

  public static final int ic_chevron_right = 0x7f080130;

  public static final int ic_delete = 0x7f080131;

  public static final int ic_delete_menu = 0x7f080132;

  public static final int ic_download_confirm_close = 0x7f080133;

  public static final int ic_image_holder = 0x7f080134;

  public static final int ic_mtrl_checked_circle = 0x7f080135;

  public static final int ic_mtrl_chip_checked_black = 0x7f080136;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080137;

  public static final int ic_mtrl_chip_close_circle = 0x7f080138;

  public static final int ic_next_gray_24dp = 0x7f080139;

  public static final int ic_orange_arrow_down = 0x7f08013a;

  public static final int ic_orange_arrow_up = 0x7f08013b;

  public static final int ic_tube_end = 0x7f08013c;

  public static final int ic_tube_middle = 0x7f08013d;

  public static final int ic_tube_start = 0x7f08013e;

  public static final int icon_audio = 0x7f08013f;

  public static final int icon_audio_play = 0x7f080140;

  public static final int icon_audio_reader_play = 0x7f080141;

  public static final int icon_audio_toast_close = 0x7f080142;

  public static final int icon_back_black = 0x7f080143;

  public static final int icon_back_blue = 0x7f080144;

  public static final int icon_back_green = 0x7f080145;

  /**
   * icon_back_to_top (0x146) sorts between icon_back_green (0x145) and icon_back_white (0x147),
   * since 't' falls between 'g' and 'w'. So the icon_back colour set is not contiguous: yellow
   * (0x148) minus black (0x143) is 5, not the 4 seen in sets such as bg_theme_.
   */
  public static final int icon_back_to_top = 0x7f080146;

  public static final int icon_back_white = 0x7f080147;

  public static final int icon_back_yellow = 0x7f080148;

  public static final int icon_battery_empty_black = 0x7f080149;

  public static final int icon_battery_empty_blue = 0x7f08014a;

  public static final int icon_battery_empty_green = 0x7f08014b;

  public static final int icon_battery_empty_white = 0x7f08014c;

  public static final int icon_battery_empty_yellow = 0x7f08014d;

  public static final int icon_cata_bar_black = 0x7f08014e;

  public static final int icon_cata_bar_blue = 0x7f08014f;

  public static final int icon_cata_bar_green = 0x7f080150;

  public static final int icon_cata_bar_white = 0x7f080151;

  public static final int icon_cata_bar_yellow = 0x7f080152;

  public static final int icon_category_jump_white = 0x7f080153;

  public static final int icon_channel_menu = 0x7f080154;

  public static final int icon_cover_tip_left = 0x7f080155;

  public static final int icon_cover_tip_up = 0x7f080156;

  public static final int icon_download = 0x7f080157;

  public static final int icon_error_tip = 0x7f080158;

  public static final int icon_full_star_white = 0x7f080159;

  public static final int icon_half_star_white = 0x7f08015a;

  public static final int icon_help = 0x7f08015b;

  public static final int icon_img_error = 0x7f08015c;

  public static final int icon_index_list_lock = 0x7f08015d;

  public static final int icon_inform = 0x7f08015e;

  public static final int icon_loading_black = 0x7f08015f;

  public static final int icon_loading_white = 0x7f080160;

  public static final int icon_main_tab_cata_night = 0x7f080161;

  public static final int icon_main_tab_cata_white = 0x7f080162;

  /**
   * icon_main_tab_day (0x163) precedes icon_main_tab_day_white (0x164) by the prefix rule, just as
   * icon_main_tab_cata_night (0x161) precedes cata_white (0x162) because 'n' sorts below 'w'.
   */
  public static final int icon_main_tab_day = 0x7f080163;

  public static final int icon_main_tab_day_white = 0x7f080164;

  public static final int icon_main_tab_progress_black = 0x7f080165;

  public static final int icon_main_tab_progress_choosen = 0x7f080166;

  public static final int icon_main_tab_progress_choosen_black = 0x7f080167;

  public static final int icon_main_tab_progress_white = 0x7f080168;

  public static final int icon_main_tab_setting_black = 0x7f080169;

  public static final int icon_main_tab_setting_choosen = 0x7f08016a;

  public static final int icon_main_tab_setting_night = 0x7f08016b;

  public static final int icon_main_tab_setting_normal = 0x7f08016c;

  public static final int icon_main_tab_setting_white = 0x7f08016d;

  public static final int icon_more = 0x7f08016e;

  public static final int icon_more_black = 0x7f08016f;

  public static final int icon_more_dark = 0x7f080170;

  public static final int icon_more_dark_theme = 0x7f080171;

  public static final int icon_more_normal = 0x7f080172;

  public static final int icon_more_normal_theme = 0x7f080173;

  public static final int icon_my_favorite = 0x7f080174;

  public static final int icon_new_guide_left = 0x7f080175;

  public static final int icon_new_user_guide_middle = 0x7f080176;

  public static final int icon_new_user_guide_right = 0x7f080177;

  public static final int icon_new_user_guide_v_middle = 0x7f080178;

  public static final int icon_new_user_guide_v_top = 0x7f080179;

  public static final int icon_no_favorite = 0x7f08017a;

  public static final int icon_no_img = 0x7f08017b;

  public static final int icon_no_net_data = 0x7f08017c;

  public static final int icon_novel_reader_source_page = 0x7f08017d;

  public static final int icon_novel_shelf_add = 0x7f08017e;

  public static final int icon_novel_shelf_close = 0x7f08017f;

  /**
   * The icon_order colour set runs unbroken from black at 0x180 to yellow at 0x184. icon_plus
   * follows at 0x185 because 'p' sorts above 'o'.
   */
  public static final int icon_order_black = 0x7f080180;

  public static final int icon_order_blue = 0x7f080181;

  public static final int icon_order_green = 0x7f080182;

  public static final int icon_order_white = 0x7f080183;

  public static final int icon_order_yellow = 0x7f080184;

  public static final int icon_plus = 0x7f080185;

  public static final int icon_pull_down = 0x7f080186;

  public static final int icon_right = 0x7f080187;

  public static final int icon_seek_bar = 0x7f080188;

  public static final int icon_seek_bg = 0x7f080189;

  public static final int icon_set_call = 0x7f08018a;

  public static final int icon_set_wallpaper = 0x7f08018b;

  public static final int icon_statistic = 0x7f08018c;

  public static final int icon_tomato_back = 0x7f08018d;

  public static final int icon_tomato_loading = 0x7f08018e;

  public static final int icon_upload_background = 0x7f08018f;

  public static final int icon_video_play = 0x7f080190;

  public static final int launcher_bg = 0x7f080191;

  public static final int list_view_thumb_white = 0x7f080192;

  public static final int material_ic_calendar_black_24dp = 0x7f080193;

  public static final int material_ic_clear_black_24dp = 0x7f080194;

  public static final int material_ic_edit_black_24dp = 0x7f080195;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080196;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080197;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080198;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080199;

  public static final int material_item_background = 0x7f08019a;

  public static final int md_btn_selected = 0x7f08019b;

  public static final int md_btn_selected_dark = 0x7f08019c;

  public static final int md_btn_selector = 0x7f08019d;

  public static final int md_btn_selector_dark = 0x7f08019e;

  public static final int md_btn_shape = 0x7f08019f;

  public static final int md_item_selected = 0x7f0801a0;

  public static final int md_item_selected_dark = 0x7f0801a1;

  public static final int md_item_selector = 0x7f0801a2;

  public static final int md_item_selector_dark = 0x7f0801a3;

  public static final int md_item_shape = 0x7f0801a4;

  public static final int md_nav_back = 0x7f0801a5;

  public static final int md_transparent = 0x7f0801a6;

  public static final int mdtp_done_background_color = 0x7f0801a7;

  public static final int mdtp_done_background_color_dark = 0x7f0801a8;

  public static final int mdtp_ic_chevron_left_black_24dp = 0x7f0801a9;

  public static final int mdtp_ic_chevron_right_black_24dp = 0x7f0801aa;

  public static final int mdtp_material_button_background = 0x7f0801ab;

  public static final int mdtp_material_button_selected = 0x7f0801ac;

  public static final int mdtp_month_arrow_background = 0x7f0801ad;

  public static final int mn_browser_white_radius = 0x7f0801ae;

  public static final int mobcommon_authorize_bottom_left_round_btn = 0x7f0801af;

  public static final int mobcommon_authorize_bottom_right_round_btn = 0x7f0801b0;

  public static final int mobcommon_authorize_dialog_bg = 0x7f0801b1;

  public static final int mtrl_dialog_background = 0x7f0801b2;

  public static final int mtrl_dropdown_arrow = 0x7f0801b3;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801b4;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801b5;

  public static final int mtrl_ic_cancel = 0x7f0801b6;

  public static final int mtrl_ic_error = 0x7f0801b7;

  public static final int mtrl_popupmenu_background = 0x7f0801b8;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801b9;

  public static final int mtrl_tabs_default_indicator = 0x7f0801ba;

  public static final int native_reader_icon_tip_add_shelf = 0x7f0801bb;

  public static final int navigation_empty_icon = 0x7f0801bc;

  public static final int news_img_loading = 0x7f0801bd;

  public static final int no_banner = 0x7f0801be;

  public static final int notification_action_background = 0x7f0801bf;

  public static final int notification_bg = 0x7f0801c0;

  public static final int notification_bg_low = 0x7f0801c1;

  public static final int notification_bg_low_normal = 0x7f0801c2;

  public static final int notification_bg_low_pressed = 0x7f0801c3;

  public static final int notification_bg_normal = 0x7f0801c4;

  public static final int notification_bg_normal_pressed = 0x7f0801c5;

  public static final int notification_icon_background = 0x7f0801c6;

  public static final int notification_template_icon_bg = 0x7f0801c7;

  public static final int notification_template_icon_low_bg = 0x7f0801c8;

  public static final int notification_tile_bg = 0x7f0801c9;

  public static final int notify_panel_notification_icon_bg = 0x7f0801ca;

  public static final int novel_book_cover_place_holder = 0x7f0801cb;

  public static final int novel_channel_dialog_bg = 0x7f0801cc;

  public static final int novel_channel_dialog_cancel_bg = 0x7f0801cd;

  public static final int novel_channel_dialog_confirm_bg = 0x7f0801ce;

  public static final int novel_cover_hide = 0x7f0801cf;

  public static final int novel_encourage_ad_btn_bg = 0x7f0801d0;

  public static final int novel_encourage_icon = 0x7f0801d1;

  public static final int novel_floatball_close = 0x7f0801d2;

  public static final int novel_floatball_icon = 0x7f0801d3;

  public static final int novel_icon = 0x7f0801d4;

  public static final int novel_page_ad_arrow = 0x7f0801d5;

  public static final int novel_reader_tips_wording_bg = 0x7f0801d6;

  public static final int novel_watch_ad_btn_bg = 0x7f0801d7;

  public static final int on_loading = 0x7f0801d8;

  public static final int photo1 = 0x7f0801d9;

  /**
   * picture_album_bg (0x1da) opens the picture_ names, which run to picture_wechat_select_cb at
   * 0x223. That is 0x223 − 0x1da + 1 = 74 entries, matching the 74 picture_ fields declared down
   * to that line.
   */
  public static final int picture_album_bg = 0x7f0801da;

  public static final int picture_anim_progress = 0x7f0801db;

  public static final int picture_audio_placeholder = 0x7f0801dc;

  public static final int picture_btn_bottom_selector = 0x7f0801dd;

  public static final int picture_btn_left_bottom_selector = 0x7f0801de;

  public static final int picture_btn_left_false = 0x7f0801df;

  public static final int picture_btn_left_true = 0x7f0801e0;

  public static final int picture_btn_music_shape = 0x7f0801e1;

  public static final int picture_btn_right_bottom_selector = 0x7f0801e2;

  public static final int picture_btn_right_false = 0x7f0801e3;

  public static final int picture_btn_right_true = 0x7f0801e4;

  public static final int picture_check_green = 0x7f0801e5;

  public static final int picture_checkbox_selector = 0x7f0801e6;

  public static final int picture_dialog_custom_bg = 0x7f0801e7;

  public static final int picture_dialog_shadow = 0x7f0801e8;

  public static final int picture_gif_tag = 0x7f0801e9;

  public static final int picture_ic_camera = 0x7f0801ea;

  public static final int picture_ic_flash_auto = 0x7f0801eb;

  public static final int picture_ic_flash_off = 0x7f0801ec;

  public static final int picture_ic_flash_on = 0x7f0801ed;

  public static final int picture_icon_arrow_down = 0x7f0801ee;

  public static final int picture_icon_arrow_up = 0x7f0801ef;

  public static final int picture_icon_audio = 0x7f0801f0;

  public static final int picture_icon_audio_bg = 0x7f0801f1;

  public static final int picture_icon_back = 0x7f0801f2;

  public static final int picture_icon_black_delete = 0x7f0801f3;

  public static final int picture_icon_blue_org_normal = 0x7f0801f4;

  public static final int picture_icon_camera = 0x7f0801f5;

  public static final int picture_icon_check = 0x7f0801f6;

  public static final int picture_icon_checked = 0x7f0801f7;

  public static final int picture_icon_close = 0x7f0801f8;

  public static final int picture_icon_data_error = 0x7f0801f9;

  public static final int picture_icon_def = 0x7f0801fa;

  public static final int picture_icon_def_qq = 0x7f0801fb;

  public static final int picture_icon_delete = 0x7f0801fc;

  public static final int picture_icon_delete_photo = 0x7f0801fd;

  public static final int picture_icon_grey_org_normal = 0x7f0801fe;

  public static final int picture_icon_more = 0x7f0801ff;

  /**
   * picture_icon_more is entry 0x1ff (511) and picture_icon_no_data is 0x200 (512), which is the
   * second carry into the id's third byte. In decimal the new id is 2131230720 + 512 = 2131231232.
   */
  public static final int picture_icon_no_data = 0x7f080200;

  public static final int picture_icon_org_normal = 0x7f080201;

  public static final int picture_icon_org_selected = 0x7f080202;

  public static final int picture_icon_placeholder = 0x7f080203;

  public static final int picture_icon_progress = 0x7f080204;

  public static final int picture_icon_sel = 0x7f080205;

  public static final int picture_icon_sel_qq = 0x7f080206;

  public static final int picture_icon_shadow_bg = 0x7f080207;

  public static final int picture_icon_video = 0x7f080208;

  public static final int picture_icon_video_play = 0x7f080209;

  public static final int picture_icon_warning = 0x7f08020a;

  public static final int picture_icon_wechat_check = 0x7f08020b;

  public static final int picture_icon_wechat_down = 0x7f08020c;

  public static final int picture_icon_wechat_up = 0x7f08020d;

  public static final int picture_image_placeholder = 0x7f08020e;

  public static final int picture_item_select_bg = 0x7f08020f;

  public static final int picture_layer_progress = 0x7f080210;

  public static final int picture_num_oval = 0x7f080211;

  public static final int picture_orange_oval = 0x7f080212;

  public static final int picture_original_blue_checkbox = 0x7f080213;

  public static final int picture_original_checkbox = 0x7f080214;

  public static final int picture_original_wechat_checkbox = 0x7f080215;

  public static final int picture_original_wechat_normal = 0x7f080216;

  public static final int picture_original_wechat_selected = 0x7f080217;

  public static final int picture_preview_gallery_border_bg = 0x7f080218;

  public static final int picture_sb_thumb = 0x7f080219;

  public static final int picture_seek_bar_thumb_normal = 0x7f08021a;

  public static final int picture_seek_bar_thumb_pressed = 0x7f08021b;

  public static final int picture_send_button_bg = 0x7f08021c;

  public static final int picture_send_button_default_bg = 0x7f08021d;

  public static final int picture_view_normal = 0x7f08021e;

  public static final int picture_view_press = 0x7f08021f;

  public static final int picture_wechat_num_oval_normal = 0x7f080220;

  public static final int picture_wechat_num_oval_selected = 0x7f080221;

  public static final int picture_wechat_num_selector = 0x7f080222;

  public static final int picture_wechat_select_cb = 0x7f080223;

  /**
   * progressbar (0x224) sorts before pup_shape_invite_bg (0x225) because 'r' sorts below 'u' at
   * the second letter.
   */
  public static final int progressbar = 0x7f080224;

  public static final int pup_shape_invite_bg = 0x7f080225;

  /**
   * pyq (0x226) precedes pyq2 (0x227), and qqkz (0x229) precedes qqkz2 (0x22a), by the prefix
   * rule. qq at 0x228 sits between the two pairs, since "py" sorts below "qq" and qq is a prefix
   * of qqkz.
   */
  public static final int pyq = 0x7f080226;

  public static final int pyq2 = 0x7f080227;

  public static final int qq = 0x7f080228;

  public static final int qqkz = 0x7f080229;

  public static final int qqkz2 = 0x7f08022a;

  public static final int qrcode = 0x7f08022b;

  public static final int reader_dialog_seek_hint = 0x7f08022c;

  public static final int reader_lib_icon_auto_read = 0x7f08022d;

  public static final int reader_lib_icon_back = 0x7f08022e;

  public static final int refresh = 0x7f08022f;

  public static final int right = 0x7f080230;

  public static final int round = 0x7f080231;

  /**
   * The four scan_corner names fill 0x232 to 0x235 in the order bottom_left, bottom_right,
   * top_left, top_right. 'b' sorts below 't', and then 'l' sorts below 'r', so the ids do not
   * follow a clockwise or any other visual order.
   */
  public static final int scan_corner_bottom_left = 0x7f080232;

  public static final int scan_corner_bottom_right = 0x7f080233;

  public static final int scan_corner_top_left = 0x7f080234;

  public static final int scan_corner_top_right = 0x7f080235;

  public static final int scan_fail = 0x7f080236;

  /**
   * scan_flashlight, scan_history and scan_photo each form a plain, normal, pressed trio: 0x237 to
   * 0x239, 0x23a to 0x23c, and 0x23e to 0x240. scan_laser sits alone at 0x23d between the second
   * and third trio because 'l' sorts between 'h' and 'p'.
   */
  public static final int scan_flashlight = 0x7f080237;

  public static final int scan_flashlight_normal = 0x7f080238;

  public static final int scan_flashlight_pressed = 0x7f080239;

  public static final int scan_history = 0x7f08023a;

  public static final int scan_history_normal = 0x7f08023b;

  public static final int scan_history_pressed = 0x7f08023c;

  public static final int scan_laser = 0x7f08023d;

  public static final int scan_photo = 0x7f08023e;

  public static final int scan_photo_normal = 0x7f08023f;

  public static final int scan_photo_pressed = 0x7f080240;

  /**
   * seek_bar_auto_read_white (0x241) sorts ahead of every seek_bar_progress name because "auto"
   * sorts below "progress". It is the only auto_read seek bar in this list.
   */
  public static final int seek_bar_auto_read_white = 0x7f080241;

  public static final int seek_bar_progress_black = 0x7f080242;

  public static final int seek_bar_progress_blue = 0x7f080243;

  public static final int seek_bar_progress_green = 0x7f080244;

  public static final int seek_bar_progress_white = 0x7f080245;

  /**
   * seek_bar_progress_white_mini (0x246) sorts between white (0x245) and yellow (0x247) by the
   * prefix rule. The progress colour set therefore spans 0x247 − 0x242 = 5 entries from black to
   * yellow, not 4.
   */
  public static final int seek_bar_progress_white_mini = 0x7f080246;

  public static final int seek_bar_progress_yellow = 0x7f080247;

  /**
   * The thumb colour set is unbroken, from 0x248 (black) to 0x24c (yellow). Because of the extra
   * white_mini entry, the gap between a thumb and the progress of the same colour is 6 for black
   * (0x248 − 0x242) but 5 for yellow (0x24c − 0x247), so no single offset links the two sets.
   */
  public static final int seek_bar_thumb_black = 0x7f080248;

  public static final int seek_bar_thumb_blue = 0x7f080249;

  public static final int seek_bar_thumb_green = 0x7f08024a;

  public static final int seek_bar_thumb_white = 0x7f08024b;

  public static final int seek_bar_thumb_yellow = 0x7f08024c;

  public static final int seekbar_bg = 0x7f08024d;

  public static final int seekbar_style = 0x7f08024e;

  /**
   * shape_bg_item_daily_task_fast_funny (0x24f) opens the shape_ names, which end at
   * shape_withdraw_state_info (0x281). That is 0x281 − 0x24f + 1 = 51 consecutive entries.
   */
  public static final int shape_bg_item_daily_task_fast_funny = 0x7f08024f;

  public static final int shape_bg_item_daily_task_pup = 0x7f080250;

  public static final int shape_bg_lucky_wheel_gold_num = 0x7f080251;

  public static final int shape_bg_mine_system_usage_item = 0x7f080252;

  public static final int shape_bg_scratch_ticket_rule_content = 0x7f080253;

  public static final int shape_bg_scratch_ticket_text = 0x7f080254;

  public static final int shape_bg_task_watch_video_sign_in_rule = 0x7f080255;

  public static final int shape_bg_withdraw_condition = 0x7f080256;

  public static final int shape_bg_withdraw_condition_uncompleted = 0x7f080257;

  public static final int shape_bind_alipay_edit_text_bg = 0x7f080258;

  public static final int shape_border_withdraw_condition_completed = 0x7f080259;

  public static final int shape_border_withdraw_condition_uncompleted = 0x7f08025a;

  public static final int shape_btn = 0x7f08025b;

  public static final int shape_btn_load = 0x7f08025c;

  public static final int shape_btn_mine_fast_funny = 0x7f08025d;

  public static final int shape_btn_net = 0x7f08025e;

  public static final int shape_btn_scratch_ticket_again = 0x7f08025f;

  public static final int shape_btn_withdraw_fast_funny = 0x7f080260;

  public static final int shape_button_fillet = 0x7f080261;

  public static final int shape_cancel_collection = 0x7f080262;

  public static final int shape_dialog = 0x7f080263;

  public static final int shape_dialog_waiting = 0x7f080264;

  /**
   * The six shape_font names fill 0x265 to 0x26a as large1, large2, medium1, medium2, small1,
   * small2. The size words happen to sort alphabetically in that order, and within each size '1'
   * sorts below '2'.
   */
  public static final int shape_font_large1 = 0x7f080265;

  public static final int shape_font_large2 = 0x7f080266;

  public static final int shape_font_medium1 = 0x7f080267;

  public static final int shape_font_medium2 = 0x7f080268;

  public static final int shape_font_small1 = 0x7f080269;

  public static final int shape_font_small2 = 0x7f08026a;

  public static final int shape_gradient_trans_white = 0x7f08026b;

  public static final int shape_gray_line = 0x7f08026c;

  public static final int shape_mine_line_fast_funny = 0x7f08026d;

  public static final int shape_news_channel_item = 0x7f08026e;

  public static final int shape_news_channel_item2 = 0x7f08026f;

  public static final int shape_news_channel_item2_selected = 0x7f080270;

  /**
   * shape_news_channel_item_selected (0x271) is not next to shape_news_channel_item (0x26e). item2
   * and item2_selected (0x26f, 0x270) sort between them because '2' (0x32) sorts below '_' (0x5F).
   * The plain/selected pair is therefore three entries apart.
   */
  public static final int shape_news_channel_item_selected = 0x7f080271;

  public static final int shape_no_img_background = 0x7f080272;

  public static final int shape_pre_movie_time = 0x7f080273;

  public static final int shape_rect_other_classify = 0x7f080274;

  public static final int shape_refresh_bg = 0x7f080275;

  public static final int shape_scratch_ticket_btn = 0x7f080276;

  public static final int shape_scratch_ticket_des_bg = 0x7f080277;

  public static final int shape_share_dialog = 0x7f080278;

  public static final int shape_splash_skip_view_custom_bg = 0x7f080279;

  public static final int shape_task_center_btn_pup = 0x7f08027a;

  public static final int shape_timer_popup_btn = 0x7f08027b;

  public static final int shape_toast_back_pressed_bg = 0x7f08027c;

  public static final int shape_toast_incentive_video_bg = 0x7f08027d;

  public static final int shape_watch_video_item_pup = 0x7f08027e;

  public static final int shape_watch_video_panel = 0x7f08027f;

  public static final int shape_withdraw_record_item = 0x7f080280;

  public static final int shape_withdraw_state_info = 0x7f080281;

  /**
   * sliding_back_shadow (0x282) sits between the last shape_ name and the first ssdk_ name
   * because, at the second letter, 'h' < 'l' < 's'.
   */
  public static final int sliding_back_shadow = 0x7f080282;

  public static final int ssdk_auth_title_back = 0x7f080283;

  public static final int ssdk_back_arr = 0x7f080284;

  public static final int ssdk_checkboxed = 0x7f080285;

  public static final int ssdk_country_back_arrow = 0x7f080286;

  public static final int ssdk_country_cl_divider = 0x7f080287;

  public static final int ssdk_country_clear_search = 0x7f080288;

  public static final int ssdk_country_search_icon = 0x7f080289;

  public static final int ssdk_country_sharesdk_icon = 0x7f08028a;

  public static final int ssdk_exception_icon = 0x7f08028b;

  public static final int ssdk_identify_icon = 0x7f08028c;

  public static final int ssdk_input_bg_focus = 0x7f08028d;

  public static final int ssdk_left_back = 0x7f08028e;

  public static final int ssdk_load_dot_white = 0x7f08028f;

  public static final int ssdk_loading = 0x7f080290;

  public static final int ssdk_logo = 0x7f080291;

  public static final int ssdk_mobile_logo = 0x7f080292;

  /**
   * ssdk_oks_classic_accountkit (0x293) opens a run of ssdk_oks_classic_ names that ends with
   * ssdk_oks_classic_youtube at 0x2d7. That is 0x2d7 − 0x293 + 1 = 69 consecutive entries.
   */
  public static final int ssdk_oks_classic_accountkit = 0x7f080293;

  public static final int ssdk_oks_classic_alipay = 0x7f080294;

  public static final int ssdk_oks_classic_alipaymoments = 0x7f080295;

  public static final int ssdk_oks_classic_bluetooth = 0x7f080296;

  public static final int ssdk_oks_classic_check_checked = 0x7f080297;

  public static final int ssdk_oks_classic_check_default = 0x7f080298;

  public static final int ssdk_oks_classic_cmcc = 0x7f080299;

  public static final int ssdk_oks_classic_dingding = 0x7f08029a;

  public static final int ssdk_oks_classic_douban = 0x7f08029b;

  public static final int ssdk_oks_classic_douyin = 0x7f08029c;

  public static final int ssdk_oks_classic_dropbox = 0x7f08029d;

  public static final int ssdk_oks_classic_email = 0x7f08029e;

  public static final int ssdk_oks_classic_evernote = 0x7f08029f;

  public static final int ssdk_oks_classic_facebook = 0x7f0802a0;

  public static final int ssdk_oks_classic_facebookmessenger = 0x7f0802a1;

  public static final int ssdk_oks_classic_flickr = 0x7f0802a2;

  public static final int ssdk_oks_classic_foursquare = 0x7f0802a3;

  public static final int ssdk_oks_classic_googleplus = 0x7f0802a4;

  public static final int ssdk_oks_classic_honoraccount = 0x7f0802a5;

  public static final int ssdk_oks_classic_hwaccount = 0x7f0802a6;

  public static final int ssdk_oks_classic_instagram = 0x7f0802a7;

  public static final int ssdk_oks_classic_instapaper = 0x7f0802a8;

  public static final int ssdk_oks_classic_kaixin = 0x7f0802a9;

  public static final int ssdk_oks_classic_kakaostory = 0x7f0802aa;

  public static final int ssdk_oks_classic_kakaotalk = 0x7f0802ab;

  public static final int ssdk_oks_classic_kuaishou = 0x7f0802ac;

  public static final int ssdk_oks_classic_laiwang = 0x7f0802ad;

  public static final int ssdk_oks_classic_laiwangmoments = 0x7f0802ae;

  public static final int ssdk_oks_classic_lark = 0x7f0802af;

  public static final int ssdk_oks_classic_line = 0x7f0802b0;

  public static final int ssdk_oks_classic_linkedin = 0x7f0802b1;

  public static final int ssdk_oks_classic_littleredbook = 0x7f0802b2;

  public static final int ssdk_oks_classic_meipai = 0x7f0802b3;

  public static final int ssdk_oks_classic_mingdao = 0x7f0802b4;

  public static final int ssdk_oks_classic_oasis = 0x7f0802b5;

  public static final int ssdk_oks_classic_pinterest = 0x7f0802b6;

  public static final int ssdk_oks_classic_platform_cell_back = 0x7f0802b7;

  /**
   * ssdk_oks_classic_platfrom_cell_back_nor (0x2b8) sorts after
   * ssdk_oks_classic_platform_cell_back (0x2b7) because the sixth letter compares 'o' against 'r'.
   * The names are used exactly as spelled, and a lookup under the other spelling would not match
   * this field.
   */
  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0802b8;

  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0802b9;

  public static final int ssdk_oks_classic_pocket = 0x7f0802ba;

  public static final int ssdk_oks_classic_progressbar = 0x7f0802bb;

  public static final int ssdk_oks_classic_qq = 0x7f0802bc;

  public static final int ssdk_oks_classic_qzone = 0x7f0802bd;

  public static final int ssdk_oks_classic_reddit = 0x7f0802be;

  public static final int ssdk_oks_classic_renren = 0x7f0802bf;

  public static final int ssdk_oks_classic_shortmessage = 0x7f0802c0;

  public static final int ssdk_oks_classic_sinaweibo = 0x7f0802c1;

  public static final int ssdk_oks_classic_snapchat = 0x7f0802c2;

  public static final int ssdk_oks_classic_taptap = 0x7f0802c3;

  public static final int ssdk_oks_classic_telecom = 0x7f0802c4;

  public static final int ssdk_oks_classic_telegram = 0x7f0802c5;

  public static final int ssdk_oks_classic_tencentweibo = 0x7f0802c6;

  public static final int ssdk_oks_classic_threads = 0x7f0802c7;

  public static final int ssdk_oks_classic_tiktok = 0x7f0802c8;

  public static final int ssdk_oks_classic_tumblr = 0x7f0802c9;

  public static final int ssdk_oks_classic_twitter = 0x7f0802ca;

  public static final int ssdk_oks_classic_vkontakte = 0x7f0802cb;

  public static final int ssdk_oks_classic_watermelonvideo = 0x7f0802cc;

  public static final int ssdk_oks_classic_wechat = 0x7f0802cd;

  public static final int ssdk_oks_classic_wechatfavorite = 0x7f0802ce;

  public static final int ssdk_oks_classic_wechatmoments = 0x7f0802cf;

  public static final int ssdk_oks_classic_wework = 0x7f0802d0;

  public static final int ssdk_oks_classic_whatsapp = 0x7f0802d1;

  public static final int ssdk_oks_classic_xmaccount = 0x7f0802d2;

  public static final int ssdk_oks_classic_yinxiang = 0x7f0802d3;

  public static final int ssdk_oks_classic_yixin = 0x7f0802d4;

  public static final int ssdk_oks_classic_yixinmoments = 0x7f0802d5;

  public static final int ssdk_oks_classic_youdao = 0x7f0802d6;

  public static final int ssdk_oks_classic_youtube = 0x7f0802d7;

  public static final int ssdk_oks_ptr_ptr = 0x7f0802d8;

  public static final int ssdk_title_div = 0x7f0802d9;

  public static final int ssdk_weibo_common_shadow_top = 0x7f0802da;

  public static final int ssdk_weibo_empty_failed = 0x7f0802db;

  /**
   * tab_background (0x2dc) follows ssdk_weibo_empty_failed (0x2db) because 's' sorts below 't'. It
   * begins the t-initial names, which run to ttdp_write_icon.
   */
  public static final int tab_background = 0x7f0802dc;

  public static final int tbs_web_view_progress = 0x7f0802dd;

  public static final int test_custom_background = 0x7f0802de;

  public static final int thumb_unfocus = 0x7f0802df;

  public static final int toast_audio_left = 0x7f0802e0;

  public static final int toast_audio_right = 0x7f0802e1;

  public static final int toast_component_bottom = 0x7f0802e2;

  public static final int tooltip_frame_dark = 0x7f0802e3;

  public static final int tooltip_frame_light = 0x7f0802e4;

  public static final int top_tool_bar_btn_background_selector = 0x7f0802e5;

  public static final int top_tool_bar_btn_background_selector_transparency = 0x7f0802e6;

  public static final int top_tool_bar_btn_background_selector_white = 0x7f0802e7;

  /**
   * tt_appdownloader_action_bg (0x2e8) comes after top_tool_bar_btn_background_selector_white
   * (0x2e7), since 'o' < 't' at the second letter. It comes before ttdownloader_bg_appinfo_btn
   * (0x2ef) because '_' (0x5F) sorts below 'd' (0x64) at the third letter.
   */
  public static final int tt_appdownloader_action_bg = 0x7f0802e8;

  public static final int tt_appdownloader_action_new_bg = 0x7f0802e9;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0802ea;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0802eb;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0802ec;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0802ed;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0802ee;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f0802ef;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0802f0;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f0802f1;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0802f2;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0802f3;

  public static final int ttdownloader_bg_transparent = 0x7f0802f4;

  public static final int ttdownloader_bg_white_corner = 0x7f0802f5;

  public static final int ttdownloader_dash_line = 0x7f0802f6;

  public static final int ttdownloader_icon_back_arrow = 0x7f0802f7;

  public static final int ttdownloader_icon_download = 0x7f0802f8;

  public static final int ttdownloader_icon_yes = 0x7f0802f9;

  /**
   * ttdp_ad_close (0x2fa) follows ttdownloader_icon_yes (0x2f9) because 'o' sorts below 'p' at the
   * fourth letter. It starts the ttdp_ run, which reaches ttdp_write_icon at 0x3ba: 0x3ba − 0x2fa
   * + 1 = 193 entries, the largest single-prefix run here.
   */
  public static final int ttdp_ad_close = 0x7f0802fa;

  public static final int ttdp_ad_logo = 0x7f0802fb;

  public static final int ttdp_ad_play = 0x7f0802fc;

  public static final int ttdp_author_draw_mix_enter_icon = 0x7f0802fd;

  public static final int ttdp_author_header_bg = 0x7f0802fe;

  public static final int ttdp_author_like = 0x7f0802ff;

  /**
   * ttdp_author_like is entry 0x2ff and ttdp_avatar_live_pendant is 0x300, which is the third
   * carry into the id's third byte. In decimal the new id is 2131230720 + 768 = 2131231488.
   */
  public static final int ttdp_avatar_live_pendant = 0x7f080300;

  public static final int ttdp_back = 0x7f080301;

  /**
   * ttdp_back1 (0x302) sits between ttdp_back (0x301) and ttdp_back_author (0x303) because '1'
   * (0x31) sorts below '_' (0x5F). The same rule puts ttdp_close1 right after ttdp_close and
   * ttdp_search2 right after ttdp_search.
   */
  public static final int ttdp_back1 = 0x7f080302;

  public static final int ttdp_back_author = 0x7f080303;

  public static final int ttdp_back_author_pack = 0x7f080304;

  public static final int ttdp_background_author_draw_mix_item = 0x7f080305;

  public static final int ttdp_background_banner_title = 0x7f080306;

  public static final int ttdp_background_bubble = 0x7f080307;

  public static final int ttdp_background_comment_count = 0x7f080308;

  public static final int ttdp_background_comment_view = 0x7f080309;

  public static final int ttdp_background_empty_card = 0x7f08030a;

  public static final int ttdp_background_enter_live_btn = 0x7f08030b;

  public static final int ttdp_background_enter_live_btn_inner = 0x7f08030c;

  public static final int ttdp_background_expand_text = 0x7f08030d;

  public static final int ttdp_background_grid_card = 0x7f08030e;

  public static final int ttdp_background_news_item_close = 0x7f08030f;

  public static final int ttdp_background_privacy_dialog = 0x7f080310;

  public static final int ttdp_background_push = 0x7f080311;

  public static final int ttdp_background_search = 0x7f080312;

  public static final int ttdp_background_search_word = 0x7f080313;

  public static final int ttdp_background_tab = 0x7f080314;

  public static final int ttdp_banner_default_indicator = 0x7f080315;

  public static final int ttdp_banner_select_indicator = 0x7f080316;

  public static final int ttdp_block_author = 0x7f080317;

  public static final int ttdp_block_icon_white = 0x7f080318;

  public static final int ttdp_browser_progress_style = 0x7f080319;

  public static final int ttdp_close = 0x7f08031a;

  public static final int ttdp_close1 = 0x7f08031b;

  public static final int ttdp_comment = 0x7f08031c;

  public static final int ttdp_comment_icon = 0x7f08031d;

  public static final int ttdp_comment_input_icon = 0x7f08031e;

  public static final int ttdp_default_follow_item_avatar = 0x7f08031f;

  public static final int ttdp_delete_comment_layout_bg = 0x7f080320;

  public static final int ttdp_detail_video_ad_text_bg = 0x7f080321;

  public static final int ttdp_dialog_close = 0x7f080322;

  public static final int ttdp_dislike_arrow_down_popup = 0x7f080323;

  public static final int ttdp_dislike_arrow_up_popup = 0x7f080324;

  public static final int ttdp_dislike_dialog_bg = 0x7f080325;

  public static final int ttdp_dislike_item_icon = 0x7f080326;

  public static final int ttdp_dislike_label_bg = 0x7f080327;

  public static final int ttdp_down = 0x7f080328;

  public static final int ttdp_draw_ad_coupon_bg = 0x7f080329;

  public static final int ttdp_draw_ad_coupon_divider = 0x7f08032a;

  public static final int ttdp_draw_ad_coupon_rmb = 0x7f08032b;

  public static final int ttdp_draw_follow_succ = 0x7f08032c;

  public static final int ttdp_draw_follow_succ_arrow = 0x7f08032d;

  public static final int ttdp_draw_item_ringtone_title_bg = 0x7f08032e;

  public static final int ttdp_draw_item_video_ad_big_card_bg = 0x7f08032f;

  public static final int ttdp_draw_item_video_ad_btn_bg = 0x7f080330;

  public static final int ttdp_draw_item_video_ad_btn_bg_blue = 0x7f080331;

  public static final int ttdp_draw_item_video_ad_small_card_bg = 0x7f080332;

  public static final int ttdp_draw_mix_dialog_bg = 0x7f080333;

  public static final int ttdp_draw_mix_enter_icon = 0x7f080334;

  public static final int ttdp_draw_mix_expand_icon = 0x7f080335;

  public static final int ttdp_draw_mix_icon = 0x7f080336;

  public static final int ttdp_draw_mix_inner_layout_bg = 0x7f080337;

  public static final int ttdp_draw_progress = 0x7f080338;

  public static final int ttdp_draw_progress_blue = 0x7f080339;

  public static final int ttdp_draw_progress_drag = 0x7f08033a;

  public static final int ttdp_draw_progress_drag_blue = 0x7f08033b;

  public static final int ttdp_draw_share_layout_bg = 0x7f08033c;

  public static final int ttdp_draw_thumb_dragged = 0x7f08033d;

  public static final int ttdp_draw_thumb_normal = 0x7f08033e;

  public static final int ttdp_edit_cursor = 0x7f08033f;

  /**
   * Names compare as text, so ttdp_emoji_106 gets 0x340 ahead of ttdp_emoji_28 at 0x341, because
   * '1' sorts below '2'. The emoji ids 0x340 to 0x344 follow the character order 106, 28, 52, 65,
   * 96, not numeric order.
   */
  public static final int ttdp_emoji_106 = 0x7f080340;

  public static final int ttdp_emoji_28 = 0x7f080341;

  public static final int ttdp_emoji_52 = 0x7f080342;

  public static final int ttdp_emoji_65 = 0x7f080343;

  public static final int ttdp_emoji_96 = 0x7f080344;

  public static final int ttdp_enter_live = 0x7f080345;

  public static final int ttdp_fav_invalid_layout_bg = 0x7f080346;

  public static final int ttdp_feed_bg_follow_sky_live_tag = 0x7f080347;

  public static final int ttdp_follow_no = 0x7f080348;

  public static final int ttdp_follow_nodata_arrow1 = 0x7f080349;

  public static final int ttdp_follow_nodata_arrow2 = 0x7f08034a;

  public static final int ttdp_follow_yes = 0x7f08034b;

  public static final int ttdp_gird_divider = 0x7f08034c;

  public static final int ttdp_go_to_watch_video_background = 0x7f08034d;

  public static final int ttdp_goto_watch_arrow_left = 0x7f08034e;

  public static final int ttdp_goto_watch_arrow_right = 0x7f08034f;

  public static final int ttdp_grid_dislike = 0x7f080350;

  public static final int ttdp_grid_item_bg = 0x7f080351;

  public static final int ttdp_guide_arrow = 0x7f080352;

  public static final int ttdp_guide_function_demo = 0x7f080353;

  public static final int ttdp_guide_hand = 0x7f080354;

  public static final int ttdp_head = 0x7f080355;

  public static final int ttdp_icon_empty_favourite_video = 0x7f080356;

  public static final int ttdp_icon_empty_follow_list = 0x7f080357;

  public static final int ttdp_icon_enter_live_room_arrow_right = 0x7f080358;

  public static final int ttdp_icon_enter_live_room_btn = 0x7f080359;

  public static final int ttdp_icon_like = 0x7f08035a;

  public static final int ttdp_layer_bottom_progress = 0x7f08035b;

  public static final int ttdp_like = 0x7f08035c;

  public static final int ttdp_like_big = 0x7f08035d;

  public static final int ttdp_like_finger = 0x7f08035e;

  public static final int ttdp_like_gesture = 0x7f08035f;

  public static final int ttdp_like_yes = 0x7f080360;

  public static final int ttdp_link_anchor_1 = 0x7f080361;

  public static final int ttdp_link_anchor_2 = 0x7f080362;

  public static final int ttdp_link_anchor_3 = 0x7f080363;

  public static final int ttdp_live_sale_tag = 0x7f080364;

  public static final int ttdp_loading_light = 0x7f080365;

  public static final int ttdp_logo_pangle = 0x7f080366;

  public static final int ttdp_menu_author = 0x7f080367;

  public static final int ttdp_menu_author_pack = 0x7f080368;

  public static final int ttdp_mix_like = 0x7f080369;

  public static final int ttdp_more_left = 0x7f08036a;

  public static final int ttdp_music_avatar_default = 0x7f08036b;

  public static final int ttdp_music_bk = 0x7f08036c;

  public static final int ttdp_music_note1 = 0x7f08036d;

  public static final int ttdp_music_note2 = 0x7f08036e;

  public static final int ttdp_music_note3 = 0x7f08036f;

  public static final int ttdp_news_detail_ic_more = 0x7f080370;

  public static final int ttdp_news_detail_video_ic_more = 0x7f080371;

  public static final int ttdp_news_dislike = 0x7f080372;

  public static final int ttdp_news_dislike_close_icon = 0x7f080373;

  public static final int ttdp_news_error_image = 0x7f080374;

  public static final int ttdp_news_favor = 0x7f080375;

  public static final int ttdp_news_item_bg = 0x7f080376;

  public static final int ttdp_news_item_close = 0x7f080377;

  public static final int ttdp_news_item_close_pressed = 0x7f080378;

  public static final int ttdp_news_like = 0x7f080379;

  public static final int ttdp_news_list_video_play = 0x7f08037a;

  public static final int ttdp_news_related_video_duration_bg = 0x7f08037b;

  public static final int ttdp_news_share = 0x7f08037c;

  public static final int ttdp_news_toast_bg = 0x7f08037d;

  public static final int ttdp_news_unfavor = 0x7f08037e;

  public static final int ttdp_news_unlike = 0x7f08037f;

  public static final int ttdp_news_video_duration_bg = 0x7f080380;

  public static final int ttdp_news_video_pause = 0x7f080381;

  public static final int ttdp_news_video_play = 0x7f080382;

  public static final int ttdp_note = 0x7f080383;

  public static final int ttdp_play = 0x7f080384;

  public static final int ttdp_progress = 0x7f080385;

  public static final int ttdp_report_btn_background_selector = 0x7f080386;

  public static final int ttdp_report_item_radio_btn = 0x7f080387;

  public static final int ttdp_report_link_guide_bg = 0x7f080388;

  public static final int ttdp_report_link_guide_icons = 0x7f080389;

  public static final int ttdp_report_radio = 0x7f08038a;

  public static final int ttdp_report_radio_select = 0x7f08038b;

  public static final int ttdp_ringtone = 0x7f08038c;

  public static final int ttdp_ringtone_shop = 0x7f08038d;

  public static final int ttdp_search = 0x7f08038e;

  public static final int ttdp_search2 = 0x7f08038f;

  public static final int ttdp_shape_author2_follow = 0x7f080390;

  public static final int ttdp_shape_author2_follow_yes = 0x7f080391;

  public static final int ttdp_shape_author2_item_bottom_bg = 0x7f080392;

  public static final int ttdp_shape_author2_item_video_bg = 0x7f080393;

  public static final int ttdp_shape_draw_bottom_bg = 0x7f080394;

  public static final int ttdp_shape_draw_box_tab_bg = 0x7f080395;

  public static final int ttdp_shape_draw_comment_bg = 0x7f080396;

  public static final int ttdp_shape_draw_error_btn = 0x7f080397;

  public static final int ttdp_shape_draw_error_btn_white_bg = 0x7f080398;

  public static final int ttdp_shape_enter_live_room_btn = 0x7f080399;

  public static final int ttdp_shape_follow_nodata_btn1 = 0x7f08039a;

  public static final int ttdp_shape_follow_nodata_btn2 = 0x7f08039b;

  public static final int ttdp_shape_guide_step = 0x7f08039c;

  public static final int ttdp_shape_item_follow_no = 0x7f08039d;

  public static final int ttdp_shape_item_follow_yes = 0x7f08039e;

  public static final int ttdp_shape_layer_bottom_bg = 0x7f08039f;

  public static final int ttdp_shape_layer_error_bg = 0x7f0803a0;

  public static final int ttdp_shape_meiyou_bg = 0x7f0803a1;

  public static final int ttdp_shape_radius_4_solid_80000000 = 0x7f0803a2;

  public static final int ttdp_shape_ringtone_shop = 0x7f0803a3;

  public static final int ttdp_shape_toast = 0x7f0803a4;

  public static final int ttdp_shape_toast_draw = 0x7f0803a5;

  public static final int ttdp_shape_video_card_bottom_bg = 0x7f0803a6;

  public static final int ttdp_share = 0x7f0803a7;

  public static final int ttdp_share_copylink = 0x7f0803a8;

  public static final int ttdp_share_dislike = 0x7f0803a9;

  public static final int ttdp_share_mine = 0x7f0803aa;

  public static final int ttdp_share_privacy_setting = 0x7f0803ab;

  public static final int ttdp_share_report = 0x7f0803ac;

  public static final int ttdp_share_to_others = 0x7f0803ad;

  public static final int ttdp_swipe_shadow_bottom = 0x7f0803ae;

  public static final int ttdp_swipe_shadow_left = 0x7f0803af;

  public static final int ttdp_swipe_shadow_right = 0x7f0803b0;

  public static final int ttdp_text_chain_hot = 0x7f0803b1;

  public static final int ttdp_user_avatar = 0x7f0803b2;

  public static final int ttdp_video_card_empty = 0x7f0803b3;

  public static final int ttdp_video_card_item_ad_bg = 0x7f0803b4;

  public static final int ttdp_video_fullscreen = 0x7f0803b5;

  public static final int ttdp_video_fullscreen_no = 0x7f0803b6;

  public static final int ttdp_video_progress = 0x7f0803b7;

  public static final int ttdp_video_replay = 0x7f0803b8;

  public static final int ttdp_watch_video_icon = 0x7f0803b9;

  public static final int ttdp_write_icon = 0x7f0803ba;

  /**
   * ucrop_crop (0x3bb) follows ttdp_write_icon (0x3ba) because 't' sorts below 'u'. The ucrop_ run
   * ends at ucrop_wrapper_controls_shape (0x3d0), and update_progress takes 0x3d1 because 'c'
   * sorts below 'p' at the second letter.
   */
  public static final int ucrop_crop = 0x7f0803bb;

  public static final int ucrop_gif_bg = 0x7f0803bc;

  public static final int ucrop_ic_angle = 0x7f0803bd;

  public static final int ucrop_ic_crop = 0x7f0803be;

  public static final int ucrop_ic_crop_unselected = 0x7f0803bf;

  public static final int ucrop_ic_cross = 0x7f0803c0;

  public static final int ucrop_ic_default_video = 0x7f0803c1;

  public static final int ucrop_ic_done = 0x7f0803c2;

  public static final int ucrop_ic_next = 0x7f0803c3;

  public static final int ucrop_ic_reset = 0x7f0803c4;

  public static final int ucrop_ic_rotate = 0x7f0803c5;

  public static final int ucrop_ic_rotate_unselected = 0x7f0803c6;

  public static final int ucrop_ic_scale = 0x7f0803c7;

  public static final int ucrop_ic_scale_unselected = 0x7f0803c8;

  public static final int ucrop_oval_true = 0x7f0803c9;

  public static final int ucrop_rotate = 0x7f0803ca;

  public static final int ucrop_scale = 0x7f0803cb;

  public static final int ucrop_shadow_upside = 0x7f0803cc;

  public static final int ucrop_vector_ic_crop = 0x7f0803cd;

  public static final int ucrop_vector_loader = 0x7f0803ce;

  public static final int ucrop_vector_loader_animated = 0x7f0803cf;

  public static final int ucrop_wrapper_controls_shape = 0x7f0803d0;

  public static final int update_progress = 0x7f0803d1;

  public static final int web_error_view = 0x7f0803d2;

  public static final int white_radius = 0x7f0803d3;

  public static final int wrong = 0x7f0803d4;

  /**
   * wxhy is the last and highest entry, 0x3d5 (981), or 2131230720 + 981 = 2131231701 in decimal.
   * The 16-bit entry field reaches 0xffff, so the ids here use well under its range. 0x3d5 − 0x008
   * + 1 = 974 entries, matching the 974 fields in this class.
   */
  public static final int wxhy = 0x7f0803d5;

  /**
   * This is the only constructor, and it is private and never called, so the class is never
   * instantiated. Since every field is static, an instance would hold no data anyway.
   */
  private R$drawable() {}
}
